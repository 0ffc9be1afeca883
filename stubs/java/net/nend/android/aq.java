// Stand-in for the nend interstitial entry (obfuscated `aq` in the build the app used). The app only
// clears its listener with a(null); the listener's type is not visible in the tree.
package net.nend.android;

public final class aq {
    private static Object listener;

    private aq() {
    }

    public static void a(Object interstitialListener) {
        listener = interstitialListener;
    }
}
