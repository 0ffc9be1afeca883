// Stand-in for the AppVador banner listener (obfuscated `a` in the build the app used).
package com.appvador.ad;

public interface a {
    /** Ad received. */
    void a();

    /** Failed to receive an ad. */
    void b();
}
