// Stand-in for the InMobi 4.x error code.
package com.inmobi.monetization;

public enum IMErrorCode {
    NO_FILL
}
