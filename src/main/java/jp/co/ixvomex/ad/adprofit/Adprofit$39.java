/*
 * Maps two ADG frame sizes to two-element integer arrays: RECT to {300, 250} and SP to {320, 50}.
 * Any other size gets null.
 */
package jp.co.ixvomex.ad.adprofit;

import com.socdm.d.adgeneration.ADG;

import java.util.HashMap;

class Adprofit$39
  extends HashMap<ADG.AdFrameSize, Integer[]>
{
  Adprofit$39()
  {
    Integer[] rectSize = { Integer.valueOf(300), Integer.valueOf(250) };

    put(ADG.AdFrameSize.RECT, rectSize);

    Integer[] spSize = { Integer.valueOf(320), Integer.valueOf(50) };

    put(ADG.AdFrameSize.SP, spSize);
  }
}
