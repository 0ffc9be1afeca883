/*
 * Turns an AdColony video-for-reward result into the video-complete callback of the Adprofit it
 * was created for. The callback runs only when the reward reports success and that Adprofit is
 * still reachable.
 */
package jp.co.ixvomex.ad.adprofit;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.lang.ref.WeakReference;

class Adprofit$MyAdColonyV4VCListener
  implements AdColonyV4VCListener
{
  /**
   * Held weakly, so a pending reward result never keeps the Adprofit reachable.
   */
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdColonyV4VCListener(Adprofit adprofit)
  {
    this.adprofitRef = new WeakReference(adprofit);
  }

  public void onAdColonyV4VCReward(AdColonyV4VCReward reward)
  {
    String str = "AdColonyV4VCListener onAdColonyV4VCReward success=" + reward.success() + " success=" + reward.name() + " amount=" + reward.amount();
    Adprofit adprofit = (Adprofit)this.adprofitRef.get();
    // A skipped or aborted video reports no success and earns no reward.
    if ((adprofit == null) || !reward.success())
      return;
    adprofit.runVideoCompleteCallback();
  }
}
