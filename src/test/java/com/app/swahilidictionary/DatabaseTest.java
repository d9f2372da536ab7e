package com.app.swahilidictionary;

import static org.junit.Assert.assertEquals;

import com.app.swahilidictionary.model.WordItem;
import com.app.swahilidictionary.yoruba_utils.DictionaryDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dictionary lookups the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    // A translation saved as the translator saves it is found by its words; an unknown word gives a real entry.
    @Test
    public void findWordFindsSavedTranslationAndFallsBackToAnEntry() {
        DictionaryDatabaseHelper db = TestSupport.database();
        String id = String.valueOf(System.currentTimeMillis());
        db.insertWord(new WordItem(id, "Good Night", "usiku mwema", "", "1", "Good Night"));
        WordItem saved = db.findWord("good night");
        assertEquals(id, saved.getKey());
        assertEquals("usiku mwema", saved.getSwahili());
        assertEquals("1", saved.getFavourite());
        WordItem other = db.findWord("no such word");
        assertEquals(other.getKey(), db.findWord(other.getEnglish().toLowerCase()).getKey());
    }
}
