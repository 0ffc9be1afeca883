package jp.co.weltalin.android.ads.model;

/**
 * Optional request settings. BaseAdView never sets one, so dispatch always gets null.
 */
public final class AdSettings {
}
