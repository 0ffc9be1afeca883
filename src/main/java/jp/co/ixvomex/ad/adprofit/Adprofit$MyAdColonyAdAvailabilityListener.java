package jp.co.ixvomex.ad.adprofit;

import com.jirbo.adcolony.AdColonyAdAvailabilityListener;

/**
 * Availability changes are only formatted into a string. No Adprofit state is touched.
 */
class Adprofit$MyAdColonyAdAvailabilityListener
  implements AdColonyAdAvailabilityListener
{
  public void onAdColonyAdAvailabilityChange(boolean paramBoolean, String paramString)
  {
    String str = "AdColonyAdAvailabilityListener onAdColonyAdAvailabilityChange available=" + paramBoolean + " zone_id=" + paramString;
  }
}
