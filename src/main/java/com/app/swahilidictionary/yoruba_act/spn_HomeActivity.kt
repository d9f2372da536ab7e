/*
 * Runs the dictionary home screen. onCreate creates the share helper and the text-to-speech
 * engine, then initAll fills the two random-word cards, starts a background load of a random
 * quote, wires every tile and button, and attaches a watcher to the search box; ads are set up
 * last. Typing in the search box queries the database by prefix and shows the results list, and
 * clearing it hides the list again. The swahiliWord field is written by refreshHindiWord and read
 * later by click handlers. The tts engine lives from onCreate to onDestroy, and its language is
 * set in onInit.
 */
package com.app.swahilidictionary.yoruba_act

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.ViewIds
import com.app.swahilidictionary.adapter.WordListAdapter
import com.app.swahilidictionary.customads.AdHelper
import com.app.swahilidictionary.customads.DebugLog
import com.app.swahilidictionary.model.AuthorEntry
import com.app.swahilidictionary.model.WordItem
import com.app.swahilidictionary.model.QuoteList
import com.app.swahilidictionary.view.CustomSquareLayout
import com.app.swahilidictionary.yoruba_utils.AdsManager
import com.app.swahilidictionary.yoruba_utils.AnimationUtils
import com.app.swahilidictionary.yoruba_utils.AppContextHolder
import com.app.swahilidictionary.yoruba_utils.ShareHelper
import com.app.swahilidictionary.yoruba_utils.SnackbarHelper
import com.google.gson.Gson
import com.translate.englishtoswahilidictionary.R

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale
import java.util.Random

class spn_HomeActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Holds the word shown on the second random-word card. Click handlers read its explanation, so
     * refreshHindiWord must have run before they fire, which initAll ensures.
     */
    var swahiliWord: WordItem? = null
        private set


    /**
     * Created in onCreate and released in onDestroy; it is usable only after onInit reports
     * success.
     */
    private var tts: TextToSpeech? = null
    var shareHelper: ShareHelper? = null
        private set

    /**
     * Assigned in onCreate only after initAll returns, so nothing run during initAll may touch it.
     * The listeners set up there read it only when clicked.
     */
    lateinit var ads: AdsManager
    /**
     * Casts the application context to the app's own Application subclass; a different Application
     * class would make this throw ClassCastException.
     */
    fun Context.getApp(): MainApplicationClass {
        return applicationContext as MainApplicationClass
    }

    /**
     * Linear scan that returns the name of the first author whose id equals str, or an empty
     * string when none matches, so a quote with an unknown author ends with a bare "-".
     */
    fun findAuthorName(authorlist: List<AuthorEntry>, str: String): String {
        for (author in authorlist) {
            if (author.id == str) {
                return author.name
            }
        }
        return ""
    }

    fun showSearchResults(str: String) {
        // Runs a new prefix query on every call, once per text change, and the !! makes a null
        // helper or result throw.
        val wordList = getApp().dbHelper?.searchWordsByPrefix(str)!!

        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerview)
        // A new layout manager and adapter are installed on each search, replacing the previous
        // results entirely.
        recyclerView?.setLayoutManager(LinearLayoutManager(getApp()))
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setAdapter(WordListAdapter(wordList, this))
    }

    // Returns the text between the first "]" and the "[/]" marker
    fun extractWord(str: String): String {
        try {
            // Example: for "[s]word[/]", indexOf("]") is 2, so the start is 3; "[/]" is at 7,
            // giving "word". If "[/]" is absent its index is -1 and substring throws, which falls
            // through to the fixed message below.
            return str.substring(
                str.indexOf("]") + 1,
                str.indexOf("[/]")
            )
        } catch (e: Exception) {
            return "this Word Can't be Speaking"
        }
    }


    fun speakText(speak: String) {
        Log.e("speak", "=>$speak")

        // The four-argument speak overload exists only from API 21, so older devices skip speech.
        // QUEUE_FLUSH drops any utterance still playing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tts!!.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>$speak")
        }
    }




    override fun onBackPressed() {
        val editText = findViewById<EditText>(ViewIds.searchEdt)
        // Back first clears a non-empty search. Next it pops the fragment back stack while more
        // than one entry is left, and only then asks to exit.
        if (editText.text.length > 0) {
            editText.text.clear()
        } else if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            showExitDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_main)

        shareHelper = ShareHelper(this)
        // Passing this as the listener means onInit is called once the engine finishes starting.
        tts = TextToSpeech(this, this)
        AppContextHolder(this)
        // Must follow setContentView, because it looks up views from activity_main.
        initAll()

        ads = AdsManager(this)
        AdHelper.init(this)
        ads.showTopBanner(findViewById<FrameLayout>(ViewIds.fbadsMaiUp))
        ads.loadInterstitial()
        ads.loadRewardedAd()
        ads.loadNativeAd()
        ads.showBanner(findViewById<FrameLayout>(ViewIds.fbadsMaiMainAd))
    }

    override fun onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        super.onDestroy()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech uses US English; if the data is missing or unsupported this only logs, and
            // later speak calls are still made.
            val result = tts!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun loadQuote() {
        object : AsyncTask<String, String, String>() {
            protected override fun doInBackground(vararg voids: String): String {
                Log.e("qoutes", "=>doInBackground")

                // Reads the whole q.json asset as UTF-8 text off the main thread, then Gson maps
                // it to a QuoteList holding quotes and authors.
                val inputStream = application?.assets?.open("q.json")
                val reader = inputStream?.let { BufferedReader(InputStreamReader(it, Charsets.UTF_8), DEFAULT_BUFFER_SIZE) }
                val json = reader.use { it?.readText() }
                val quoteData = Gson().fromJson(json, QuoteList::class.java)
                val qoutesList = quoteData.quotes
                // The index is drawn from 0 to 1508 regardless of the list's size, so the asset
                // must hold at least 1509 quotes or the lookup below throws.
                val randomIndex = Random().nextInt(1509)
                val item = qoutesList[randomIndex]
                // Result shape: left quote mark, quote text, right quote mark, a space and
                // newline, then "-" and the author name looked up by the quote's authorId.
                val str = getString(R.string.left_qotes) + item.text +
                        getString(R.string.right_qotes) + " \n" + "-" + findAuthorName(
                    quoteData.authors, item.authorId
                )
                return str
            }

            /**
             * Runs on the main thread, so it is the place where the view can be updated with the
             * built string.
             */
            override fun onPostExecute(s: String?) {
                super.onPostExecute(s)
                val textView = findViewById<TextView>(ViewIds.qoutes_txt)
                textView.text = s
                Log.e("qoutes", "=>$s")
            }

            override fun onPreExecute() {
                super.onPreExecute()
                Log.e("qoutes", "=>PreExe")

            }
        }.execute()
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = findViewById<EditText>(ViewIds.searchEdt)
        // Uses the search field's window token; HIDE_NOT_ALWAYS hides the keyboard only if it was
        // not forced open.
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    fun setupClickListeners() {
        // The two learn-words tiles open the same activity and differ only in the "selection"
        // extra, sent as the string "false" or "true" rather than a boolean.
        findViewById<RelativeLayout>(ViewIds.sqare_hindi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@spn_HomeActivity,
                        Spn_LearnWordsActivity::class.java
                    ).putExtra("selection", false.toString())
                )
                ads.showInterstitial()
            }
        })

        findViewById<RelativeLayout>(ViewIds.sqare_english).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@spn_HomeActivity,
                        Spn_LearnWordsActivity::class.java
                    ).putExtra("selection", true.toString())
                )
                AnimationUtils.animationV2.resetAnimation(this@spn_HomeActivity)
                ads.showInterstitial()
            }
        })

        findViewById<ImageView>(ViewIds.search_clear_img).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // Clearing the text also fires the search watcher, which hides the results list.
                var editText = findViewById<EditText>(ViewIds.searchEdt)
                editText.text.clear()
                hideKeyboard()
                AnimationUtils.animationV2.resetAnimation(this@spn_HomeActivity)
            }
        })

        findViewById<CustomSquareLayout>(ViewIds.online_square).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@spn_HomeActivity, Spn_TransActivity::class.java))
                AnimationUtils.animationV2.resetAnimation(this@spn_HomeActivity)
                ads.showInterstitial()
            }
        })

        findViewById<CustomSquareLayout>(ViewIds.sentense_square).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@spn_HomeActivity, Spn_SentencesActivity::class.java))
                ads.showInterstitial()
            }
        })
        // Opens the detail screen for whatever text the first word card shows right now.
        findViewById<RelativeLayout>(ViewIds.english_random_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@spn_HomeActivity,
                        Spn_DetailActivity::class.java
                    ).putExtra(
                        "selectedword",
                        findViewById<TextView>(ViewIds.english_word).text?.toString()!!
                    )
                )
                ads.showInterstitial()
            }
        })

        findViewById<RelativeLayout>(ViewIds.hindi_random_word).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // first part of the explanation, before the \u0002 separator
                var word = swahiliWord?.explanation!!.split("\u0002").get(0)
                DebugLog.log("hindi Click", "::$word")

                startActivity(
                    Intent(
                        this@spn_HomeActivity,
                        Spn_DetailActivity::class.java
                    ).putExtra("selectedword", word)
                )
                ads.showInterstitial()

            }
        })


        findViewById<CustomSquareLayout>(ViewIds.fav_square).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(
                        this@spn_HomeActivity,
                        spn_FavouriteActivity::class.java
                    )
                )
                ads.loadInterstitial()
            }
        })

        findViewById<TextView>(ViewIds.english_word).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val text = findViewById<TextView>(ViewIds.english_word).text
                    ?.toString()!!
                extractWord(text)
                ads.showInterstitial()
            }
        })

        findViewById<TextView>(ViewIds.refresh_hindi_word).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                refreshHindiWord()

            }
        })

        findViewById<TextView>(ViewIds.refresh_english_word).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                refreshEnglishWord()
            }
        })

        findViewById<CustomSquareLayout>(ViewIds.rate_square).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // A new ShareHelper is built on each click rather than using the shareHelper
                // field.
                ShareHelper(this@spn_HomeActivity).openAppStorePage()
            }
        })
        findViewById<ImageView>(ViewIds.copy_qoute).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Copies the quote card's current text and shows confirmation anchored to the
                // tapped view.
                ShareHelper(this@spn_HomeActivity).copyToClipboardWithSnackbar(
                    findViewById<TextView>(ViewIds.qoutes_txt)?.text?.toString(),
                    view
                )
            }
        })
        findViewById<ImageView>(ViewIds.share_img).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ShareHelper(this@spn_HomeActivity).shareText(
                    findViewById<TextView>(ViewIds.qoutes_txt)?.text?.toString()
                )
            }
        })

        findViewById<CustomSquareLayout>(ViewIds.share_square).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ShareHelper(this@spn_HomeActivity).shareText(
                    "${getString(R.string.app_name)}\n${ShareHelper.buildPlayStoreUrl(
                        this@spn_HomeActivity
                    )}"
                )
            }

        })

        findViewById<CustomSquareLayout>(ViewIds.more_square).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ShareHelper(this@spn_HomeActivity).openDeveloperPage()
                }

        })
    }


    /**
     * Builds the exit dialog with no title and a transparent window so only the custom layout is
     * drawn; it can be cancelled with Back or an outside tap.
     */
    fun showExitDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_layout)
        val btnOk = dialog.findViewById<TextView>(R.id.dialog_no)
        // The "no" button only dismisses; the dialog is passed in so the listener can close it.
        btnOk?.setOnClickListener(DismissDialogListener(dialog))
        val btnYes = dialog.findViewById<TextView>(R.id.dialog_yes)
        btnYes?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                finishAffinity()
            }
        })
        val btnFeedback = dialog.findViewById<TextView>(R.id.dialog_feedback)
        btnFeedback?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                shareHelper?.openAppStorePage()
            }

        })

        var adContainer = dialog.findViewById<FrameLayout>(R.id.exitadcontainer)
        // Places a banner inside the dialog before it is shown.
        ads.showBanner(adContainer)
        dialog.show()
    }

    /**
     * Nested, not inner, so it holds only the dialog and no reference to the activity.
     */
    private class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    fun  refreshEnglishWord(){
        // Fetches one random entry and fills the first card; the !! throws if the helper or the
        // result is null.
        val randomWord=getApp().dbHelper?.randomWord!!
        findViewById<TextView>(ViewIds.english_word).text=randomWord.english
        // The [s] and [/] markers become line breaks, so "[s]mbwa[/]" displays as "\nmbwa\n".
        findViewById<TextView>(ViewIds.eng_hindi_txt).text=(randomWord.explanation?.replace("[s]","\n")?.replace("[/]","\n"))
        // Each refresh replaces these listeners, and each new one captures the word just loaded. A
        // tap speaks the text that extractWord pulls from between the markers.
        findViewById<TextView>(ViewIds.eng_hindi_txt).setOnClickListener(View.OnClickListener {
            speakText(extractWord(randomWord.explanation!!))
        })
        findViewById<TextView>(ViewIds.fav_eng_hindi_fav_more_txt).setOnClickListener(View.OnClickListener {
            // Marks this word as a favourite by writing "1" to its row, keyed by id; the !!
            // requires the row to have an id.
            getApp().dbHelper?.updateFavorite(randomWord.id!!, "1")
            SnackbarHelper.showCopiedSnackbar(this,it,"Favourited Successfully")
        })
        DebugLog.log("explanation","=>${randomWord.explanation!!.split("\u0002").get(0)} :: ${randomWord.explanation}")

    }
    fun  refreshHindiWord(){
        // Stored in the field rather than a local so the card's click handler, set up elsewhere,
        // sees the current word.
        swahiliWord=getApp().dbHelper?.randomWord as WordItem
        findViewById<TextView>(ViewIds.hindi_word)?.text=swahiliWord?.explanation!!
        DebugLog.log("HINDI :","::${swahiliWord?.english} :: ${swahiliWord?.hindi} :: ${swahiliWord?.explanation}")
        findViewById<TextView>(ViewIds.hindi_eng_txt)?.text=swahiliWord?.english!!
        findViewById<TextView>(ViewIds.hindi_eng_txt).setOnClickListener(View.OnClickListener {
            speakText( swahiliWord?.explanation!!.split("\u0002").get(0))
        })
        findViewById<TextView>(ViewIds.fav_hindi_eng_fav_more_txt).setOnClickListener(View.OnClickListener { })
        DebugLog.log("explanation","=>${swahiliWord?.explanation!!.split("\u0002").get(0)} :: ${swahiliWord?.explanation}")
    }

    fun refreshWords(){
        refreshEnglishWord()
        refreshHindiWord()
    }
    /**
     * Order matters: the words and quote are loaded before any listeners, and the search watcher
     * is attached last.
     */
    fun initAll(){
        refreshWords()
        loadQuote()
        setupClickListeners()

        findViewById<EditText>(ViewIds.searchEdt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the clear icon while there is text. When the text is empty it hides the
                // icon and the list and drops focus, which happens before afterTextChanged runs.
                if (s!!.isNotEmpty()) {
                    findViewById<ImageView>(ViewIds.search_clear_img).visibility= View.VISIBLE
                }
                else{
                    findViewById<ImageView>(ViewIds.search_clear_img).visibility=View.GONE
                    findViewById<EditText>(ViewIds.searchEdt).clearFocus()
                    findViewById<RecyclerView>(ViewIds.recyclerview).visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {
                Log.e("view", "=>$s")
                if (s!!.isNotEmpty()) {
                    // Re-runs the query on every change. The show animation plays only when the
                    // list is currently hidden, that is, on the first character typed after the
                    // box was empty.
                    showSearchResults(s.toString())
                    if (   findViewById<RecyclerView>(ViewIds.recyclerview).visibility ==View.GONE){
                        AnimationUtils.animationV2.showResults(this@spn_HomeActivity, recyclerView = findViewById<RecyclerView>(ViewIds.recyclerview),scrollView = findViewById<ScrollView>(ViewIds.container_animation))
                    }
                } else {
                    // If the searchEdt is empty, hide the recyclerView and clear focus
                    findViewById<EditText>(ViewIds.searchEdt).clearFocus()
                    // The hide animation runs, then visibility is forced to GONE so the next typed
                    // character triggers the show animation again.
                    AnimationUtils.animationV2.hideResults(this@spn_HomeActivity,recyclerView = findViewById<RecyclerView>(ViewIds.recyclerview),scrollView = findViewById<ScrollView>(ViewIds.container_animation))
                    findViewById<RecyclerView>(ViewIds.recyclerview).visibility=View.GONE
                    hideKeyboard()
                }

            }
        })

    }


}
