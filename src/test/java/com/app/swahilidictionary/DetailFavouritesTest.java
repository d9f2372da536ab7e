/*
 * Drives the word detail screen and the favourites list through real clicks, checking each change
 * against the database the shared helper prepares. setUp gives every test a prepared database and
 * a fully created home. The tests then move from screen to screen with open, so each activity is
 * built from the intent the previous one actually sent. Favourite state is read both from the
 * database row and from which of the two heart icons is visible.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.swahilidictionary.yoruba_act.Spn_DetailActivity;
import com.app.swahilidictionary.yoruba_act.spn_FavouriteActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.translate.englishtoswahilidictionary.R;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailFavouritesTest {
    private DictionaryDatabaseHelper db;
    private Activity home;

    @Before
    public void setUp() {
        db = database();
        // setup() runs create, start and resume, so home's views and listeners exist before any
        // click.
        home = Robolectric.buildActivity(spn_HomeActivity.class).setup().get();
    }

    /**
     * Taps the speak control, then reads the application's private tts field by reflection, so the
     * text comes from that shared engine and not from whichever TextToSpeech instance was created
     * last.
     */
    private static String spoken(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        Field tts = MainApplicationClass.class.getDeclaredField("tts");
        tts.setAccessible(true);
        return shadowOf((TextToSpeech) tts.get(a.getApplication())).getLastSpokenText();
    }

    /**
     * One flag is checked three ways: the stored flag of "cat", which icon is visible ("1" shows
     * fav_image_1, "0" shows fav_image_0), and the snackbar text. The snackbar helper also waits
     * for the snackbar to go, so the next one is not queued behind it.
     */
    private void assertFavourite(Activity a, String flag, String message) {
        assertEquals(flag, db.findWord("cat").getIsFav());
        assertEquals(flag.equals("1"), a.findViewById(R.id.fav_image_1).getVisibility() == View.VISIBLE);
        assertEquals(flag.equals("0"), a.findViewById(R.id.fav_image_0).getVisibility() == View.VISIBLE);
        assertEquals(message, snackbar(a));
    }

    // Home search "cat" opens its detail: titles, explanation, favourite on/off, share, speech, back.
    @Test
    public void detailOfCatTogglesFavouriteSharesSpeaksAndGoesBack() throws Exception {
        ((EditText) home.findViewById(R.id.searchEdt)).setText("cat");
        // Search results appear after posted delays, so 500 ms of main-looper work runs before the
        // first row is tapped.
        idleFor(500);
        ((ViewGroup) home.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Activity a = open(home, Spn_DetailActivity.class);
        // The meaning comes from the database, so the titles and the share text are compared with
        // stored data and not with fixed strings.
        String meaning = db.findWord("cat").getMeaning();
        assertEquals("cat", text(a, R.id.eng_title));
        assertEquals(meaning, text(a, R.id.hindi_title));
        assertEquals(meaning, text(a, R.id.explain_txt));
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_relative).getVisibility());
        a.findViewById(R.id.fav_image_0).performClick();
        assertFavourite(a, "1", "Favourited Successfully");
        a.findViewById(R.id.fav_image_1).performClick();
        assertFavourite(a, "0", "Remove From Favourite");
        a.findViewById(R.id.share_detailed_words).performClick();
        // Only the prefix "word :: meaning \n" is checked, because more text follows the line
        // break.
        assertTrue(shared(next(a)).startsWith("cat :: " + meaning + " \n"));
        assertEquals("cat", spoken(a, R.id.word_img));
        assertEquals(meaning, spoken(a, R.id.explain_img_speak));
        a.findViewById(R.id.back_image).performClick();
        // Back finishes the detail instead of starting another screen.
        assertTrue(a.isFinishing());
    }

    // A detail opened without a word saves nothing and keeps its icons on a favourite tap.
    @Test
    public void favouriteTapWithoutWordChangesNothing() {
        // Built with no intent, so no selected word reaches the detail.
        Activity a = Robolectric.buildActivity(Spn_DetailActivity.class).setup().get();
        a.findViewById(R.id.fav_image_0).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.fav_image_0).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fav_image_1).getVisibility());
    }

    // Two words marked on home are listed in favourites; a tap opens that word's detail.
    @Test
    public void favouritesListMarkedWordsAndOpenOne() {
        Set<String> marked = new HashSet<>();
        // Runs until two distinct words are marked; a refresh can repeat a word, and the set drops
        // the duplicate, so the loop may run more than twice.
        while (marked.size() < 2) {
            home.findViewById(R.id.fav_eng_hindi_fav_more_txt).performClick();
            assertEquals("Favourited Successfully", snackbar(home));
            marked.add(text(home, R.id.english_word));
            home.findViewById(R.id.refresh_english_word).performClick();
        }
        home.findViewById(R.id.fav_square).performClick();
        Activity favourites = open(home, spn_FavouriteActivity.class);
        // Lets the list adapter bind its rows before they are read.
        idleFor(500);
        ViewGroup list = favourites.findViewById(R.id.favourite_list);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), R.id.item_home_first));
        }
        // A set comparison ignores the order the favourites list uses.
        assertEquals(marked, shown);
        String word = text(list.getChildAt(0), R.id.item_home_first);
        list.getChildAt(0).performClick();
        Activity detail = open(favourites, Spn_DetailActivity.class);
        assertEquals(word, text(detail, R.id.eng_title));
        assertEquals(db.findWord(word).getMeaning(), text(detail, R.id.hindi_title));
        // Opened from favourites, the word shows as favourited at once, and the snackbar says so.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_1).getVisibility());
        assertEquals("Is Favourite Word", snackbar(detail));
    }
}
