// Stand-in for the i-mobile ad listener (onAdCliclkCompleted is spelt as the app overrides it).
package jp.co.imobile.sdkads.android;

public abstract class ImobileSdkAdListener {
    public void onAdReadyCompleted() {
    }

    public void onAdShowCompleted() {
    }

    public void onAdCliclkCompleted() {
    }

    public void onAdCloseCompleted() {
    }

    public void onFailed(FailNotificationReason reason) {
    }
}
