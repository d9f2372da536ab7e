/*
 * Starts the app through the launcher intent the package manager resolves, lets the splash run its
 * queued main-looper work, then builds home from the intent the splash started. It waits for the
 * quote to load before reading the two word cards and the quote.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.translate.englishtoswahilidictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started as its host starts it: the launcher activity from the manifest, on to home. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launcherOpensSplashThenHomeShowsWordsAndQuote() throws Exception {
        // start loads the class named in the intent's component, so the test follows whatever
        // activity the manifest marks as launcher instead of naming the splash.
        Activity splash = start(launcher());
        // Runs the posted work so the splash starts home; open fails if the last started intent
        // does not name the home class.
        shadowOf(Looper.getMainLooper()).idle();

        Activity home = open(splash, spn_HomeActivity.class);
        TextView quote = home.findViewById(R.id.qoutes_txt);
        // The quote fills in from background work, so polling for up to about five seconds keeps
        // the test from reading an empty view.
        idleUntil(() -> quote.getText().length() > 0);
        String english = text(home, R.id.english_word);
        String meaning = text(home, R.id.eng_hindi_txt);
        String swahili = text(home, R.id.hindi_word);
        String swahiliEnglish = text(home, R.id.hindi_eng_txt);
        System.out.println("Home shows:\n  English word: " + english + " = " + meaning.trim()
                + "\n  Swahili word: " + swahili + " = " + swahiliEnglish
                + "\n  Quote: " + quote.getText());
        // Only non-emptiness is checked because the words are picked at random; the printout shows
        // which were picked.
        assertFalse(english.isEmpty());
        assertFalse(swahili.isEmpty());
        assertFalse(quote.getText().toString().isEmpty());
    }
}
