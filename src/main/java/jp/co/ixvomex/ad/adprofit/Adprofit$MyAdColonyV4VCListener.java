package jp.co.ixvomex.ad.adprofit;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import java.lang.ref.WeakReference;

/**
 * Reward listener that holds only a weak Adprofit reference and needs nothing else.
 */
class Adprofit$MyAdColonyV4VCListener
  implements AdColonyV4VCListener
{
  WeakReference<Adprofit> adprofitRef;

  public Adprofit$MyAdColonyV4VCListener(Adprofit paramAdprofit)
  {
    this.adprofitRef = new WeakReference(paramAdprofit);
  }

  public void onAdColonyV4VCReward(AdColonyV4VCReward paramAdColonyV4VCReward)
  {
    String str = "AdColonyV4VCListener onAdColonyV4VCReward success=" + paramAdColonyV4VCReward.success() + " success=" + paramAdColonyV4VCReward.name() + " amount=" + paramAdColonyV4VCReward.amount();
    Adprofit localAdprofit = (Adprofit)this.adprofitRef.get();
    if (localAdprofit == null)
      return;
    // Runs for every reward event. Success, name and amount go only into the string above.
    localAdprofit.runVideoCompleteCallback();
  }
}
