// Stand-in for the IronSource SDK's interstitial listener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdClicked();

    void onInterstitialAdReady();

    void onInterstitialAdShowSucceeded();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();
}
