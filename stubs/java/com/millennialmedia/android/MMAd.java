// Stand-in for the Millennial Media 5.x ad type that listener callbacks receive.
package com.millennialmedia.android;

public interface MMAd {
}
