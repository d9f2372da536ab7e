// Stand-in for the IronSource SDK's entry class: init, user id and one interstitial served by adnetwork.AdNetwork.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static Activity activity;
    private static String appKey;
    private static String userId;
    private static InterstitialListener listener;
    private static boolean ready;

    private IronSource() {
    }

    // Full-screen ads show on this activity.
    public static void init(Activity act, String key) {
        activity = act;
        appKey = key;
    }

    // Lets go of the activity.
    public static void onPause(Activity act) {
        if (activity == act) {
            activity = null;
        }
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    // There is no advertising-id service here.
    public static String getAdvertiserId(Context context) {
        return null;
    }

    // The answer comes later on the main thread.
    public static void loadInterstitial() {
        ready = false;
        AdNetwork.post(() -> {
            ready = AdNetwork.hasFill();
            if (listener != null && ready) {
                listener.onInterstitialAdReady();
            } else if (listener != null) {
                listener.onInterstitialAdLoadFailed(new IronSourceError(509, "No Fill"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return ready;
    }

    public static void showInterstitial() {
        InterstitialListener l = listener;
        if (!ready || activity == null) {
            if (l != null) {
                l.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            }
            return;
        }
        ready = false;
        AdNetwork.showFullScreen(activity, "IronSource interstitial", () -> {
            if (listener != null) {
                listener.onInterstitialAdClosed();
            }
        });
        if (l != null) {
            l.onInterstitialAdOpened();
            l.onInterstitialAdShowSucceeded();
        }
    }
}
