/*
 * Holds the state of one banner ad slot and starts its request. requestAd checks the INTERNET
 * permission and the ad unit ID, then hands a RequestCallback bound to this view to
 * RequestDispatcher. That callback's ResponseHandler later stores the built ad in adContentView,
 * adds it as a child and calls one of the notify methods. Each notify method posts a runnable to
 * the main looper, and the runnable reads listener again when it runs, so callbacks arrive on the
 * UI thread and a listener cleared in between is skipped.
 */
package jp.co.weltalin.android.ads.banner;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.weltalin.android.ads.AdListener2;
import jp.co.weltalin.android.ads.model.AdItem;
import jp.co.weltalin.android.ads.model.AdSettings;
import jp.co.weltalin.android.ads.request.RequestDispatcher;
import jp.co.weltalin.android.ads.util.Logger;

public abstract class BaseAdView extends FrameLayout {

    /**
     * Ad types that ResponseHandler can parse and render; isValidAdType accepts a response only if
     * its type equals one of these.
     */
    private static final String[] adTypes = {
        "premium_banner",
        "ydn_banner",
        "appli_banner",
        "appli_list_banner"
    };
    
    protected Context context = null;
    
    protected String adUnitId = null ;
    
    protected String spaceId = null ;
    
    protected AdSettings adSettings = null ;
    
    protected boolean testMode = false;
	    
    protected AdListener2 listener = null ;
    
    protected String keyword = null ;
    
    protected View adContentView = null;

	protected BaseAdView(Context context, String adUnitId) {
        super(context) ;
        this.context = context ;
        this.adUnitId = adUnitId ;
	}
	
    /**
     * Problems found here are not thrown but passed to notifyFailed, so the listener hears of them
     * later on the main thread; with no listener set they are only logged.
     */
    protected synchronized void requestAd () {
        Logger.debug("[ START AD REQUEST ]");

        final boolean hasPermission = context.checkCallingOrSelfPermission(android.Manifest.permission.INTERNET)
                == PackageManager.PERMISSION_GRANTED;
        if (!hasPermission) {
            Logger.error("Missing permission: INTERNET");
            notifyFailed(new AdItem("Missing permission: INTERNET"));
            return;
        }
        
        // Goes through the overridable getter rather than the field, so a subclass's value is the
        // one sent.
        String adUnitId = getAdUnitId();
        if (adUnitId == null) {
            Logger.error("Ad unit ID is null");
            notifyFailed(new AdItem("Ad unit ID is null"));
            return ;
        }
        
        // The callback keeps a reference to this view so the response can be attached to it later;
        // spaceId, adSettings, keyword and testMode are passed as they stand and default to null
        // or false.
        final RequestCallback requestCallback = new RequestCallback(this);
        RequestDispatcher.dispatch(context, adUnitId, spaceId, adSettings, testMode, requestCallback, keyword);
    }
	
	/**
	 * Removes every child view, not just adContentView, and does so only when an ad view is
	 * currently stored.
	 */
	protected synchronized void clearAdView () {
	    if (adContentView != null) {
    	    this.removeAllViews();
    	    adContentView = null;
	    }
    }
	
    protected final void notifyLoaded() {
        if (listener == null) {
            return;
        }
        
        // A new main-looper Handler is made per call; this null check only avoids posting, and the
        // runnable checks the listener again before calling it.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LoadedRunnable(this));
    }

    
    protected final void notifyNoAvailableAd() {
        
        if (listener == null) {
            return ;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new NoAdRunnable(this));
    }

    protected final void notifyFailed(final AdItem error) {

        if (listener == null) {
            return ;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FailedRunnable(this, error));
    }
	
	protected String getAdUnitId () {
	    return adUnitId ;
	}

	protected void setListener (AdListener2 adListener) {
	    this.listener = adListener ;
	}

	/**
	 * A null adType is not valid.
	 */
	protected static boolean isValidAdType (String adType) {
        for (String validAdType : adTypes) {
            if (validAdType.equals(adType)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Relies on adContentView already carrying FrameLayout.LayoutParams, since it casts them and
     * changes only the gravity; ResponseHandler calls it just before addView, which then lays the
     * view out with these params.
     */
    protected final void centerAdView() {
        if (adContentView == null) {
            return;
        }
        
        // Center the ad content view horizontally.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adContentView
                .getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        adContentView.setLayoutParams(lp);
    }
}
