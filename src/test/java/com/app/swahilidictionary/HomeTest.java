/*
 * Exercises the home screen through clicks and text input, comparing what it shows with the
 * database rows and the bundled q.json, and what it sends with the intents it starts. The private
 * click helper taps a view, drains the main looper and returns the last started intent, so most
 * checks read straight from that intent. detail and store supply the expected extra and store
 * link. englishCard and swahiliCard check a card against its database row, and blank empties the
 * cards so that a refresh must fill them again.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.swahilidictionary.model.QuoteList;
import com.app.swahilidictionary.model.WordItem;
import com.app.swahilidictionary.yoruba_act.Spn_DetailActivity;
import com.app.swahilidictionary.yoruba_act.Spn_LearnWordsActivity;
import com.app.swahilidictionary.yoruba_act.Spn_SentencesActivity;
import com.app.swahilidictionary.yoruba_act.Spn_TransActivity;
import com.app.swahilidictionary.yoruba_act.spn_FavouriteActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.google.gson.Gson;
import com.translate.englishtoswahilidictionary.R;

import java.io.InputStreamReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home screen: word cards, quote, search, back/exit dialog and tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private DictionaryDatabaseHelper db;
    private Activity home;

    @Before
    public void setUp() {
        db = database();
        home = Robolectric.buildActivity(spn_HomeActivity.class).setup().get();
    }

    // English card: meaning shown with breaks, speaks the marked word, favourites, refills, opens detail.
    @Test
    public void englishWordCard() {
        // englishCard returns the word it checked so the later steps can look up its row.
        String word = englishCard();
        click(R.id.eng_hindi_txt);
        // Index 1 is the text between the first and second line break, which a tap must speak; for
        // example an explanation "a[s]b[/]c" is shown as "a\nb\nc" and "b" is spoken.
        assertEquals(text(home, R.id.eng_hindi_txt).split("\n")[1], spoken());
        click(R.id.fav_eng_hindi_fav_more_txt);
        assertEquals("1", db.findWord(word).getIsFav());
        assertEquals("Favourited Successfully", snackbar(home));
        // With both views emptied, the next englishCard check passes only if the refresh filled
        // them again.
        blank(R.id.english_word, R.id.eng_hindi_txt);
        click(R.id.refresh_english_word);
        word = englishCard();
        // Tapping the card area starts detail with the shown English word as its selectedword
        // extra.
        assertEquals(word, detail(click(R.id.english_random_rl)));
    }

    // Swahili card: meaning over its English, speaks the meaning, refills, opens detail with the meaning.
    @Test
    public void swahiliWordCard() {
        swahiliCard();
        click(R.id.hindi_eng_txt);
        // On this card, tapping the English line speaks the Swahili word shown above it.
        assertEquals(text(home, R.id.hindi_word), spoken());
        blank(R.id.hindi_word, R.id.hindi_eng_txt);
        click(R.id.refresh_hindi_word);
        swahiliCard();
        // Here the detail extra is the Swahili word, not the English one.
        assertEquals(text(home, R.id.hindi_word), detail(click(R.id.hindi_random_word)));
    }

    // Quote of q.json in quote marks with its author; copy to clipboard + snackbar; share chooser.
    @Test
    public void quoteCopyAndShare() throws Exception {
        idleUntil(() -> text(home, R.id.qoutes_txt).length() > 0);
        String quote = text(home, R.id.qoutes_txt);
        // Parses the same asset the app reads, so the check holds whichever quote was picked.
        QuoteList q = new Gson().fromJson(new InputStreamReader(home.getAssets().open("q.json")), QuoteList.class);
        // The expected form is curly quotes around the text, a space, a line break, a dash and the
        // author whose id equals the quote's authorId; text "Be" by author "A" gives "“Be” \n-A".
        // findFirst().get() throws if no author matches.
        assertTrue(quote, q.quotes.stream().anyMatch(e -> quote.equals("“" + e.text + "” \n-"
                + q.authors.stream().filter(a -> a.id.equals(e.authorId)).findFirst().get().name)));
        click(R.id.copy_qoute);
        ClipboardManager cb = home.getSystemService(ClipboardManager.class);
        assertEquals(quote, cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(quote, snackbar(home));
        // The share text is the quote, a line break, the share string, a line break and a space,
        // then the store link.
        assertEquals(quote + "\n" + home.getString(R.string.shareString) + "\n " + store(),
                shared(click(R.id.share_img)));
    }

    // Prefix search lists at most 20 matches over the home content; a tap opens detail; clear hides.
    @Test
    public void searchListsOpensAndClears() {
        // 25 extra rows starting with "cab" give more than 20 prefix matches, so an item count of
        // exactly 20 shows the cap.
        for (int i = 0; i < 25; i++) {
            db.insertWord(new WordItem(String.valueOf(100 + i), "cab" + i, "x", "", "0", null));
        }
        ((EditText) home.findViewById(R.id.searchEdt)).setText("ca");
        // The search runs after posted delays on the main looper.
        idleFor(500);
        RecyclerView list = home.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, list.getVisibility());
        // While a search is shown the animation container is INVISIBLE, not GONE; clearing the
        // search makes it VISIBLE again.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.container_animation).getVisibility());
        assertEquals(20, list.getAdapter().getItemCount());
        // Only laid-out children are checked for the prefix; the adapter count covers the rest.
        assertTrue(list.getChildCount() > 1);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(text(list.getChildAt(i), R.id.item_home_first).startsWith("ca"));
        }
        // "cat" is expected first even though the inserted "cab" words come before it
        // alphabetically.
        assertEquals("cat", text(list.getChildAt(0), R.id.item_home_first));
        list.getChildAt(0).performClick();
        assertEquals("cat", detail(next(home)));
        click(R.id.search_clear_img);
        assertEquals("", text(home, R.id.searchEdt));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.container_animation).getVisibility());
    }

    // Back clears the search first, then opens the exit dialog: No dismisses, Feedback rates, Yes finishes.
    @Test
    public void backClearsSearchThenExitDialog() {
        ((EditText) home.findViewById(R.id.searchEdt)).setText("ca");
        // With text in the search box, the first back press only clears it, and no dialog exists
        // yet.
        home.onBackPressed();
        assertEquals("", text(home, R.id.searchEdt));
        assertNull(ShadowDialog.getLatestDialog());
        // exitDialog presses back again on the now empty search, which shows the exit dialog.
        Dialog dialog = exitDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        // No dismissed the first dialog, so a new back press opens another.
        dialog = exitDialog();
        dialog.findViewById(R.id.dialog_feedback).performClick();
        // Feedback starts a view intent for the store page, and Yes is then tapped on the same
        // dialog.
        assertEquals(store(), next(home).getDataString());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertTrue(home.isFinishing());
    }

    // Tiles open learn (both directions), translator, sentences, favourites, store, share and developer page.
    @Test
    public void tilesOpenTheirScreens() {
        // The selection extra is the string "true" for the English tile and "false" for the
        // Swahili tile, not a boolean.
        assertEquals("true", sent(click(R.id.sqare_english), Spn_LearnWordsActivity.class).getStringExtra("selection"));
        assertEquals("false", sent(click(R.id.sqare_hindi), Spn_LearnWordsActivity.class).getStringExtra("selection"));
        sent(click(R.id.online_square), Spn_TransActivity.class);
        sent(click(R.id.sentense_square), Spn_SentencesActivity.class);
        sent(click(R.id.fav_square), spn_FavouriteActivity.class);
        assertEquals(store(), click(R.id.rate_square).getDataString());
        // The app share text is the app name, the store link and the share string, then a line
        // break and a space before the store link again.
        assertEquals(home.getString(R.string.app_name) + "\n" + store() + "\n" + home.getString(R.string.shareString)
                + "\n " + store(), shared(click(R.id.share_square)));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample Studio", click(R.id.more_square).getDataString());
    }

    private String englishCard() {
        String word = text(home, R.id.english_word);
        WordItem row = db.findWord(word);
        assertEquals(word, row.getEnglish());
        // Each [s] and [/] marker in the explanation becomes a line break before display.
        assertEquals(row.getExplanation().replace("[s]", "\n").replace("[/]", "\n"), text(home, R.id.eng_hindi_txt));
        return word;
    }

    private void swahiliCard() {
        assertEquals(db.findWord(text(home, R.id.hindi_eng_txt)).getExplanation(), text(home, R.id.hindi_word));
    }

    /**
     * Asserts that the dialog is showing, so the button taps that follow reach a live dialog.
     */
    private Dialog exitDialog() {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void blank(int... ids) {
        for (int id : ids) {
            ((TextView) home.findViewById(id)).setText("");
        }
    }

    /**
     * Draining the main looper after the tap lets delayed starts happen; the result is the last
     * started intent, or null if none was started.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(home);
    }

    /**
     * Built from the package name, so the link matches whatever application id the build uses.
     */
    private String store() {
        return "https://play.google.com/store/apps/details?id=" + home.getPackageName();
    }

    /**
     * Checks that the intent targets detail and returns its selectedword extra.
     */
    private static String detail(Intent intent) {
        return sent(intent, Spn_DetailActivity.class).getStringExtra("selectedword");
    }
}
