/*
 * Robolectric tests of the online translation screen, run against a local HTTP server that answers
 * its translate requests. setUp starts that server by reflection on the port of
 * SWAHILI_GOOGLE_BASE_URL, and each test reaches the screen as a user would, from the home
 * screen's online square. The translate helper types a source text, taps translate and idles until
 * the progress bar is gone, so every check after it sees the finished request. The chosen
 * languages live in static fields of SelectLangaugeActivity, which tearDown puts back to English
 * to Swahili after stopping the server.
 */
package com.app.swahilidictionary;

import static com.app.swahilidictionary.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.swahilidictionary.model.WordItem;
import com.app.swahilidictionary.yoruba_act.SelectLangaugeActivity;
import com.app.swahilidictionary.yoruba_act.Spn_TransActivity;
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.sun.net.httpserver.HttpServer;
import com.translate.englishtoswahilidictionary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.net.URI;

/** The online translator and its language picker, against the translate stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    /**
     * Set to null by a test that stops the server itself, which is why tearDown checks it.
     */
    private HttpServer server;
    private ActivityController<Spn_TransActivity> controller;

    @Before
    public void setUp() throws Exception {
        database();
        // Only the port of the URL is used; if the variable is unset, URI.create(null) throws
        // NullPointerException before any test runs.
        int port = URI.create(System.getenv("SWAHILI_GOOGLE_BASE_URL")).getPort();
        // TranslateServer sits in the default package, which a named package cannot import, so its
        // static start(int) is found and called by reflection.
        server = (HttpServer) Class.forName("TranslateServer").getMethod("start", int.class).invoke(null, port);
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server at once without waiting for open exchanges.
        if (server != null) server.stop(0);
        // These are static, so a test that picks Swahili to English would otherwise leave that
        // direction for the tests that expect English to Swahili.
        SelectLangaugeActivity.FromLang = "en";
        SelectLangaugeActivity.FromLangName = "English";
        SelectLangaugeActivity.ToLang = "sw";
        SelectLangaugeActivity.ToLangName = "Swahili";
    }

    private Activity translator() {
        // Clicking the online square and building the translator from the intent that click
        // started keeps whatever extras the home screen puts on it.
        Activity home = Robolectric.buildActivity(spn_HomeActivity.class).setup().get();
        home.findViewById(R.id.online_square).performClick();
        // The controller is kept so tests can pause, resume, recreate or destroy this same screen.
        controller = Robolectric.buildActivity(Spn_TransActivity.class, next(home)).setup();
        return controller.get();
    }

    private static void translate(Activity a, String source) throws Exception {
        ((TextView) a.findViewById(R.id.english_txt)).setText(source);
        a.findViewById(R.id.sq_translation).performClick();
        View progress = a.findViewById(R.id.progressbar);
        // Empty input and offline paths also end with the bar GONE, so this wait works for them
        // too.
        idleUntil(() -> progress.getVisibility() == View.GONE);
    }

    // A translation goes to the server and back; swap, empty field and offline paths.
    @Test
    public void translatesThroughServerAndSwapsDirection() throws Exception {
        Activity a = translator();
        translate(a, "good morning");
        assertEquals("nzuri asubuhi", text(a, R.id.translated_txt));
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        // Swapping makes the source header dark and the target header white, and the next request
        // goes Swahili to English.
        a.findViewById(R.id.transfer_lang).performClick();
        TextView from = a.findViewById(R.id.english_header_Txt), to = a.findViewById(R.id.bangla_header_txt);
        assertEquals(a.getColor(R.color.dark), from.getCurrentTextColor());
        assertEquals(a.getColor(R.color.white), to.getCurrentTextColor());
        translate(a, "jambo rafiki");
        assertEquals("hello friend", text(a, R.id.translated_txt));
        // Empty input gives the no_string snackbar and leaves the earlier translation in place.
        translate(a, "");
        assertEquals(a.getString(R.string.no_string), snackbar(a));
        // A null active network makes the device look offline; the old "hello friend" staying
        // shows no reply replaced it.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        translate(a, "mbwa");
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        assertEquals("hello friend", text(a, R.id.translated_txt));
    }

    // After a translation: copy, share, speak, rate, more, favourite, clear and back.
    @Test
    public void translationIsCopiedSharedSpokenAndSavedAsFavourite() throws Exception {
        Activity a = translator();
        translate(a, "good morning");
        a.findViewById(R.id.translated_txt_copy).performClick();
        ClipboardManager clip = a.getSystemService(ClipboardManager.class);
        // The copied text is the source and the translation joined by a newline.
        assertEquals("good morning\nnzuri asubuhi", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Both share buttons must start a share whose text begins with the source phrase.
        for (int id : new int[] {R.id.translated_txt_share, R.id.trasnlator_share_sq}) {
            a.findViewById(id).performClick();
            assertTrue(shared(next(a)).startsWith("good morning"));
        }
        a.findViewById(R.id.translated_txt).performClick();
        assertEquals("nzuri asubuhi", spoken());
        // Speech uses the target language, "sw" here.
        assertEquals("sw", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage().getLanguage());
        a.findViewById(R.id.translated_rate_sq).performClick();
        assertTrue(next(a).getDataString().endsWith("details?id=" + a.getPackageName()));
        a.findViewById(R.id.translated_more_sq).performClick();
        assertTrue(next(a).getDataString().contains("developer"));
        View fav = a.findViewById(R.id.translater_ad_fav);
        fav.performClick();
        assertEquals(a.getString(R.string.add_fav), snackbar(a));
        // The button is disabled once saved so the same pair is not stored twice; a new
        // translation enables it again.
        assertFalse(fav.isEnabled());
        // get() throws NoSuchElementException when the pair was never saved, which fails the test.
        WordItem saved = database().getFavorites().stream()
                .filter(w -> "good morning".equals(w.getEngWord())).findFirst().get();
        assertEquals("nzuri asubuhi", saved.getSwahili());
        assertEquals("1", saved.getIsFav());
        translate(a, "good morning");
        assertTrue(fav.isEnabled());
        // With the source cleared, the favourite button answers no_string instead of saving.
        a.findViewById(R.id.clear_img).performClick();
        assertEquals("", text(a, R.id.english_txt));
        fav.performClick();
        assertEquals(a.getString(R.string.no_string), snackbar(a));
        a.findViewById(R.id.back_image).performClick();
        sent(a, spn_HomeActivity.class);
    }

    // Languages picked for both sides show on resume and drive the next request, also swapped.
    @Test
    public void pickedLanguagesShowAndAreUsed() throws Exception {
        Activity a = translator();
        // Worked case: list position 1 for the source and 0 for the target show up as Swahili and
        // English after resume.
        pick(a, R.id.english_header_Txt, "from", 1);
        pick(a, R.id.bangla_header_txt, "to", 0);
        // The headers are read again on resume, so pausing and resuming is what makes the picks
        // visible.
        controller.pause().resume();
        assertEquals("Swahili", text(a, R.id.english_header_Txt));
        assertEquals("English", text(a, R.id.bangla_header_txt));
        translate(a, "mbwa na paka");
        assertEquals("dog and cat", text(a, R.id.translated_txt));
        a.findViewById(R.id.transfer_lang).performClick();
        translate(a, "dog and cat");
        assertEquals("mbwa na paka", text(a, R.id.translated_txt));
    }

    // A re-created screen holds one translator; a reply after the user has left is dropped.
    @Test
    public void recreatedScreenHoldsOneTranslatorAndLateReplyIsDropped() throws Exception {
        translator();
        // Exactly one fragment after recreate shows that restoring the screen does not add a
        // second translator fragment.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        Activity a = controller.get();
        ((TextView) a.findViewById(R.id.english_txt)).setText("good morning");
        a.findViewById(R.id.sq_translation).performClick();
        // The screen is destroyed while the request is still out; the sleep lets the reply arrive
        // and idleFor runs it, and the test passes only if handling it there throws nothing.
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        idleFor(100);
    }

    private static void pick(Activity a, int header, String side, int position) {
        a.findViewById(header).performClick();
        Intent intent = next(a);
        // The "translate" extra names which side, "from" or "to", the picker will set.
        assertEquals(side, intent.getStringExtra("translate"));
        Activity picker = Robolectric.buildActivity(SelectLangaugeActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.language_list);
        // The position is passed as the item id too; a finished picker shows that one tap both
        // chooses and closes it.
        list.performItemClick(list.getChildAt(position), position, position);
        assertTrue(picker.isFinishing());
    }

    // With no server answering, the progress bar hides and a retry message shows.
    @Test
    public void failedRequestAsksToTryAgain() throws Exception {
        // Stopped before the screen opens so the request cannot connect; null tells tearDown not
        // to stop it again.
        server.stop(0);
        server = null;
        Activity a = translator();
        translate(a, "good morning");
        assertEquals(View.GONE, a.findViewById(R.id.progressbar).getVisibility());
        // The retry message is a literal string, not a string resource.
        assertEquals("Please Try Again", snackbar(a));
    }
}
