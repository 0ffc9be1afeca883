// Stand-in for the ZalteRen SDK-internal timer job (obfuscated `a.d`), with the package members that
// the SDK class f in the tree calls: the field c, whose a() names the request, and the timeout hook
// access$3100. The stand-in starts no job and no timer.
package jp.zalteren.android.a;

final class d {
    static final class Request {
        String a() {
            return "";
        }
    }

    Request c;

    /** Ends the job on timeout; there is no job to end here. */
    static void access$3100(d job) {
    }
}
