/*
 * Gives the app access to a prebuilt SQLite dictionary of words and example sentences.
 * prepareDatabase copies the bundled file into the databases directory if it is not there yet, and
 * every query then goes through the helper's writable connection. Word rows become WordItem
 * objects and sentence rows become ExampleItem objects, read by column position. Favorites are a
 * flag column on word rows: updateFavorite writes it and getFavorites reads it. The copy must
 * happen before the first query, because onCreate builds no tables.
 */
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

import java.io.File;
import java.util.ArrayList;

public final class DictionaryDatabaseHelper extends SQLiteOpenHelper {
   private final Context context;

   /**
    * Passed to SQLiteOpenHelper. When an installed file reports a lower version, opening it calls
    * onUpgrade, which deletes the file.
    */
   private static int dbVersion = 1;
   /**
    * Doubles as the file name inside the databases directory, so the helper, getDatabaseFile and
    * onUpgrade all refer to the same file through it.
    */
   private static final String databaseName = Constants.language;

   /**
    * The table and column names are concatenated into the SQL text rather than bound as arguments,
    * so they must stay valid SQLite identifiers.
    */
   private static String wordTableName = "engWord";

   private static String sentenceTableName = "sentenseList";

   private static String engWordColumn = "engWords";

   private static String favColumn = "isFav";

   public DictionaryDatabaseHelper(Context context) {
      // The null factory gives default cursors. SQLiteOpenHelper does not open the file here; it
      // opens it on the first getWritableDatabase call.
      super(context, databaseName, null, dbVersion);
      this.context = context;
   }

   // Copies the bundled database into place on first use.
   public final void prepareDatabase() {
      // Must run before any query method, or the helper opens a file that has no dictionary
      // tables.
      this.copyDatabaseIfMissing();
   }

   public final void insertWord(WordItem data) {
      // Binds four values in column order: id, word, explanations and favorite flag.
      // engExplanations is always stored as an empty string.
      String query = "INSERT into " + wordTableName + " (_id,engWord,explanations,engExplanations,isFav) VALUES( ?,?,?,'',?)";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(data.getId()), String.valueOf(data.getEngWord()), String.valueOf(data.getExplanations()), String.valueOf(data.getIsFav())});

      try {
         // An INSERT returns no rows, so this loop only logs if the cursor happens to hold any.
         if (cursor.moveToFirst()) {
            do {
               String engWord = cursor.getString(1);
               DebugLog.log("db", "SELECTED GET " + engWord + " :: " + cursor.getString(2) + " ::" + cursor.getString(3));
            } while(cursor.moveToNext());
         }
      } finally {
         try {
            cursor.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Closes the shared connection. The next getWritableDatabase call on this helper reopens it.
      db.close();
   }

   public final void updateFavorite(String wordId, String flag) {
      // Both values are bound as text, so flag is compared with, and stored into, isFav exactly as
      // the caller passes it; the row is picked by its _id.
      String query = "UPDATE " + wordTableName + " SET " + favColumn + " = ? WHERE  _id = ?";
      SQLiteDatabase db = this.getWritableDatabase();

      Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(flag), wordId});

      try {
         if (cursor.moveToFirst()) {
            do {
               String engWord = cursor.getString(1);
               DebugLog.log("db", "SELECTED GET " + engWord + " :: " + cursor.getString(2) + " ::" + cursor.getString(3));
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
      // No wildcards are added, so LIKE matches the whole stored word, ignoring ASCII case under
      // SQLite's default rules: "Water" finds "water". A % or _ inside strId still acts as a
      // wildcard.
      String query = "SELECT * FROM " + wordTableName + " WHERE " + engWordColumn + " LIKE ? LIMIT 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[]{strId});
      ArrayList<WordItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               // Relies on the table's column order: 0 id, 1 word, 2 explanations, 3
               // engExplanations, 4 favorite flag, 5 passed on as extra.
               String id = cursor.getString(0);
               String engWord = cursor.getString(1);
               String explanations = cursor.getString(2);
               String engExplanations = cursor.getString(3);
               String isFav = cursor.getString(4);
               String extra = cursor.getString(5);
               DebugLog.log("db", "SELECTED GET " + engWord + " ==" + id + " ::" + explanations + " :: " + engExplanations + " :: " + isFav);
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
         // An empty list makes get(0) throw IndexOutOfBoundsException, so a miss never returns
         // null. The caller cannot tell a miss from a hit.
         return list.get(0);
      } catch (Exception e) {
         e.printStackTrace();
         // If the word table is empty, this call throws too, and that exception leaves findWord
         // uncaught.
         return this.getRandomWord();
      }
   }

   public final File getDatabaseDir() {
      // getDatabaseFile builds on this directory, and copyDatabaseIfMissing both checks and writes
      // here. It is the directory where SQLiteOpenHelper looks for databaseName.
      return this.context.getDatabasePath(databaseName).getParentFile();
   }

   /**
    * Returns every flagged row with no limit, and an empty list when none are flagged.
    */
   public final ArrayList<WordItem> getFavorites() {
      // A word is listed only if the value updateFavorite stored compares equal to 1 here.
      String query = "SELECT * FROM " + wordTableName + " WHERE " + favColumn + " = 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, null);
      ArrayList<WordItem> word = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String wordId = cursor.getString(0);
               String engWord = cursor.getString(1);
               String explanations = cursor.getString(2);
               String engExplanations = cursor.getString(3);
               String isFav = cursor.getString(4);
               String extra = cursor.getString(5);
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
      Cursor cursor = db.rawQuery(query, new String[]{"%" + searchStr + "%"});
      // getCount forces the query to run, so the logged count is the number of rows actually
      // returned (at most 10).
      Log.e("query", query + "=>" + cursor.getCount());

      ArrayList<ExampleItem> items = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor.getString(0);
               String eng = cursor.getString(1);
               String swahili = cursor.getString(2);
               String source = cursor.getString(3);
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
      Cursor cursor = db.rawQuery(query, new String[]{searchStr + "%"});
      Log.e("query", query + "=>" + cursor.getCount());

      ArrayList<ExampleItem> items = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor.getString(0);
               String eng = cursor.getString(1);
               String swahili = cursor.getString(2);
               String source = cursor.getString(3);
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
      // Same prefix anchoring with a cap of 20. An empty prefix returns the first 20 rows SQLite
      // yields.
      Cursor cursor = db.rawQuery(query, new String[]{prefix + "%"});
      ArrayList<WordItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor.getString(0);
               DebugLog.log("db", "RSS GET " + id);
               String eng_name = cursor.getString(1);
               String explanations = cursor.getString(2);
               String engExplanations = cursor.getString(3);
               String isFav = cursor.getString(4);
               String extra = cursor.getString(5);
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
      // ORDER BY RANDOM() shuffles the whole table before LIMIT takes one row, so the cost grows
      // with the table size.
      String query = "SELECT * FROM " + wordTableName + " ORDER BY RANDOM() LIMIT 1";
      SQLiteDatabase db = this.getWritableDatabase();
      Cursor cursor = db.rawQuery(query, new String[0]);
      ArrayList<WordItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String wordId = cursor.getString(0);
               String engWord = cursor.getString(1);
               String explanations = cursor.getString(2);
               String engExplanations = cursor.getString(3);
               String isFav = cursor.getString(4);
               String extra = cursor.getString(5);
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

      // Throws IndexOutOfBoundsException when the table has no rows. findWord's fallback passes
      // that exception on to its own caller.
      return list.get(0);
   }

   public final ArrayList<ExampleItem> getRandomSentences() {
      SQLiteDatabase db = this.getWritableDatabase();
      // Each row appears at most once per call, so the ten sentences never repeat within one
      // result.
      String query = "SELECT * FROM " + sentenceTableName + " ORDER BY RANDOM() LIMIT 10";
      Log.e("query", "=>" + query);

      Cursor cursor = db.rawQuery(query, null);
      ArrayList<ExampleItem> list = new ArrayList<>();

      try {
         if (cursor.moveToFirst()) {
            do {
               String id = cursor.getString(0);
               String eng = cursor.getString(1);
               String swahili = cursor.getString(2);
               String source = cursor.getString(3);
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
         // Both early returns still pass through the finally block that closes the cursor.
         if (cursor == null) {
            return words;
         }

         // An empty result returns the empty list before the row loop runs.
         if (cursor.getCount() <= 0 || !cursor.moveToFirst()) {
            return words;
         }

         do {
            String wordId = cursor.getString(0);
            String engWord = cursor.getString(1);
            String explanations = cursor.getString(2);
            String engExplanations = cursor.getString(3);
            String isFav = cursor.getString(4);
            String extra = cursor.getString(5);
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
      return new File(this.getDatabaseDir() + "/" + databaseName);
   }

   /**
    * Creates nothing, so a file the helper makes on its own has no tables. The schema comes only
    * from the copied file.
    */
   @Override
   public void onCreate(SQLiteDatabase db) {
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion,int newVersion) {
      // Removes the file by the same name the helper opened. onCreate then adds no tables to the
      // connection it was given.
      this.context.deleteDatabase(databaseName);
      this.onCreate(db);
   }

   public final void copyDatabaseIfMissing() {
      // Only checks that the file exists. An existing file is never overwritten, so stored
      // favorites survive later calls.
      if (!this.getDatabaseFile().exists()) {
         // Hands DatabaseCopier the source named by Constants.fontFileName, the application
         // context and the absolute path of the directory from getDatabaseDir.
         DatabaseCopier.copyDatabase(this.context.getApplicationContext(), Constants.fontFileName, this.getDatabaseDir().getAbsolutePath());
      }

   }
}
