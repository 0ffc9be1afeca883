// Stand-in for the Google Play services ads (DFP) request and its builder.
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
