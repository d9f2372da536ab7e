// Stand-in for the AdMob SDK's InterstitialAd: loads through adnetwork.AdNetwork and shows a
// loaded ad once, as a full-screen dialog on the activity it was made with.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        Loads.answer(listener, () -> loaded = true);
    }

    public void show() {
        if (!loaded || !(context instanceof Activity)) {
            return;
        }
        loaded = false;
        AdNetwork.showFullScreen((Activity) context, "Interstitial ad\n" + adUnitId, () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
    }
}
