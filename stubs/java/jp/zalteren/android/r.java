// Stand-in for the ZalteRen ad object (obfuscated `r`) that listener callbacks receive.
package jp.zalteren.android;

public class r {
    r() {
    }
}
