/*
 * Loads banners, interstitials, rewarded and native ads for one activity, picking a network per
 * request through network(). That choice needs a host activity from host() and ads enabled in
 * AdHelper, then prefers AdMob over Facebook by AdConfig's flags; NONE makes every load a no-op.
 * Interstitial and native unit ids come from AdConfig, so saved prefs override them, while the
 * banner and rewarded ids come straight from AdIds. showInterstitial reads the interstitial
 * fields, so loadInterstitial must run first for an ad to show.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.app.swahilidictionary.customads.AdConfig;
import com.app.swahilidictionary.customads.AdHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;


/**
 * The app's ad wrapper. Each request goes to AdMob when AdConfig's ADMOB_STATUS is on, else to
 * Facebook when FB_STATUS is on, and to none while AdHelper has ads off. A banner is put into its
 * container only once loaded, so a failed load leaves the container empty. With a null activity
 * the activity registered with AdHelper is used, if any.
 */
public class AdsManager {
    private static final int NONE = 0;
    private static final int ADMOB = 1;
    private static final int FACEBOOK = 2;

    private final Activity activity;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private RewardedAd rewardedAd;
    private UnifiedNativeAd admobNative;
    private NativeAd fbNative;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each init call passes host(), so it needs this activity or a registered one that is not
     * finishing.
     */
    public void initAdmob() {
        MobileAds.initialize(host(), "YOUR_ADMOB_APP_ID");
    }

    public void initFacebook() {
        AudienceNetworkAds.initialize(host());
    }

    public void initIronSource() {
        IronSource.init(host(), "YOUR_IRONSOURCE_APP_KEY");
    }

    public void initCustomAds() {
        AdHelper.init(host());
    }

    /**
     * loadBanner, showBanner, showTopBanner and loadAd all make the same banner request into the
     * given container.
     */
    public void loadBanner(FrameLayout container) {
        banner(container);
    }

    public void showBanner(FrameLayout container) {
        banner(container);
    }

    public void showTopBanner(FrameLayout container) {
        banner(container);
    }

    public void loadAd(FrameLayout container) {
        banner(container);
    }

    public void loadInterstitial() {
        int network = network();
        if (network == ADMOB) {
            // A new load replaces the previous interstitial object; with network NONE the old
            // fields are left as they were.
            admobInterstitial = new InterstitialAd(host());
            admobInterstitial.setAdUnitId(AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        } else if (network == FACEBOOK) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(host(), AdConfig.getString(AdConfig.FB_INTERSTITIAL_ID));
            fbInterstitial.loadAd();
        }
    }

    /** Shows the interstitial loadInterstitial loaded; with none ready, loads one for next time. */
    public void showInterstitial() {
        // AdMob is checked first, so when both are loaded the AdMob ad shows.
        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else {
            // Nothing shows on this call; the ad loaded here can show on a later call.
            loadInterstitial();
        }
    }

    /** AdMob only: the Facebook path has no rewarded ad here. */
    public void loadRewardedAd() {
        if (network() != ADMOB) {
            return;
        }
        // The rewarded unit is taken from AdIds, not AdConfig, and rewardedAd is set only when
        // this load succeeds.
        RewardedAd ad = new RewardedAd(host(), AdIds.admobAdUnitB);
        ad.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                rewardedAd = ad;
            }
        });
    }

    public void loadNativeAd() {
        int network = network();
        if (network == ADMOB) {
            // The unified native ad is stored in admobNative when it arrives; the Facebook one is
            // held from the moment its load starts.
            new AdLoader.Builder(host(), AdConfig.getString(AdConfig.ADMOB_NATIVE_ID))
                    .forUnifiedNativeAd(ad -> admobNative = ad)
                    .build().loadAd(new AdRequest.Builder().build());
        } else if (network == FACEBOOK) {
            fbNative = new NativeAd(host(), AdConfig.getString(AdConfig.FB_NATIVE_ID));
            fbNative.loadAd();
        }
    }

    private void banner(FrameLayout container) {
        // A null container skips network() entirely, so no request is made.
        int network = container == null ? NONE : network();
        if (network == ADMOB) {
            AdView view = new AdView(host());
            view.setAdUnitId(AdIds.admobAdUnitB);
            view.setAdListener(new BannerListener(container, view));
            view.loadAd(new AdRequest.Builder().build());
        } else if (network == FACEBOOK) {
            com.facebook.ads.AdView view = new com.facebook.ads.AdView(host(), AdIds.facebookPlacementC);
            view.setAdListener(new BannerListener(container, view));
            view.loadAd();
        }
    }

    /**
     * A finishing registered activity counts as none, since AdHelper.getActivity returns null for
     * it.
     */
    private Activity host() {
        return activity != null ? activity : AdHelper.getActivity();
    }

    private int network() {
        Activity host = host();
        if (host == null || !AdHelper.isAdsEnabled(host)) {
            return NONE;
        }
        // Keys never written read true, so with empty prefs AdMob is chosen; with ADMOB_STATUS
        // false and FB_STATUS true the result is FACEBOOK, and with both false it is NONE.
        if (AdConfig.getBoolean(AdConfig.ADMOB_STATUS)) {
            return ADMOB;
        }
        return AdConfig.getBoolean(AdConfig.FB_STATUS) ? FACEBOOK : NONE;
    }

    /** Puts a banner into its container once either network reports it loaded. */
    private static final class BannerListener extends AdListener implements com.facebook.ads.AdListener {
        private final FrameLayout container;
        private final View banner;

        BannerListener(FrameLayout container, View banner) {
            this.container = container;
            this.banner = banner;
        }

        @Override
        public void onAdLoaded() {
            // Clearing first means a reload replaces the earlier banner rather than stacking a
            // second one in the container.
            container.removeAllViews();
            container.addView(banner);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Facebook's load callback forwards here, so both networks place the banner the same
            // way.
            onAdLoaded();
        }

        /**
         * Load errors are ignored, leaving the container as it was.
         */
        @Override
        public void onError(Ad ad, com.facebook.ads.AdError adError) {
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
