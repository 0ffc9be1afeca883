/*
 * Either reference can clear at any time, so each get() has to be null-checked before the next ad
 * is placed.
 */
package jp.co.ixvomex.ad.adprofit;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The activity and layout of the last showAd2 call, held weakly so that a rotation can show the
 * next ad in the same place without keeping either alive.
 */
class Adprofit$AdObjectParams {
    WeakReference<Activity> activityRef;
    WeakReference<ViewGroup> layoutRef;
}
