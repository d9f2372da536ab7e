package com.app.swahilidictionary.yoruba_act;

import c.d.b.c1.c_2;
import c.d.b.f1.o;

import com.app.swahilidictionary.customads.DebugLog;

/**
 * Every callback only logs. None of them affects navigation, so the splash chain never waits on
 * this listener.
 */
public final class SplashInterstitialListener implements o {
    /**
     * The constructor is package-private, so only classes in this package can create the listener.
     */
    SplashInterstitialListener() {
    }

    @Override
    public void a(c_2 ironSourceError) {
        DebugLog.log("SPLASH", "IRONSRC Splash onInterstitialAdLoadFailed :: " + ironSourceError.b());
    }

    @Override
    public void b(c_2 ironSourceError) {
        DebugLog.log("SPLASH", "IRONSRC onInterstitialAdShowFailed" + ironSourceError.b());
    }

    @Override
    public void c() {
        DebugLog.log("SPLASH", "onInterstitialAdClicked");
    }

    @Override
    public void a() {
        DebugLog.log("SPLASH", "IRONSOURCE Splash onInterstitialAdReady");
    }

    @Override
    public void e() {
        DebugLog.log("SPLASH", "onInterstitialAdShowSucceeded");
    }

    @Override
    public void d() {
        DebugLog.log("SPLASH", "Splash onInterstitialAdOpened");
    }

    @Override
    public void b() {
        DebugLog.log("SPLASH", "Splash onInterstitialAdClosed");
    }
}
