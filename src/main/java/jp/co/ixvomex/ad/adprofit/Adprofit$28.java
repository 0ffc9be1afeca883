/*
 * Holds a reference to its Adprofit, and run does nothing.
 */
package jp.co.ixvomex.ad.adprofit;

class Adprofit$28
  implements Runnable
{
  final Adprofit adprofit;

  Adprofit$28(Adprofit adprofit)
  {
    this.adprofit = adprofit;
  }

  public void run()
  {
  }
}
