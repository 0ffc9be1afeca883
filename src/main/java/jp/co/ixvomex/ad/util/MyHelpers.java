/*
 * Stateless static helpers that take everything they need as arguments: a reflective method
 * lookup, queries of the SIM, package and network through system services, and a teardown of view
 * trees. destroyView walks a tree depth first and hands each view to releaseView.
 */
package jp.co.ixvomex.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Small helpers for the ad classes: reflection lookup, device facts and view teardown.
 */
public class MyHelpers {

    public enum NetworkStatus {
        NO_CONNECTION,
        CONNECTED
    }

    /**
     * The public method name(parameterTypes) of target's class, or null when it has none.
     */
    public static Method findMethod(Object target, String name, Class<?>[] parameterTypes) {
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match exactly; a boxed Integer in parameterTypes does not match an int parameter.
            return target.getClass().getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The locale of the SIM's carrier in Locale.toString form: the device language with the
     * carrier's country, e.g. "ja_JP". Null when there is no SIM country.
     */
    public static String getCarrierLocale(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service is treated the same as a SIM with no country.
        String country = tm == null ? null : tm.getSimCountryIso();
        if (country == null || country.length() == 0) {
            return null;
        }
        // Upper-casing under Locale.US keeps the country code independent of the device language,
        // whose casing rules could change letters.
        return new Locale(Locale.getDefault().getLanguage(), country.toUpperCase(Locale.US)).toString();
    }

    /**
     * The app's versionName, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            // versionName can itself be null when the manifest sets none, so callers may get null
            // as well as the empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static NetworkStatus getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as no connection.
        if (info == null || !info.isConnected()) {
            return NetworkStatus.NO_CONNECTION;
        }
        return NetworkStatus.CONNECTED;
    }

    /**
     * Stops and frees a view that has left the screen. Only a WebView holds anything to free.
     */
    public static void releaseView(View view) {
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            // Stopping the load and detaching the chrome client before destroy keeps pending page
            // events from reaching that client.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.destroy();
        }
    }

    /**
     * Releases a view and every view inside it.
     */
    public static void destroyView(View view) {
        // A WebView is itself a ViewGroup, but its inner children are not walked; releaseView
        // destroys it as one unit.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            // Children are released before their parent and none is removed, so the index stays
            // valid throughout the loop.
            for (int i = 0; i < group.getChildCount(); i++) {
                destroyView(group.getChildAt(i));
            }
        }
        releaseView(view);
    }
}
