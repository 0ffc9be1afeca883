/*
 * Full-screen activity that takes its interstitial from a static slot rather than from Intent
 * extras, lays that interstitial's view over a translucent frame with a close button, and reports
 * show and dismiss through the owning Adprofit. When onCreate finds the slot empty, the activity
 * finishes at once, and every later lifecycle method does nothing because each checks interstitial
 * for null. The ad view is moved into this frame on create and detached again on destroy, so it
 * can be attached elsewhere afterwards.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shows the own interstitial held in Adprofit$AdprofitInterstitial.current (the Intent carries no
 * extras): its ad view, or else its icon view, centered on a dimmed screen with a close button.
 * Showing runs the owner's show callback and closing its dismiss callback; the icon ad is resumed
 * and paused with the activity.
 */
public class AdprofitInterstitialActivity extends Activity {
    /**
     * Null when the static slot was empty at create; every lifecycle method checks this before
     * touching the ad.
     */
    private Adprofit$AdprofitInterstitial interstitial;
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.interstitial = Adprofit$AdprofitInterstitial.current;
        if (this.interstitial == null) {
            finish();
            return;
        }
        // A non-null adView wins over iconContainer; when both are null the frame shows only the
        // close button.
        this.adView = this.interstitial.adView != null ? this.interstitial.adView : this.interstitial.iconContainer;
        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(0x99000000);
        if (this.adView != null) {
            // A web ad may still sit in the banner layout it was loaded in.
            if (this.adView.getParent() instanceof ViewGroup)
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
            // WRAP_CONTENT with CENTER gravity keeps the ad at its own size in the middle of the
            // frame.
            frame.addView(this.adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        Button close = new Button(this);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.TRANSPARENT);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing only finishes; setShowing(false) and the dismiss callback come later
                // from onDestroy, so they also run when the activity ends some other way.
                finish();
            }
        });
        // Added after the ad, so it is drawn above it in the top-right corner.
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(frame);
        // Marked showing only once the content view is set; onDestroy clears the flag again.
        this.interstitial.setShowing(true);
        Adprofit adprofit = this.interstitial.getAdprofit();
        if (adprofit != null)
            adprofit.runShowCallback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the icon ad
        // starts here rather than in onCreate.
        if (this.interstitial != null)
            this.interstitial.showIconAd();
    }

    @Override
    protected void onPause() {
        // Paused before super.onPause, mirroring the order in onResume.
        if (this.interstitial != null)
            this.interstitial.pauseIconAd();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (this.interstitial != null) {
            // Detaching leaves the shared view with no parent, so its next holder can add it
            // without first removing it from this frame.
            if (this.adView != null && this.adView.getParent() instanceof ViewGroup)
                ((ViewGroup) this.adView.getParent()).removeView(this.adView);
            this.interstitial.setShowing(false);
            Adprofit adprofit = this.interstitial.getAdprofit();
            if (adprofit != null)
                adprofit.runDismissCallback();
        }
        super.onDestroy();
    }
}
