/*
 * Keeps one app-open ad cached and shows it whenever the whole process returns to the foreground.
 * The constructor registers the instance for per-activity callbacks, which track the activity to
 * show on, and with the process lifecycle, whose ON_START calls showAdIfAvailable. A dismissed ad
 * is cleared and a new load started, and a show call that finds no usable ad also starts a load.
 * Cached ads four hours old or older count as unavailable.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.swahilidictionary.MainApplicationClass;
import com.app.swahilidictionary.customads.AdConfig;
import com.app.swahilidictionary.customads.DebugLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

/**
 * Sử dụng cho AppOpen
 */
public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Cached ad; null until a load succeeds, and null again after the ad is dismissed.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private MainApplicationClass application;
    private Activity currentActivity;

    /**
     * True from the moment the ad reports it is shown until it is dismissed, which blocks a second
     * show on top of it.
     */
    private boolean isShowingAd = false;

    /**
     * Thời gian mà AppOpen đã được cache, để xác nhận ads chưa hết hạn.
     */
    private long loadTime = 0;

    /**
     * Contructor
     *
     * @param myApplication application
     */
    public AppOpenManager(MainApplicationClass myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Load cache 1 appopen
     */
    public void loadAd() {
        // Skips loading while a fresh ad is cached, so repeated foreground events do not pile up
        // requests.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(@NotNull final AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

            // A failed load leaves appOpenAd null, so the next showAdIfAvailable call takes its
            // else branch and retries.
            @Override
            public void onAppOpenAdFailedToLoad(@NotNull LoadAdError loadAdError) {
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application, AdConfig.getAdUnitId(AdConfig.appOpenUnit), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    /**
     * Compares milliseconds elapsed since loadTime with hour times 3,600,000; for hour 4 the limit
     * is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes and one loaded exactly 4 h ago
     * fails.
     */
    private boolean isLoadedWithin(long hour) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = (long) 3600000;
        return dateDifference < numMilliSecondsPerHour * hour;
    }

    @NotNull
    private AdRequest createAdRequest() {
        AdRequest request = new AdRequest.Builder().build();
        return request;
    }

    /**
     * Check cache
     *
     * @return status cache
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * Show Ads nếu còn cache
     */
    public void showAdIfAvailable() {
        // Ứng dụng đang hiển thị, không hiển thị quảng cáo
        if (!isShowingAd && isAdAvailable()) {
            DebugLog.log("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Đặt tham chiếu về null để đảm bảo ứng dụng không hiển thị lại khi khởi tạo lại
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.this.isShowingAd = false;
                            loadAd();
                        }

                        // Nothing is reset when showing fails, so the same cached ad stays
                        // available for the next attempt.
                        @Override
                        public void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            AppOpenManager.this.isShowingAd = true;
                        }
                    };
            if (this.appOpenAd != null) {
                this.appOpenAd.show(this.currentActivity, fullScreenContentCallback);
            }
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Reached when an ad is already showing or none is fresh; loadAd returns at once if a
            // fresh ad is still cached.
            this.loadAd();
        }
    }

    public void onActivityStopped(@NotNull Activity activity) {
    }

    public void onActivityStarted(@NotNull Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(@NotNull Activity activity,
                                            @NotNull Bundle outState) {
    }

    public void onActivityResumed(@NotNull Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityPaused(@NotNull Activity activity) {
    }

    public void onActivityDestroyed(@NotNull Activity activity) {
        this.currentActivity = null;
    }

    public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Fires when the process as a whole moves to the foreground, not for each activity, so the ad
     * shows at launch and on return to the app.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        this.showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
