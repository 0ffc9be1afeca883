/*
 * Receives AdColony availability changes per zone; the handler only formats the flag and zone id
 * into a local string.
 */
package jp.co.ixvomex.ad.adprofit;

import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

class Adprofit$MyAdColonyAdAvailabilityListener
  implements AdColonyAdAvailabilityListener
{
  public void onAdColonyAdAvailabilityChange(boolean available, String zoneId)
  {
    String str = "AdColonyAdAvailabilityListener onAdColonyAdAvailabilityChange available=" + available + " zone_id=" + zoneId;
  }
}
