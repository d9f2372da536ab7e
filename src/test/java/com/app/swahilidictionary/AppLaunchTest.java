package com.app.swahilidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.swahilidictionary.yoruba_act.spn_HomeActivity;
import com.translate.englishtoswahilidictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app started as its host starts it: the launcher activity from the manifest, on to home. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launcherOpensSplashThenHomeShowsWordsAndQuote() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(spn_HomeActivity.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(spn_HomeActivity.class, next).setup().get();
        TextView quote = home.findViewById(R.id.qoutes_txt);
        for (int i = 0; i < 100 && quote.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String english = ((TextView) home.findViewById(R.id.english_word)).getText().toString();
        String meaning = ((TextView) home.findViewById(R.id.eng_hindi_txt)).getText().toString();
        String swahili = ((TextView) home.findViewById(R.id.hindi_word)).getText().toString();
        String swahiliEnglish = ((TextView) home.findViewById(R.id.hindi_eng_txt)).getText().toString();
        System.out.println("Home shows:\n  English word: " + english + " = " + meaning.trim()
                + "\n  Swahili word: " + swahili + " = " + swahiliEnglish
                + "\n  Quote: " + quote.getText());
        assertFalse(english.isEmpty());
        assertFalse(swahili.isEmpty());
        assertFalse(quote.getText().toString().isEmpty());
    }
}
