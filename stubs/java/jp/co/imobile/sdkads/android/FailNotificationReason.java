// Stand-in for the i-mobile failure reason.
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
    NO_AD
}
