/*
 * Receives IronSource interstitial events for the splash screen, and each callback only writes a
 * line to DebugLog under the tag "SPLASH". The two failure callbacks add the SDK's error message
 * to that line. Spn_SplashActivity.setupIronSource registers it just before loadInterstitial and
 * clears it again in onPause. The splash checks IronSource.isInterstitialReady itself when its
 * last fallback runs, so onInterstitialAdReady does not drive any navigation.
 */
package com.app.swahilidictionary.yoruba_act;

import com.app.swahilidictionary.customads.DebugLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class SplashInterstitialListener implements InterstitialListener {
    SplashInterstitialListener() {
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        DebugLog.log("SPLASH", "IRONSRC Splash onInterstitialAdLoadFailed :: " + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        DebugLog.log("SPLASH", "IRONSRC onInterstitialAdShowFailed" + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdClicked() {
        DebugLog.log("SPLASH", "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdReady() {
        DebugLog.log("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        DebugLog.log("SPLASH", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void onInterstitialAdOpened() {
        DebugLog.log("SPLASH", "Splash onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        DebugLog.log("SPLASH", "Splash onInterstitialAdClosed");
    }
}
