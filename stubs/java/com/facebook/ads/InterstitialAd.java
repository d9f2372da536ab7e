// Stand-in for Audience Network's InterstitialAd: loads through adnetwork.AdNetwork and shows a
// loaded ad once, as a full-screen dialog on the activity it was made with.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;

import adnetwork.AdNetwork;

public final class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void loadAd() {
        loaded = false;
        Loads.answer(this, listener, () -> loaded = true);
    }

    public boolean show() {
        // The Audience Network SDK shows interstitials in its own activity, while this stub draws
        // a dialog and so returns false for any context that is not an Activity.
        if (!loaded || !(context instanceof Activity)) {
            return false;
        }
        loaded = false;
        InterstitialAdListener target = listener;
        AdNetwork.showFullScreen((Activity) context, "Interstitial ad\n" + placementId, () -> {
            if (target != null) {
                target.onInterstitialDismissed(this);
            }
        });
        if (target != null) {
            target.onInterstitialDisplayed(this);
        }
        return true;
    }
}
