/*
 * An immutable value that carries one parsed reply from RequestDispatcher to its listener. When
 * RequestDispatcher builds it, adType and ads are never null, while the other four fields are null
 * whenever the reply lacked them.
 */
package jp.co.weltalin.android.ads.request;

/**
 * The ad server's reply. The ads stay JSON array text, which the parser of the ad type reads.
 */
public final class AdResponse {

    private final String adType;
    /**
     * The ads array serialized back to text, so that each ad type's parser can read it later.
     */
    private final String ads;
    private final String installCheckUrl;
    private final String bCookie;
    private final String trackingYc;
    private final String trackingTc;

    public AdResponse(String adType, String ads, String installCheckUrl, String bCookie, String trackingYc,
            String trackingTc) {
        this.adType = adType;
        this.ads = ads;
        this.installCheckUrl = installCheckUrl;
        // The B cookie from the reply, which is later given to the ad browser and the impression
        // parameters.
        this.bCookie = bCookie;
        this.trackingYc = trackingYc;
        this.trackingTc = trackingTc;
    }

    public final String getAdType() {
        return adType;
    }

    public final String getAds() {
        return ads;
    }

    public final String getInstallCheckUrl() {
        return installCheckUrl;
    }

    public final String getBCookie() {
        return bCookie;
    }

    public final String getTrackingYc() {
        return trackingYc;
    }

    public final String getTrackingTc() {
        return trackingTc;
    }
}
