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
    // A skipped or aborted video reports no success and earns no reward.
    if ((localAdprofit == null) || !paramAdColonyV4VCReward.success())
      return;
    localAdprofit.runVideoCompleteCallback();
  }
}
