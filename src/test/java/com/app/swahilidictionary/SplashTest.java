/*
 * Runs the launcher splash in three cases: first and later launches around the dictionary file, an
 * ad chain where every step fails, and no network. launch builds the splash with the launcher
 * intent and runs setup; the ad test stops after create so it can watch the status text from the
 * first change. Database state carries across the launches within a test, which the favourite
 * check relies on.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.app.swahilidictionary.api.ApiClient;
import com.app.swahilidictionary.model.WordItem;
import com.app.swahilidictionary.yoruba_act.Spn_SplashActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.translate.englishtoswahilidictionary.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<Spn_SplashActivity> splash() {
        return Robolectric.buildActivity(Spn_SplashActivity.class, launcher());
    }

    private Activity launch() {
        return splash().setup().get();
    }

    // Start sets the URLs; first launch copies the dictionary home reads; a later launch keeps the file.
    @Test
    public void firstLaunchCopiesDictionaryAndLaterLaunchKeepsIt() {
        // The base URL set at startup comes from an environment variable, so the test reads the
        // same variable.
        assertEquals(System.getenv("SWAHILI_GOOGLE_BASE_URL"), ApiClient.config.getGoogleBaseUrl());
        MainApplicationClass main = MainApplicationClass.getInstance();
        File file = main.getDbHelper().getDatabaseFile();
        // The file is absent before the first splash, so its creation is the splash's doing.
        assertFalse(file.exists());
        Activity splash = launch();
        assertTrue(file.exists());
        Activity home = open(splash, spn_HomeActivity.class);
        String word = text(home, R.id.english_word);
        // Marking a favourite changes the copied database, so a later launch that copied the file
        // again would lose the mark.
        home.findViewById(R.id.fav_eng_hindi_fav_more_txt).performClick();
        assertEquals("Favourited Successfully", snackbar(home));
        launch();
        List<String> favourites = new ArrayList<>();
        for (WordItem item : main.getDbHelper().getFavorites()) {
            favourites.add(item.getEnglish());
        }
        // Exactly the one marked word survives the second launch.
        assertEquals(List.of(word), favourites);
    }

    // With no fill every step fails on to the next, and the chain ends on home.
    @Test
    public void adChainFailsThroughEveryStepToHome() {
        // Only create has run, so no ad step has begun and no activity has been started.
        ActivityController<Spn_SplashActivity> splash = splash().create();
        TextView flow = splash.get().findViewById(R.id.txtAdsFlow);
        // Starting from the initial label lets the list record every later change in order.
        List<String> labels = new ArrayList<>(List.of(flow.getText().toString()));
        flow.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) { }

            public void onTextChanged(CharSequence s, int a, int b, int c) { }

            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.start().postCreate(null).resume().visible();
        // Each label is one step: four ad steps, each followed by its error, in the order they
        // were tried.
        assertEquals(List.of("Admob inter: 4", "Admob inter error: 4", "Admob Native: 3",
                "Admob Native error: 3", "Fb Inside: 1", "Fb Error: 1", "Fb Native: 2",
                "Fb Native error: 2"), labels);
        // getNextStartedActivity removes the intent it returns, so the two checks show that home
        // was started twice.
        sent(splash.get(), spn_HomeActivity.class);
        sent(splash.get(), spn_HomeActivity.class);
    }

    // Offline (ads off) the splash opens home at once, with no ad step.
    @Test
    public void adsOffOpensHomeAtOnce() {
        // Removing the active network turns ads off for the splash.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Activity splash = launch();
        sent(splash, spn_HomeActivity.class);
        assertTrue(splash.isFinishing());
        // The status label keeps its initial text, showing that no ad step ran.
        assertEquals("Loading…", text(splash, R.id.txtAdsFlow));
    }
}
