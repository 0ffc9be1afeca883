// Stand-in for the Chartboost impression error. The app imports it by its binary name
// (CBError$CBImpressionError), which javac resolves only to a top-level class of that literal name.
package com.chartboost.sdk.Model;

public enum CBError$CBImpressionError {
    NO_AD
}
