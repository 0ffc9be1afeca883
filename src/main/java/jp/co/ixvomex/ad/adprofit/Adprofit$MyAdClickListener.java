/*
 * Receives AppLovin ad click events and ignores each one.
 */
package jp.co.ixvomex.ad.adprofit;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;

class Adprofit$MyAdClickListener
  implements AppLovinAdClickListener
{
  public final void a(AppLovinAd ad)
  {
  }
}
