// Stand-in for the Ad Generation error code. The app imports it by its binary name
// (ADGConsts$ADGErrorCode), which javac resolves only to a top-level class of that literal name.
package com.socdm.d.adgeneration;

public enum ADGConsts$ADGErrorCode {
    NO_AD
}
