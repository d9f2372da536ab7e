/*
 * Splash screen that prepares the dictionary database, initializes the ad SDKs and then runs a
 * chain of full-screen ads before handing over to the home screen. The chain runs in order: AdMob
 * interstitial, then AdMob native, then Facebook interstitial, then Facebook native, then
 * IronSource interstitial. Each step is started from the failure callback of the step before it,
 * and the first step is skipped when the configured interstitial id is "0". At the same time, an
 * AsyncTask resolves the advertising id and loads the IronSource interstitial that the last step
 * may show. A loaded native ad reaches FullScreenHolderActivity through its static fields. The
 * userLeaveHint flag and the listeners detached in onPause keep late callbacks from navigating.
 */
package com.app.swahilidictionary.yoruba_act;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.swahilidictionary.ViewIds;
import com.app.swahilidictionary.customads.AdConfig;
import com.app.swahilidictionary.customads.AdHelper;
import com.app.swahilidictionary.customads.DebugLog;
import com.app.swahilidictionary.yoruba_utils.AdIds;
import com.app.swahilidictionary.yoruba_utils.AdsManager;
import com.app.swahilidictionary.yoruba_utils.AppContextHolder;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.translate.englishtoswahilidictionary.R;

import java.util.HashMap;

public final class Spn_SplashActivity extends AppCompatActivity {
    /**
     * Literal fallback user id passed to IronSource when the advertising id comes back null or
     * zero-length.
     */
    private final String userId = "userId";
    private DictionaryDatabaseHelper dbManager;
    public AdsManager allInOneAds;
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    private NativeAd fbNative;
    private AdLoader.Builder admobNativeBuilder;
    /**
     * Created lazily by findCachedViewById and maps view ids to views that have already been
     * looked up.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Only ever set to true, in onUserLeaveHint. The load-success callbacks check it so that no ad
     * is shown and no screen is opened after the user has left the app.
     */
    private boolean userLeaveHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yoruba_activity_splash);
        // MobileAds and IronSource are initialized before the ads branch below makes any request.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        new AppContextHolder(this);
        this.dbManager = new DictionaryDatabaseHelper(this);
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY");
        AdHelper.initialize();
        AdHelper.register(this);
        this.allInOneAds = new AdsManager(this);

        // The database is prepared only when its file is absent, which is on first run; later
        // launches skip this step.
        if (!this.dbManager.getDatabaseFile().exists()) {
            DebugLog.log("DBMANGER", "DATA : TRUE");
            this.dbManager.prepareDatabase();
        }

        // With ads disabled the splash opens home at once. With ads enabled, navigation is left to
        // the chain's callbacks.
        if (AdHelper.isAdsEnabled(this)) {
            try {
                this.loadAdmobInterstitial();
                this.fetchAdvertisingId();
            } catch (Exception e) {
                this.startActivity(new Intent(this, spn_HomeActivity.class));
                AdHelper.skipAds(this);
                this.finish();
                e.printStackTrace();
            }
        } else {
            this.startActivity(new Intent(this, spn_HomeActivity.class));
            this.finish();
        }

        // These network initializations run on every path, including after finish() has already
        // been called above.
        this.allInOneAds.initAdmob();
        this.allInOneAds.initFacebook();
        this.allInOneAds.initIronSource();
        this.allInOneAds.initCustomAds();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Losing the foreground ends the splash. finishAffinity closes it, and IronSource's
        // listener is removed so that later IronSource events no longer reach
        // SplashInterstitialListener.
        try {
            this.finishAffinity();
            IronSource.onPause(this);
            IronSource.setInterstitialListener(null);
            // The remaining cleanup only runs once both interstitials have been created
            if (this.admobInterstitial != null) {
                this.admobInterstitial.setAdListener(null);
                this.finishAffinity();

                if (this.fbInterstitial != null) {
                    this.fbInterstitial.setAdListener(null);
                    this.finishAffinity();

                    if (this.admobNativeBuilder != null) {
                        DebugLog.log("admobbuilder", "inside method pause :: " + this.admobNativeBuilder);
                        this.admobNativeBuilder.forUnifiedNativeAd(null);
                        this.admobNativeBuilder.withAdListener(null);
                        this.admobNativeBuilder = null;
                        this.finishAffinity();
                        DebugLog.log("admobbuilder", "finishAffinity");
                    }

                    // With fbNative set to null, getFbNative returns null. A Facebook native ad
                    // that finishes loading after this fails the identity check in its onAdLoaded
                    // and is ignored.
                    if (this.fbNative != null) {
                        this.fbNative.setAdListener(null);
                        this.fbNative = null;
                        this.finishAffinity();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        // The log shows the value before it is set, so the first call prints false.
        DebugLog.log("splash", "userLeavehint :: " + this.userLeaveHint);
        this.userLeaveHint = true;
        super.onUserLeaveHint();
    }

    /**
     * Called only from the advertising-id task. It enables client-side callbacks, sets the user
     * id, initializes IronSource again with the given key, registers the logging listener and
     * starts loading the interstitial that the last fallback may show.
     */
    private final void setupIronSource(String appKey, String userId) {
        SupersonicConfig config = SupersonicConfig.getConfigObj();
        config.setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        IronSource.setInterstitialListener(new SplashInterstitialListener());
        IronSource.loadInterstitial();
    }

    public final boolean isUserLeaveHint() {
        return this.userLeaveHint;
    }

    /**
     * Returns null until loadAdmobInterstitial has created the ad, so callers check for null
     * before using it.
     */
    public final InterstitialAd requireAdmobInterstitial() {
        return this.admobInterstitial;
    }

    public final com.facebook.ads.InterstitialAd requireFbInterstitial() {
        return this.fbInterstitial;
    }

    public final NativeAd getFbNative() {
        return this.fbNative;
    }

    /**
     * IronSource.getAdvertiserId runs on a background thread. onPostExecute then runs on the main
     * thread and sets up IronSource while the AdMob and Facebook chain is already in progress.
     */
    private final void fetchAdvertisingId() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(Spn_SplashActivity.this);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                boolean noAdvertisingId = TextUtils.isEmpty(advertisingId);
                // TextUtils.isEmpty treats null and zero-length results alike, so either one falls
                // back to the literal userId value.
                String resolvedId = noAdvertisingId ? Spn_SplashActivity.this.userId : advertisingId;
                DebugLog.log("SPLASH", "ads" + resolvedId);

                // Exceptions from the IronSource setup are only printed, so the splash carries on
                // with the other networks.
                try {
                    Spn_SplashActivity.this.setupIronSource("YOUR_IRONSOURCE_APP_KEY", resolvedId);
                    IronSource.setUserId(resolvedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.execute();
    }

    /**
     * First step of the chain. A configured interstitial id of "0" sends the splash straight to
     * the AdMob native step. Otherwise an interstitial is created, and a load failure hands over
     * to loadAdmobNative.
     */
    public final void loadAdmobInterstitial() {
        DebugLog.log("SPLASHNEW", "... GREEDY OUT" + AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        if (AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID).equals("0")) {
            DebugLog.log("SPLASHNEW", "... GREEDY IN" + AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
            this.loadAdmobNative();
        } else {
            // The request registers three test devices, which receive test ads instead of live
            // ones.
            AdRequest adRequest = (new AdRequest.Builder()).addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice("93144887D9769B37FFBD5CF9ED6621BD").addTestDevice("BB8BAA4B4033A96BB45A0F6DC7CDD8FA").build();
            ((TextView) this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob inter: 4");
            // createAdmobInterstitial attaches a SplashAdListener, and the setAdListener call
            // below replaces it.
            this.admobInterstitial = this.createAdmobInterstitial();
            DebugLog.log("SPLASHN", "... ADMOB init is loaded?::: " + this.admobInterstitial.isLoaded());

            this.admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob inter load: 4");
                    // Home is started and this task is finished before show() is called. show()
                    // runs only if the ad still reports isLoaded.
                    if (!Spn_SplashActivity.this.isUserLeaveHint()) {
                        Spn_SplashActivity.this.startHomeActivity();
                        if (Spn_SplashActivity.this.requireAdmobInterstitial() != null && Spn_SplashActivity.this.requireAdmobInterstitial().isLoaded()) {
                            Spn_SplashActivity.this.requireAdmobInterstitial().show();
                            DebugLog.log("showInterstitial Show", "----- admob" + Spn_SplashActivity.this.requireAdmobInterstitial());
                        }
                    }

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    DebugLog.log("SPLASHN", "ADMOB ON ERROR ::: " + errorCode);
                    ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob inter error: 4");
                    Spn_SplashActivity.this.loadAdmobNative();
                }
            });
            // When ADMOB_STATUS is false no load is requested here, so this method starts none of
            // the later steps.
            Boolean admobStatus = AdConfig.getBoolean(AdConfig.ADMOB_STATUS);
            if (admobStatus) {
                this.admobInterstitial.loadAd(adRequest);
            }
        }

    }

    /**
     * Second step. A native ad that loads is handed to FullScreenHolderActivity, and a failed load
     * moves on to the Facebook interstitial.
     */
    public final void loadAdmobNative() {
        Log.e("SPLASHN ::: ", "Admob native inter -- " + AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));
        Log.e("SPLASHN ::: ", "Admob native inter debug -- " + AdIds.admobAdUnitA);
        DebugLog.log("SPLASHNEW", "... GREEDY IN" + AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        ((TextView) this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob Native: 3");
        // The ad unit comes from AdIds when DEBUG is set and from AdConfig otherwise. DEBUG is
        // read from the imported com.facebook.ads BuildConfig.
        this.admobNativeBuilder = BuildConfig.DEBUG ? new AdLoader.Builder(this, AdIds.admobAdUnitA) : new AdLoader.Builder(this, AdConfig.getString(AdConfig.ADMOB_NATIVE_ID));

        this.admobNativeBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                DebugLog.log("SPLASHN", "FullScreenHolderActivity.gadnativeads show done");
                ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob Native load: 3");
                if (!Spn_SplashActivity.this.isUserLeaveHint()) {
                    // The ad travels through a static field because the holder activity is started
                    // with a plain Intent that carries no ad. Home is launched first, and the
                    // holder is launched after it.
                    FullScreenHolderActivity.gadnativeads = unifiedNativeAd;
                    Spn_SplashActivity.this.startHomeActivity();
                    if (FullScreenHolderActivity.gadnativeads != null) {
                        Intent intent = new Intent(Spn_SplashActivity.this, FullScreenHolderActivity.class);
                        Spn_SplashActivity.this.startActivity(intent);
                    }
                }

            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                DebugLog.log("SPLASHN", "FullScreenHolderActivity.gadnativeads ERROR ::" + errorCode);
                // Home is started before the leave-hint check, so a failed native load opens home
                // either way. Only a user still in the app goes on to the Facebook interstitial.
                Spn_SplashActivity.this.startHomeActivity();
                if (!Spn_SplashActivity.this.isUserLeaveHint()) {
                    FullScreenHolderActivity.gadnativeads = null;
                    ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Admob Native error: 3");
                    Spn_SplashActivity.this.loadFbInterstitial();
                }

            }
        }).withNativeAdOptions((new NativeAdOptions.Builder()).build()).build().loadAd((new AdRequest.Builder()).build());
    }

    /**
     * Fourth step, which requests a Facebook native ad for the full-screen holder. A failure falls
     * back to the IronSource interstitial if setupIronSource has loaded one by then.
     */
    public final void loadFbNative() {
        this.fbNative = new NativeAd(this, AdConfig.getString(AdConfig.FB_NATIVE_ID));
        ((TextView) this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Fb Native: 2");
        DebugLog.print("SPLASHN", "fb native inter call inside");
        // Two test devices are registered with the Facebook SDK before the load is requested.
        AdSettings.addTestDevice("df637941-225e-4a94-bbb1-48b474542c25");
        AdSettings.addTestDevice("d77d08a8-383d-4c95-896a-8a6fb1b6e969");
        if (this.fbNative != null) {
            this.fbNative.setAdListener(new NativeAdListener() {
                @Override
                public void onAdClicked(Ad ad) {
                    DebugLog.print("FbNativeAds", "Native ad clicked!");
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    DebugLog.print("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad is loaded and ready to be displayed!");
                    // The identity check drops callbacks for an ad that is no longer the current
                    // one. For example, after onPause sets fbNative to null, a late load fails the
                    // first test and nothing opens.
                    if (Spn_SplashActivity.this.getFbNative() != null && Spn_SplashActivity.this.getFbNative() == ad
                            && !Spn_SplashActivity.this.isUserLeaveHint()) {
                        FullScreenHolderActivity.fbnativeads = Spn_SplashActivity.this.getFbNative();
                        Spn_SplashActivity.this.startHomeActivity();
                        if (FullScreenHolderActivity.fbnativeads != null) {
                            Intent intent = new Intent(Spn_SplashActivity.this, FullScreenHolderActivity.class);
                            Spn_SplashActivity.this.startActivity(intent);
                            DebugLog.log("SPLASHN", "FB SHOW :: ");
                        }
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Fb Native error: 2");
                    DebugLog.print("SPLASHN", "Native Interstitial" + adError.getErrorCode());
                    // This is the last step in the chain. The static is cleared and home is
                    // started whatever the IronSource check returns.
                    FullScreenHolderActivity.fbnativeads = null;
                    Spn_SplashActivity.this.startHomeActivity();
                    // The IronSource interstitial is shown only if its parallel load has finished
                    // by now. Otherwise the user simply lands on home.
                    if (IronSource.isInterstitialReady()) {
                        ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("iornsource show error: 5");
                        IronSource.showInterstitial();
                        DebugLog.log("SPLASHN", "loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    DebugLog.print("FbNativeAds", "loadOnlyFBNativeAdsforFullscreen Native ad impression LogMged!");
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    DebugLog.log("FbNativeAds", "Native ad finished downloading all assets.");
                }
            });
        }
        if (this.fbNative != null) {
            this.fbNative.loadAd();
        }
        Boolean fbStatus = AdConfig.getBoolean(AdConfig.FB_STATUS);
        if (fbStatus) {
            NativeAd holderAd = FullScreenHolderActivity.fbnativeads;
        }
    }

    /**
     * Builds the AdMob interstitial for the configured unit id without loading it. Loading is left
     * to loadAdmobInterstitial, which also checks ADMOB_STATUS.
     */
    private final InterstitialAd createAdmobInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AdConfig.getString(AdConfig.ADMOB_INTERSTITIAL_ID));
        interstitial.setAdListener(new SplashAdListener());
        return interstitial;
    }

    /**
     * Third step. A load error moves on to loadFbNative, and a successful load opens home and
     * shows the ad if the user is still in the app.
     */
    private final com.facebook.ads.InterstitialAd loadFbInterstitial() {
        DebugLog.log("SPLASHN", "loadFbInterstitialAdsSD");
        ((TextView) this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Fb Inside: 1");
        this.fbInterstitial = new com.facebook.ads.InterstitialAd(this, AdConfig.getString(AdConfig.FB_INTERSTITIAL_ID));

        this.fbInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                DebugLog.log("SPLASHN", "loadfb interstitial loaded::Dismissed" + ad.getPlacementId());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                DebugLog.log("SPLASHN", "loadfb onError " + ad.getPlacementId() + " ::: code" + adError.getErrorMessage());
                ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Fb Error: 1");
                Spn_SplashActivity.this.loadFbNative();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                ((TextView) Spn_SplashActivity.this.findCachedViewById(ViewIds.txtAdsFlow)).setText("Fb Load: 1");
                if (!Spn_SplashActivity.this.isUserLeaveHint()) {
                    Spn_SplashActivity.this.startHomeActivity();
                    if (Spn_SplashActivity.this.requireFbInterstitial() != null && Spn_SplashActivity.this.requireFbInterstitial().isAdLoaded()) {
                        Spn_SplashActivity.this.requireFbInterstitial().show();
                        DebugLog.log("showInterstitial Show", "----- fbads");
                        DebugLog.log("showInterstitial Show", "----- fbads" + Spn_SplashActivity.this.requireFbInterstitial());
                    }
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        this.fbInterstitial.loadAd();
        return this.fbInterstitial;
    }

    /**
     * Every success path and several failure paths call this. finishAffinity closes the splash and
     * any activity below it in the task, so pressing back from home does not return here.
     */
    public final void startHomeActivity() {
        DebugLog.log("SPLASH", "SPLASH startSimpleActivity");
        this.startActivity(new Intent(this, spn_HomeActivity.class));
        this.finishAffinity();
    }

    /**
     * Example: the first call for txtAdsFlow runs findViewById and stores the view, and later
     * calls return the stored view. A lookup that returns null is stored as null and repeated on
     * the next call, because get() cannot tell a stored null from a missing entry.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
