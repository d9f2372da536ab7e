/*
 * Empty AdMob listener that is set on the splash interstitial when it is created and is then
 * replaced by the activity's own listener.
 */
package com.app.swahilidictionary.yoruba_act;

import com.google.android.gms.ads.AdListener;

public final class SplashAdListener extends AdListener {
    SplashAdListener() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
