/*
 * Tests the learn-words card stack and the sentences screen, each reached by tapping its tile on a
 * freshly built home and starting the intent that tile sent. For cards, the test indexes the 11
 * stacked views from the top, checks that each pairs a word with its stored meaning in the order
 * the tile sets, then tracks which view is on top after like, dislike and reload. For sentences,
 * the list is measured and laid out by hand so every bound row can be read, and each pair is
 * checked against searchSentences.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.swahilidictionary.yoruba_act.Spn_LearnWordsActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.translate.englishtoswahilidictionary.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearnSentencesTest {
    private DictionaryDatabaseHelper db;

    @Before
    public void setUp() {
        db = database();
    }

    /**
     * Each call builds a new home, so the two tiles in the card test start from separate
     * activities.
     */
    private static Activity fromHome(int tile) throws Exception {
        Activity home = Robolectric.buildActivity(spn_HomeActivity.class).setup().get();
        home.findViewById(tile).performClick();
        return start(next(home));
    }

    /**
     * The 500 ms after each tap lets the swipe animation or the reload finish before the next tap
     * or check.
     */
    private static void click(Activity a, int id, int times) {
        for (int i = 0; i < times; i++) {
            a.findViewById(id).performClick();
            idleFor(500);
        }
    }

    // Each sentence row as "english\nswahili", all rows laid out.
    private static List<String> sentences(Activity a) {
        idleFor(100);
        ViewGroup rv = a.findViewById(R.id.sentenceRv);
        // A fixed width of 480 with an unspecified height lets the list lay out all its rows
        // instead of only those that fit a screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.add(text(row, R.id.item_english_exm) + "\n" + text(row, R.id.item_translate_exm));
        }
        return rows;
    }

    private void assertRandom(Activity a) {
        List<String> rows = sentences(a);
        // Random mode shows 10 sentences.
        assertEquals(10, rows.size());
        for (String row : rows) {
            String[] pair = row.split("\n");
            // Each row's translation must match the first search result for its English text.
            assertEquals(pair[1], db.searchSentences(pair[0]).get(0).getTranslate());
        }
    }

    // English-first and Swahili-first stacks of 11 cards, a reused card takes new texts; like wraps
    // to the first, dislike from the first to the last.
    @Test
    public void cardsShowBothSelectionsAndLikeDislikeWrap() throws Exception {
        for (int tile : new int[] {R.id.sqare_english, R.id.sqare_hindi}) {
            Activity a = fromHome(tile);
            ViewGroup stack = a.findViewById(R.id.infinitecard);
            assertEquals(11, stack.getChildCount());
            View[] card = new View[11];
            for (int i = 0; i < 11; i++) {
                // The top card is the last child, so index 10 - i puts the top card at card[0].
                card[i] = stack.getChildAt(10 - i);
                String first = text(card[i], R.id.english_word_item);
                String second = text(card[i], R.id.hindi_word_item);
                boolean english = tile == R.id.sqare_english;
                // On the English tile the first line is the word and the second its meaning; the
                // Swahili tile swaps them, so the lookup key and the expected meaning swap too.
                assertEquals(db.findWord(english ? first : second).getMeaning(), english ? second : first);
            }
            int other = 1;
            while (text(card[other], R.id.hindi_word_item).equals(text(card[0], R.id.hindi_word_item))) other++;
            // Passing card[0] as the recycled view checks that the adapter rewrites it with the
            // texts of position other.
            View reused = ((Spn_LearnWordsActivity) a).getSwipablecard().getView(other, card[0], stack);
            assertEquals(text(card[other], R.id.hindi_word_item), text(reused, R.id.hindi_word_item));
            for (int k = 1; k <= 11; k++) {
                click(a, R.id.like_btn, 1);
                // After k likes card k % 11 is on top, so the eleventh like wraps back to card 0.
                assertSame(card[k % 11], stack.getChildAt(10));
            }
            click(a, R.id.dislike_btn, 1);
            // One dislike from card 0 goes to the last card, card 10; two more go back to card 8.
            assertSame(card[10], stack.getChildAt(10));
            click(a, R.id.dislike_btn, 2);
            assertSame(card[8], stack.getChildAt(10));
            click(a, R.id.reload_btn, 1);
            assertEquals(11, stack.getChildCount());
            // After reload none of the old 11 views is on top, so the stack holds new views.
            assertTrue(Arrays.asList(card).indexOf(stack.getChildAt(10)) < 0);
            click(a, R.id.back_image, 1);
            assertTrue(a.isFinishing());
        }
    }

    // Random sentences, search "the", the "How " chip, clear, random reload and back.
    @Test
    public void sentencesSearchChipClearAndReload() throws Exception {
        Activity a = fromHome(R.id.sentense_square);
        assertRandom(a);
        EditText search = a.findViewById(R.id.searchSentenceEdt);
        search.setText("the");
        List<String> found = sentences(a);
        assertEquals(10, found.size());
        for (String row : found) {
            // Matching ignores case: each English line contains "the" once lowercased.
            assertTrue(row.split("\n")[0].toLowerCase().contains("the"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.clear_edt).getVisibility());
        View chip = ((ViewGroup) a.findViewById(R.id.horizontal_suggestion)).getChildAt(0);
        // The chip reads "HOW " in capitals, yet the rows it brings up start with "How ".
        assertEquals("HOW ", text(chip, R.id.title_name));
        chip.findViewById(R.id.title_name).performClick();
        List<String> how = sentences(a);
        // Exactly four sentences start with "How " in the bundled data.
        assertEquals(4, how.size());
        for (String row : how) {
            assertTrue(row.startsWith("How "));
        }
        click(a, R.id.clear_edt, 1);
        assertEquals("", search.getText().toString());
        // Clearing also hides the clear control, and the list goes back to random rows.
        assertEquals(View.GONE, a.findViewById(R.id.clear_edt).getVisibility());
        assertRandom(a);
        click(a, R.id.random_img, 1);
        // The random control reloads and confirms with this snackbar.
        assertEquals("Load Random Sentence Successfully !", snackbar(a));
        assertRandom(a);
        click(a, R.id.back_image, 1);
        assertTrue(a.isFinishing());
    }
}
