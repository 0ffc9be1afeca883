// Stand-in for the AdColony 2.x availability listener. The stand-in never reports a change.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
