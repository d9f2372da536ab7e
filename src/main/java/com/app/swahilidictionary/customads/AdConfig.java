/*
 * Reads the ad unit ids and on/off flags from one SharedPreferences file, falling back to built-in
 * values for keys never written. init must run before any getter, since prefs stays null until
 * then.
 */
package com.app.swahilidictionary.customads;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.swahilidictionary.yoruba_utils.AdIds;

/**
 * The app's ad settings, kept in SharedPreferences under the keys below. A key never written
 * reads as its default: the ids from AdIds, and true for the on/off flags.
 */
public final class AdConfig {
    public static final String PREFS_NAME = "ad_config";
    public static final String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID";
    public static final String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID";
    public static final String ADMOB_STATUS = "ADMOB_STATUS";
    public static final String FB_INTERSTITIAL_ID = "FB_INTERSTITIAL_ID";
    public static final String FB_NATIVE_ID = "FB_NATIVE_ID";
    public static final String FB_STATUS = "FB_STATUS";
    public static final String appOpenUnit = "appOpenUnit";

    private static SharedPreferences prefs;

    private AdConfig() {
    }

    public static void init(Context context) {
        // The application context is kept, so the static field does not hold an activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs.getString(key, defaultId(key));
    }

    public static Boolean getBoolean(String key) {
        return prefs.getBoolean(key, true);
    }

    /**
     * Same lookup as getString; the unit is a key name such as appOpenUnit.
     */
    public static String getAdUnitId(String unit) {
        return getString(unit);
    }

    /**
     * Maps each id key to its fallback; ADMOB_NATIVE_ID and appOpenUnit share one, and any other
     * key, including the status flags, falls back to the empty string.
     */
    private static String defaultId(String key) {
        switch (key) {
            case ADMOB_INTERSTITIAL_ID:
                return AdIds.admobAdUnitB;
            case ADMOB_NATIVE_ID:
            case appOpenUnit:
                return AdIds.admobAdUnitA;
            case FB_INTERSTITIAL_ID:
                return AdIds.facebookPlacementA;
            case FB_NATIVE_ID:
                return AdIds.facebookPlacementB;
            default:
                return "";
        }
    }
}
