// Stand-in for the ZalteRen icon loader (obfuscated `an`); the app only names it to log that the SDK
// is there.
package jp.zalteren.android;

public final class an {
    private an() {
    }
}
