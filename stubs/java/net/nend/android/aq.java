// Stand-in for the nend interstitial entry (obfuscated `aq` in the build the app used). The app only
// clears its listener with a(null); the listener's type is not visible in the tree, and the stand-in
// shows no interstitial that would call it.
package net.nend.android;

public final class aq {
    private aq() {
    }

    public static void a(Object interstitialListener) {
    }
}
