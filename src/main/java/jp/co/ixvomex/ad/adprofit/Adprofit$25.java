/*
 * Holds a reference to its Adprofit, and run does nothing.
 */
package jp.co.ixvomex.ad.adprofit;

class Adprofit$25
  implements Runnable
{
  final Adprofit adprofit;

  Adprofit$25(Adprofit adprofit)
  {
    this.adprofit = adprofit;
  }

  public void run()
  {
  }
}
