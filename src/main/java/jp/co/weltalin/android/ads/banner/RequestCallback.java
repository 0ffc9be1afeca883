/*
 * Receives the outcome of one dispatched ad request for its BaseAdView. A success is posted to the
 * main looper as a ResponseHandler, which parses and shows the ad; an error becomes a failure
 * notice to the listener.
 */
package jp.co.weltalin.android.ads.banner;

import android.os.Handler;
import android.os.Looper;

import jp.co.weltalin.android.ads.model.AdItem;
import jp.co.weltalin.android.ads.request.AdResponse;
import jp.co.weltalin.android.ads.request.AdResponseListener;

final class RequestCallback implements AdResponseListener {
    final BaseAdView adView;

    RequestCallback(BaseAdView adView) {
        this.adView = adView;
    }
    
    @Override
    public final void onSuccess(AdResponse response) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResponseHandler(this, response));
    }
    
    @Override
    public final void onError() {
        // notifyFailed does its own main-thread posting, so no Handler is needed on this path.
        adView.notifyFailed(new AdItem("AAG Request Error"));
    }
}
