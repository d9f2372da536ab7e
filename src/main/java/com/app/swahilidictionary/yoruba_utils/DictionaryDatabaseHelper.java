package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.swahilidictionary.Constants;
import com.app.swahilidictionary.customads.DebugLog;
import com.app.swahilidictionary.model.ExampleItem;
import com.app.swahilidictionary.model.WordItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves the copied-in word and sentence tables. Every query reads columns by position, so SELECT
 * * depends on the stored column order.
 */
public final class DictionaryDatabaseHelper extends SQLiteOpenHelper {
   private final Context context;

   private static int dbVersion = 1;
   /**
    * The language constant doubles as the file name, so the helper, getDatabaseFile and
    * deleteDatabase all refer to the same file.
    */
   private static final String databaseName = Constants.language;

   private static String wordTableName = "engWord";

   private static String sentenceTableName = "sentenseList";

   private static String engWordColumn = "engWords";

   private static String favColumn = "isFav";

   static {
      new DictionaryDatabaseHelper.ConstructorGuard((DefaultConstructorMarker)null);
   }

   public DictionaryDatabaseHelper(Context context) {
      super(context, databaseName, null, dbVersion);
      this.context = context;
   }

   // Copies the bundled database into place on first use.
   public final void prepareDatabase() {
      // This must run before any getWritableDatabase call. Otherwise the helper creates an empty
      // file with no tables, the file then exists, and the copy is skipped.
      this.copyDatabaseIfMissing();
      File dbFile = this.getDatabaseFile();
      dbFile.exists();
   }

   public final void insertWord(WordItem data) {
      // engExplanations is always stored as an empty string. String.valueOf turns a null object
      // field into the text "null" rather than SQL NULL.
      String query = "INSERT into " + wordTableName + " (_id,engWord,explanations,engExplanations,isFav) VALUES( ?,?,?,'',?)";
      SQLiteDatabase db = this.getWritableDatabase();
      // rawQuery runs its statement lazily, when the cursor is first read. The moveToFirst below
      // is what performs the insert, and no rows come back.
      Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(data.getId()), String.valueOf(data.getEngWord()), String.valueOf(data.getExplanations()), String.valueOf(data.getIsFav())});

      try {
         if (cursor.moveToFirst()) {
            do {
               String engWord = cursor != null ? cursor.getString(1) : null;
               DebugLog.log("db", "SELECTED GET " + engWord + " :: " + (cursor != null ? cursor.getString(2) : null) + " ::" + (cursor != null ? cursor.getString(3) : null));
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // This closes the helper's shared handle. The next getWritableDatabase call opens it again.
      db.close();
   }

   public final void updateFavorite(String wordId, String flag) {
      // getFavorites selects isFav = 1, so passing "1" puts the word in that list.
      String query = "UPDATE " + wordTableName + " SET " + favColumn + " = ? WHERE  _id = ?";
      SQLiteDatabase db = this.getWritableDatabase();

      // As with insertWord, the update takes effect when moveToFirst reads the cursor.
      Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(flag), wordId});

      try {
         if (cursor.moveToFirst()) {
            do {
               String engWord = cursor != null ? cursor.getString(1) : null;
               DebugLog.log("db", "SELECTED GET " + engWord + " :: " + (cursor != null ? cursor.getString(2) : null) + " ::" + (cursor != null ? cursor.getString(3) : null));
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

   }

   public final WordItem findWord(String strId) {
      // The argument is matched against engWords, not _id. With no wildcard added, this is a
      // whole-value match, ASCII case-insensitive, but any % or _ inside strId still acts as a
      // wildcard.
      String query = "SELECT * FROM " + wordTableName + " WHERE " + engWordColumn + " LIKE ? LIMIT 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[]{strId});
      ArrayList list = new ArrayList();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor != null ? cursor.getString(0) : null;
               String engWord = cursor != null ? cursor.getString(1) : null;
               String explanations = cursor != null ? cursor.getString(2) : null;
               String engExplanations = cursor != null ? cursor.getString(3) : null;
               String isFav = cursor != null ? cursor.getString(4) : null;
               // The word table needs at least six columns for index 5 to be read.
               String extra = cursor != null ? cursor.getString(5) : null;
               DebugLog.log("db", "SELECTED GET " + engWord + " ==" + id + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
               // WordItem takes the sixth column before isFav, which is not the order the columns
               // are read in.
               list.add(new WordItem(id, engWord, explanations, engExplanations, extra, isFav));
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      // Falls back to a random word when nothing matched.
      try {
         WordItem w= (WordItem) list.get(0);
         return w;
      } catch (Exception e) {
         e.printStackTrace();
         WordItem word =this.getRandomWord();
         return word;
      }
   }

   public final File getDatabaseDir() {
      // getDatabaseFile builds on this directory, and copyDatabaseIfMissing both checks and writes
      // here. It is the directory where SQLiteOpenHelper looks for databaseName.
      return this.context.getDatabasePath(databaseName).getParentFile();
   }

   public final ArrayList<WordItem> getFavorites() {
      // There is no LIMIT, so every favourite row is loaded.
      String query = "SELECT * FROM " + wordTableName + " WHERE " + favColumn + " = 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, (String[])null);
      ArrayList<WordItem> word = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String wordId = cursor != null ? cursor.getString(0) : null;
               String engWord = cursor != null ? cursor.getString(1) : null;
               String explanations = cursor != null ? cursor.getString(2) : null;
               String engExplanations = cursor != null ? cursor.getString(3) : null;
               String isFav = cursor != null ? cursor.getString(4) : null;
               String extra = cursor != null ? cursor.getString(5) : null;
               DebugLog.log("db", "SELECTED GET " + engWord + " ==" + wordId + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
               word.add(new WordItem(wordId, engWord, explanations, engExplanations, extra, isFav));
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return word;
   }

   public final ArrayList<ExampleItem> searchSentences(String searchStr) {
      SQLiteDatabase db = this.getWritableDatabase();
      String query = "SELECT * FROM " + sentenceTableName + " WHERE english LIKE ? LIMIT 10";
      // The term is wrapped in % on both sides, so "cat" also matches "concatenate". Only the
      // first 10 matches come back.
      Cursor cursor = db.rawQuery(query, new String[]{"%" + searchStr + "%"});
      // getCount forces the query to run before the loop.
      Log.e("query", query + "=>" + cursor.getCount());

      ArrayList<ExampleItem> items = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               // Sentence rows are read as id, english, translation, source by position.
               String id = cursor != null ? cursor.getString(0) : null;
               String eng = cursor != null ? cursor.getString(1) : null;
               String swahili = cursor != null ? cursor.getString(2) : null;
               String source = cursor != null ? cursor.getString(3) : null;
               DebugLog.log("db", "SELECTEDSQL " + id + " :: " + eng + " :: " + swahili + "::" + source + " :: ");
               ExampleItem exampleItem = new ExampleItem(id, eng, swahili, source);
               items.add(exampleItem);
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return items;
   }

   public final ArrayList<ExampleItem> searchSentencesByPrefix(String searchStr) {
      SQLiteDatabase db = this.getWritableDatabase();
      String query = "SELECT * FROM " + sentenceTableName + " WHERE english LIKE ? LIMIT 40";
      // This matches only sentences starting with the term, up to 40.
      Cursor cursor = db.rawQuery(query, new String[]{searchStr + "%"});
      Log.e("query", query + "=>" + cursor.getCount());

      ArrayList<ExampleItem> items = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor != null ? cursor.getString(0) : null;
               String eng = cursor != null ? cursor.getString(1) : null;
               String swahili = cursor != null ? cursor.getString(2) : null;
               String source = cursor != null ? cursor.getString(3) : null;
               DebugLog.log("db", "SELECTEDSQL " + id + " :: " + eng + " :: " + swahili + "::" + source + " :: ");
               ExampleItem exampleItem = new ExampleItem(id, eng, swahili, source);
               items.add(exampleItem);
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return items;
   }

   public final ArrayList<WordItem> searchWordsByPrefix(String prefix) {
      String query = "SELECT * FROM " + wordTableName + " WHERE " + engWordColumn + " LIKE ? LIMIT 20";
      SQLiteDatabase db = this.getWritableDatabase();
      // For example, "ab" becomes "ab%", which matches words starting with "ab", up to 20 rows.
      Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
      ArrayList<WordItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor != null ? cursor.getString(0) : null;
               DebugLog.log("db", "RSS GET " + id);
               String eng_name = cursor != null ? cursor.getString(1) : null;
               String explanations = cursor != null ? cursor.getString(2) : null;
               String engExplanations = cursor != null ? cursor.getString(3) : null;
               String isFav = cursor != null ? cursor.getString(4) : null;
               String extra = cursor != null ? cursor.getString(5) : null;
               DebugLog.log("db", "SELECTED GET " + eng_name + " ==" + id + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
               WordItem data = new WordItem(id, eng_name, explanations, engExplanations, extra, isFav);
               list.add(data);
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return list;
   }

   public final WordItem getRandomWord() {
      // RANDOM() orders the whole table on each call, then one row is kept.
      String query = "SELECT * FROM " + wordTableName + " ORDER BY RANDOM() LIMIT 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[0]);
      ArrayList list = new ArrayList();

      try {
         if (cursor.moveToFirst()) {
            do {
               String wordId = cursor != null ? cursor.getString(0) : null;
               String engWord = cursor != null ? cursor.getString(1) : null;
               String explanations = cursor != null ? cursor.getString(2) : null;
               String engExplanations = cursor != null ? cursor.getString(3) : null;
               String isFav = cursor != null ? cursor.getString(4) : null;
               String extra = cursor != null ? cursor.getString(5) : null;
               DebugLog.log("db", "SELECTED GET " + engWord + " ==" + wordId + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
               WordItem word = new WordItem(wordId, engWord, explanations, engExplanations, extra, isFav);
               list.add(word);
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      // An empty word table makes this throw IndexOutOfBoundsException, including when findWord
      // falls back here. It never returns null.
      return (WordItem)list.get(0);
   }

   public final ArrayList<ExampleItem> getRandomSentences() {
      SQLiteDatabase db = this.getWritableDatabase();
      String query = "SELECT * FROM " + sentenceTableName + " ORDER BY RANDOM() LIMIT 10";
      Log.e("query", "=>" + query);

      Cursor cursor = db.rawQuery(query, (String[])null);
      ArrayList<ExampleItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor != null ? cursor.getString(0) : null;
               String eng = cursor != null ? cursor.getString(1) : null;
               String swahili = cursor != null ? cursor.getString(2) : null;
               String source = cursor != null ? cursor.getString(3) : null;
               DebugLog.log("db", "SELECTEDSQL " + id + " :: " + eng + " :: " + swahili + "::" + source + " :: ");
               ExampleItem exampleItem = new ExampleItem(id, eng, swahili, source);
               list.add(exampleItem);
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return list;
   }

   public final ArrayList<WordItem> getRandomWords() {
      String query = "SELECT * FROM " + wordTableName + " ORDER BY RANDOM() LIMIT 10";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[0]);
      ArrayList<WordItem> words = new ArrayList<>();

      try {
         if (cursor == null) {
            return words;
         }

         // An empty result returns the empty list. The finally block still closes the cursor.
         if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            return words;
         }

         boolean hasFirst = cursor.moveToFirst();
         if (!hasFirst) {
            return words;
         }

         do {
            String wordId = cursor != null ? cursor.getString(0) : null;
            String engWord = cursor != null ? cursor.getString(1) : null;
            String explanations = cursor != null ? cursor.getString(2) : null;
            String engExplanations = cursor != null ? cursor.getString(3) : null;
            String isFav = cursor != null ? cursor.getString(4) : null;
            String extra = cursor != null ? cursor.getString(5) : null;
            DebugLog.log("db", "SELECTED GET " + engWord + " ==" + wordId + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
            WordItem word = new WordItem(wordId, engWord, explanations, engExplanations, extra, isFav);
            words.add(word);
         } while(cursor.moveToNext());
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

      }

      return words;
   }

   public final File getDatabaseFile() {
      // The databases directory plus "/" plus the name, the path the helper opens.
      String path = (new StringBuilder()).append(this.getDatabaseDir().toString()).append("/").append(databaseName).toString();
      return new File(path);
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
      // Since onCreate builds nothing, after this delete only copyDatabaseIfMissing puts the
      // tables back. This runs only once dbVersion is raised above the installed version.
      this.context.deleteDatabase(databaseName);
      this.onCreate(db);
   }

   public final void copyDatabaseIfMissing() {
      // The copy happens only when no file exists. An existing file is kept as is, even if the
      // bundled copy differs.
      if (!this.getDatabaseFile().exists()) {
         DatabaseCopier.copyDatabase(this.context.getApplicationContext(), Constants.fontFileName, this.getDatabaseDir().getAbsolutePath());
      }

   }

   public static final class ConstructorGuard {
      private ConstructorGuard() {
      }

      public ConstructorGuard(DefaultConstructorMarker marker) {
         this();
      }
   }
}
