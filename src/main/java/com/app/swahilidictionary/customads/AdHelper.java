package com.app.swahilidictionary.customads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.swahilidictionary.MainApplicationClass;

import java.lang.ref.WeakReference;

/**
 * Ads run while they have not been skipped and the device is online. The skip is kept in
 * AdConfig's SharedPreferences, so it outlives the process.
 */
public final class AdHelper {
    private static final String SKIP_ADS = "skipAds";
    private static WeakReference<Activity> host = new WeakReference<>(null);

    private AdHelper() {
    }

    /** Prepares the ad settings from the running application. */
    public static void initialize() {
        MainApplicationClass app = MainApplicationClass.getInstance();
        if (app != null) {
            init(app);
        }
    }

    public static void init(Context context) {
        AdConfig.init(context);
    }

    /** Keeps the activity that full-screen ads show on when an AdsManager has none. */
    public static void register(Activity activity) {
        init(activity);
        host = new WeakReference<>(activity);
    }

    /** The registered activity, or null once it is gone or finishing. */
    public static Activity getActivity() {
        Activity activity = host.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    public static boolean isAdsEnabled(Context context) {
        return !prefs(context).getBoolean(SKIP_ADS, false) && isConnected(context);
    }

    public static void skipAds(Context context) {
        prefs(context).edit().putBoolean(SKIP_ADS, true).apply();
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(AdConfig.PREFS_NAME, Context.MODE_PRIVATE);
    }
}
