// Stand-in for the AMoAd banner listener (obfuscated `n` in the build the app used).
package com.amoad;

public interface n {
    /** No ad (failure). */
    void a();

    /** Failed (failure). */
    void b();

    /** Ad received. */
    void c();
}
