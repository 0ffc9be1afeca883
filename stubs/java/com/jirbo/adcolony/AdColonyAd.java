// Stand-in for the AdColony 2.x ad: the outcome flags the app reads after an attempt.
package com.jirbo.adcolony;

public class AdColonyAd {
    boolean shown;
    boolean noFill;

    public boolean shown() {
        return shown;
    }

    public boolean notShown() {
        return !shown;
    }

    public boolean canceled() {
        return false;
    }

    public boolean noFill() {
        return noFill;
    }

    /**
     * Always false here, even with skip set, unlike AdColony, which reports skips.
     */
    public boolean skipped() {
        return false;
    }
}
