package com.app.swahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;
import com.translate.englishtoswahilidictionary.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Shared steps of the tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper while background work (AsyncTask, HTTP) finishes, up to 5 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets animations and delayed posts on the main looper run for that long. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The bundled dictionary copied in, as the splash does on first launch. */
    static DictionaryDatabaseHelper database() {
        DictionaryDatabaseHelper db = MainApplicationClass.getInstance().getDbHelper();
        db.prepareDatabase();
        return db;
    }

    /** The launcher intent the package manager gives for the app. */
    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The activity the intent names, set up with it. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** The intent the activity started last. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The intent, checked to open that activity class. */
    static Intent sent(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The intent the activity started last, checked to open that activity class. */
    static Intent sent(Activity from, Class<?> type) {
        return sent(next(from), type);
    }

    /** The activity of that class the other started last, set up with its intent. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, sent(from, type)).setup().get();
    }

    /** The text of the TextView with that id under the view. */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with that id in the activity's window. */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The snackbar's text (after 500 ms, then up to 3 s more until it shows), once it has gone again. */
    static String snackbar(Activity a) {
        View root = a.getWindow().getDecorView();
        idleFor(500);
        for (int i = 0; i < 30 && root.findViewById(R.id.snackbar_text) == null; i++) {
            idleFor(100);
        }
        String text = text(root, R.id.snackbar_text);
        // A snackbar shown while another is up waits in a queue that holds it only weakly, and a
        // garbage collection then drops it; so the next one must not have to wait for this one.
        for (int i = 0; i < 40 && root.findViewById(R.id.snackbar_text) != null; i++) {
            idleFor(100);
        }
        return text;
    }

    /** The text of the ACTION_SEND a share chooser wraps. */
    static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The last text the newest TextToSpeech spoke. */
    static String spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }
}
