/*
 * Robolectric tests that drive the splash, home, sentences and holder activities to check when ads
 * appear: banner fill and the tile interstitial, the app-open ad on returning to the foreground,
 * the splash's native ad in FullScreenHolderActivity, and the toast and log lines for an opened
 * OneSignal notification. AdNetwork.setFill turns ad fill on per test, and restore turns it off
 * again after each.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.app.swahilidictionary.yoruba_act.FullScreenHolderActivity;
import com.app.swahilidictionary.yoruba_act.Spn_SentencesActivity;
import com.app.swahilidictionary.yoruba_act.Spn_SplashActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.onesignal.OneSignal;
import com.translate.englishtoswahilidictionary.R;

import adnetwork.AdNetwork;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdHooksTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        AdNetwork.setFill(false);
        // The holder's static native ads are cleared too, so one test's ad cannot reach the next
        // holder.
        FullScreenHolderActivity.gadnativeads = null;
        FullScreenHolderActivity.fbnativeads = null;
    }

    private Activity launch() {
        return Robolectric.buildActivity(Spn_SplashActivity.class, launcher()).setup().get();
    }

    private static int ads(Activity screen, int container) {
        return ((FrameLayout) screen.findViewById(container)).getChildCount();
    }

    // With fill, home's and the sentences screen's banners show, and a tile shows the interstitial.
    @Test
    public void adsManagerFillsBannersAndShowsInterstitial() {
        // Fill is switched on only after the splash has run, so only screens built afterwards
        // receive ads.
        Intent homeIntent = sent(launch(), spn_HomeActivity.class);
        AdNetwork.setFill(true);
        Activity home = Robolectric.buildActivity(spn_HomeActivity.class, homeIntent).setup().get();
        // Two banners between the two home containers; AdsManager clears a container before
        // adding, so each holds at most one.
        assertEquals(2, ads(home, R.id.fbadsMaiUp) + ads(home, R.id.fbadsMaiMainAd));
        home.findViewById(R.id.sentense_square).performClick();
        // The interstitial is observed as the latest shown dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Activity sentences = open(home, Spn_SentencesActivity.class);
        assertEquals(1, ads(sentences, R.id.bannerAds));
    }

    /**
     * Sends the screen to the background and back through its controller, and returns the newest
     * dialog so the caller can see what the return brought up.
     */
    private static Dialog foreground(ActivityController<?> screen) {
        screen.pause().stop();
        idleFor(800);
        screen.restart().resume();
        return ShadowDialog.getLatestDialog();
    }

    // Coming to the foreground loads an app-open ad, the next time shows it, and its dismissal loads another.
    @Test
    public void appOpenAdShowsOnForegroundAndReloadsAfterDismissal() {
        Intent homeIntent = sent(launch(), spn_HomeActivity.class);
        AdNetwork.setFill(true);
        // Sets up ProcessLifecycleOwner under the app's authority so process-level start and stop
        // events are delivered in the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                "com.translate.englishtoswahilidictionary.lifecycle-process");
        ActivityController<spn_HomeActivity> home =
                Robolectric.buildActivity(spn_HomeActivity.class, homeIntent).setup();
        assertNull(ShadowDialog.getLatestDialog());
        Dialog ad = foreground(home);
        assertTrue(ad.isShowing());
        ad.dismiss();
        Dialog another = foreground(home);
        // A different dialog object that is showing means the dismissal led to a new ad rather
        // than the old one reappearing.
        assertNotSame(ad, another);
        assertTrue(another.isShowing());
        // Tearing home down ends the test with no activity left running.
        home.pause().stop().destroy();
        idleFor(800);
    }

    // With interstitial id "0" the splash's native ad opens home with the holder over it; close returns.
    @Test
    public void splashNativeAdShowsInHolderOverHome() {
        // Written under the same file and key AdConfig reads, with commit so the value is stored
        // before the splash starts.
        app.getSharedPreferences("ad_config", 0).edit().putString("ADMOB_INTERSTITIAL_ID", "0").commit();
        AdNetwork.setFill(true);
        Activity splash = launch();
        Intent holderIntent = sent(splash, FullScreenHolderActivity.class);
        Activity home = open(splash, spn_HomeActivity.class);
        Activity holder = Robolectric.buildActivity(FullScreenHolderActivity.class, holderIntent).setup().get();
        // The holder shows the headline from whichever static native ad the splash handed over.
        assertTrue(text(holder, R.id.holder_headline).startsWith("Native ad "));
        holder.findViewById(R.id.holder_close).performClick();
        assertTrue(holder.isFinishing());
        // Close finishes only the holder; home, opened below it, keeps running.
        assertFalse(home.isFinishing());
    }

    // An opened notification's data shows in a toast; its customkey and the button press are logged.
    @Test
    public void openedNotificationShowsToastAndLogsKeyAndButton() throws Exception {
        JSONObject data = new JSONObject().put("customkey", "word-of-day");
        OneSignal.openNotification(data, "read");
        // Draining the main looper runs anything the notification handling queued there before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(data.toString(), ShadowToast.getTextOfLatestToast());
        StringBuilder log = new StringBuilder();
        // All messages under the tag are joined with newlines, so each expected line can be found
        // with contains.
        ShadowLog.getLogsForTag("OneSignalExample").forEach(item -> log.append(item.msg).append('\n'));
        assertTrue(log.toString().contains("customkey set with value: word-of-day\n"));
        assertTrue(log.toString().contains("Button pressed with id: read\n"));
    }
}
