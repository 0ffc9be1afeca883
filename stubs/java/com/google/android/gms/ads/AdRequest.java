// Stand-in for the Google Play services ads (AdMob) request: the gender targeting and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    /** Error code reported by the stand-ins when a test makes a load fail. */
    public static final int ERROR_CODE_NO_FILL = 3;

    final int gender;

    AdRequest(int gender) {
        this.gender = gender;
    }

    public static final class Builder {
        private int gender;

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(gender);
        }
    }
}
