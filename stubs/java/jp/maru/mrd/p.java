// Stand-in for the Asterisk SDK class obfuscated `p`; the app only names it to log that the SDK is there.
package jp.maru.mrd;

public final class p {
    private p() {
    }
}
