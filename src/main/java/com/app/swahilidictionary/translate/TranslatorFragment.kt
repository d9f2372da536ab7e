/*
 * Runs a translation screen: text typed into english_txt is sent through ApiClient's translate
 * call, and the first segment of the nested JSON array that comes back is shown in translated_txt,
 * where it can be spoken, copied, shared or stored with insertWord. The flag translateToLang is
 * the shared state that picks which of the language codes held on SelectLangaugeActivity is the
 * source and which is the target. requestTranslation and speak read it, and swapLanguages flips it
 * and restyles the two headers. The save square is disabled after a successful save and enabled
 * again by the next connected translateInput, so one result is not stored twice by repeated taps.
 * The TextToSpeech engine is created in onViewCreated, set up in onInit and shut down in
 * onDestroyView.
 */
package com.app.swahilidictionary.translate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.ViewIds
import com.app.swahilidictionary.api.ApiClient
import com.app.swahilidictionary.customads.AdHelper
import com.app.swahilidictionary.customads.DebugLog
import com.app.swahilidictionary.model.WordItem
import com.app.swahilidictionary.view.CustomSquareLayout
import com.app.swahilidictionary.yoruba_act.SelectLangaugeActivity
import com.app.swahilidictionary.yoruba_act.Spn_TransActivity
import com.app.swahilidictionary.yoruba_act.spn_HomeActivity
import com.app.swahilidictionary.yoruba_utils.AdsManager
import com.app.swahilidictionary.yoruba_utils.ShareHelper
import com.app.swahilidictionary.yoruba_utils.SnackbarHelper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonElement
import com.translate.englishtoswahilidictionary.R
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Implements OnInitListener because onViewCreated passes this fragment to the TextToSpeech
 * constructor, which later calls onInit with the engine's status.
 */
class TranslatorFragment : Fragment(), TextToSpeech.OnInitListener {
    /**
     * Stays null if the constructor in onViewCreated throws; speak uses ?. on it, so it then does
     * nothing.
     */
    private var speech: TextToSpeech? = null
    /**
     * Assigned in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allInOneAdsUtils: AdsManager
    private val mainApplication = MainApplicationClass.getInstance()
    /**
     * True means FromLang is the source and ToLang the target; false reverses both. It starts
     * true.
     */
    private var translateToLang: Boolean = true

    override fun onDestroyView() {
        // The engine made in onViewCreated is released with the view.
        speech?.shutdown()
        super.onDestroyView()


    }

    /**
     * Re-reads the static language names on every resume, which covers returning from
     * SelectLangaugeActivity after a header tap picked a new language.
     */
    override fun onResume() {
        requireView().findViewById<TextView>(ViewIds.english_header_Txt).setText(SelectLangaugeActivity.FromLangName)
        requireView().findViewById<TextView>(ViewIds.bangla_header_txt).setText(SelectLangaugeActivity.ToLangName)
        super.onResume()
    }


    override fun onCreateView(

        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout; it is set on the host activity's window, so it stays in effect after this
        // fragment is gone.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return inflater.inflate(R.layout.fragment_translator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        allInOneAdsUtils = AdsManager(activity)
        allInOneAdsUtils.loadAd(requireView().findViewById<FrameLayout>(ViewIds.fbadsOnline))

        try {
            // Passing this registers the fragment for onInit; the engine cannot speak until that
            // callback reports SUCCESS.
            speech = TextToSpeech(activity, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireView().findViewById<TextView>(ViewIds.bangla_header_txt).setOnClickListener {
            setTranslateToLang(true)

            translateInput(it)

        }

        requireView().findViewById<TextView>(ViewIds.english_header_Txt).setOnClickListener {
            setTranslateToLang(false)

            translateInput(it)

        }
        requireView().findViewById<EditText>(ViewIds.translated_txt).setOnClickListener {
            val yoruba = requireView().findViewById<EditText>(ViewIds.translated_txt)
            speak(yoruba.text.toString())
        }
        // Each tap flips the direction and moves the highlight between the headers; see
        // swapLanguages.
        requireView().findViewById<RelativeLayout>(ViewIds.transfer_lang).setOnClickListener {
            swapLanguages()
        }
        //Back Button
        requireView().findViewById<RelativeLayout>(ViewIds.back_image).setOnClickListener {
            val backImg = requireView().findViewById<RelativeLayout>(ViewIds.back_image)
            backImg.isActivated = false
            goBack()
        }

//Clear Img Click Listener
        requireView().findViewById<ImageView>(ViewIds.clear_img).setOnClickListener {
            // Clearing fires onTextChanged with an empty text, which hides the clear icon again.
            val english = requireView().findViewById<EditText>(ViewIds.english_txt)
            english.text.clear()
        }
//TextChange
        requireView().findViewById<EditText>(ViewIds.english_txt).addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Only an empty, non-null text hides the icon; a null CharSequence makes the
            // comparison false and leaves it visible.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<ImageView>(ViewIds.clear_img).visibility =
                    if (s?.length == 0) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
//translate Button Click Listener
        requireView().findViewById<CustomSquareLayout>(ViewIds.sq_translation).setOnClickListener {
            // The host must be Spn_TransActivity, or this cast throws before any translation
            // starts.
            hideKeyboard(activity as Spn_TransActivity)
            translateInput(it)
        }

        // Unlike the share square below, the copy and share icons do not check for empty fields;
        // with both empty the text is just a line break.
        requireView().findViewById<ImageView>(ViewIds.translated_txt_copy).setOnClickListener {
            val english = requireView().findViewById<EditText>(ViewIds.english_txt).text
            val yoruba = requireView().findViewById<EditText>(ViewIds.translated_txt).text
            val result = "$english\n$yoruba"
            ShareHelper(activity).copyToClipboard(result)
        }
        requireView().findViewById<ImageView>(ViewIds.translated_txt_share).setOnClickListener {
            val english = requireView().findViewById<EditText>(ViewIds.english_txt).text
            val yoruba = requireView().findViewById<EditText>(ViewIds.translated_txt).text
            val result = "$english\n$yoruba"
            ShareHelper(activity).shareText(result)
        }
//Fav Button Click
        requireView().findViewById<CustomSquareLayout>(ViewIds.translater_ad_fav).setOnClickListener {


            // Both fields must hold text; typed input with no translation yet shows no_string
            // instead of saving.
            if (requireView().findViewById<EditText>(ViewIds.english_txt).text.toString()
                    .isNotEmpty() && requireView().findViewById<EditText>(
                    ViewIds.translated_txt
                ).text.toString()
                    .isNotEmpty()
            ) {
                if (saveHistory()) {
                    SnackbarHelper.showCopiedSnackbar(
                        context,
                        view,
                        getString(R.string.add_fav)
                    )
                    // Disabled so further taps cannot insert the same pair again; translateInput
                    // turns it back on.
                    var translaterAdFav = requireView().findViewById<CustomSquareLayout>(ViewIds.translater_ad_fav)
                    translaterAdFav.isEnabled = false
                    return@setOnClickListener


                } else {
                    SnackbarHelper.showCopiedSnackbar(
                        context,
                        view,
                        getString(R.string.add_fav_error)
                    )

                }
            } else {
                SnackbarHelper.showCopiedSnackbar(context, view, getString(R.string.no_string))

            }
        }
//Share Button
        requireView().findViewById<CustomSquareLayout>(ViewIds.trasnlator_share_sq).setOnClickListener {

            if (requireView().findViewById<EditText>(ViewIds.english_txt).text.toString().isNotEmpty() && requireView().findViewById<EditText>(ViewIds.translated_txt).text.toString().isNotEmpty()) {
                // For example source "hello" and result "habari" give "hello :: habari \n".
                val result =
                    requireView().findViewById<EditText>(ViewIds.english_txt).text.toString() + " :: " +
                            requireView().findViewById<EditText>(ViewIds.translated_txt).text.toString() + " \n"
                ShareHelper(activity).shareText(result)
            } else {
                SnackbarHelper.showCopiedSnackbar(
                    context,
                    view,
                    getString(R.string.no_string)
                )
            }
        }
//Rate Button
        requireView().findViewById<CustomSquareLayout>(ViewIds.translated_rate_sq).setOnClickListener {
            ShareHelper(activity).openAppStorePage()
        }
//More Button
        requireView().findViewById<CustomSquareLayout>(ViewIds.translated_more_sq).setOnClickListener {
            ShareHelper(activity).openDeveloperPage()
        }

        // These listeners replace the ones set on the same headers above; each opens
        // SelectLangaugeActivity with "to" or "from" so that screen knows which side to change,
        // and onResume shows the new name.
        requireView().findViewById<TextView>(ViewIds.bangla_header_txt).setOnClickListener {
            val intent = Intent(activity, SelectLangaugeActivity::class.java)
            intent.putExtra("translate", "to")
            startActivity(intent)
        }

        requireView().findViewById<TextView>(ViewIds.english_header_Txt).setOnClickListener {
            val intent = Intent(activity, SelectLangaugeActivity::class.java)
            intent.putExtra("translate", "from")
            startActivity(intent)
        }
        requireView().findViewById<TextView>(ViewIds.english_header_Txt).setText(SelectLangaugeActivity.FromLangName)
        requireView().findViewById<TextView>(ViewIds.bangla_header_txt).setText(SelectLangaugeActivity.ToLangName)
    }

    /**
     * Returns the first element of the first inner array of the first inner array, so
     * [[["habari","hello"]],null,"en"] gives "habari"; later entries of json1 are not read. Any
     * parse or index error is caught and yields an empty string, including a null body, whose
     * toString is "null" and is not a JSON array.
     */
    @SuppressLint("NewApi")
    fun extractTranslation(res: String): String {
        return try {
            val json = JSONArray(res)
            DebugLog.log("res", "json0" + json)
            val json1 = json.getJSONArray(0)
            DebugLog.log("res", "json1" + json1)
            val json2 = json1.getJSONArray(0)
            DebugLog.log("res", "json2" + json2[0].toString())
            json2[0].toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }

    }


    /**
     * hideSoftInputFromWindow needs a token from the window that holds the input, so the focused
     * view supplies it; with nothing focused the method does nothing. HIDE_NOT_ALWAYS leaves a
     * keyboard that was forced open explicitly on screen.
     */
    fun hideKeyboard(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.getCurrentFocus()
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    /**
     * Returns silently when offline, leaving the save square as it was. Otherwise it starts the
     * asynchronous request or shows no_string for empty input, and in both cases enables the save
     * square at once, before any reply arrives.
     */
    fun translateInput(view: View) {

        if (!AdHelper.isConnected(activity)) return

        // The text always comes from english_txt; the direction only changes which language codes
        // are sent with it.
        val source = (requireView().findViewById<EditText>(ViewIds.english_txt).text.toString())

        if (source.isNotEmpty()) {

            requestTranslation(source)

        } else {
            SnackbarHelper.showCopiedSnackbar(context, view, getString(R.string.no_string))

        }
        var FAVBtn = requireView().findViewById<CustomSquareLayout>(ViewIds.translater_ad_fav)
        FAVBtn.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(param1Key)
            it.getString(param2Key)
        }


    }


    /**
     * QUEUE_FLUSH drops anything still being spoken or queued; below API 21 the method only logs.
     */
    fun speak(speak: String) {
        Log.e("speak", "=>$speak")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Every call switches the voice to the language translated into, replacing the
            // Locale.US set in onInit.
            speech?.setLanguage(Locale.forLanguageTag(if (translateToLang) SelectLangaugeActivity.ToLang else SelectLangaugeActivity.FromLang))
            speech?.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "")
            Log.e("speak", "IN=>" + speak)



        }
    }

    /**
     * The progress bar shown here is hidden again in both onResponse and onFailure.
     */
    fun requestTranslation(query: String) {
        val progressbar = requireView().findViewById<ProgressBar>(ViewIds.progressbar)
        progressbar.visibility = View.VISIBLE
        var langLocale = SelectLangaugeActivity.FromLang
        // The target is the chosen ToLang only while translateToLang is true; otherwise the
        // request targets FromLang and the source is ToLang.
        if (translateToLang) {
            langLocale = SelectLangaugeActivity.ToLang
        }
        // Line breaks become spaces, so "good\nmorning" is sent as "good morning".
        val text = query.replace("\n", " ")
        // With FromLang "en" and ToLang "sw", true sends source "en" and target "sw"; false sends
        // "sw" and "en".
        val sourceLang = if (translateToLang) SelectLangaugeActivity.FromLang else SelectLangaugeActivity.ToLang
        ApiClient.getApi().translate(
            sourceLang, langLocale, text
        ).enqueue(object : Callback<JsonElement> {
            override fun onResponse(
                call: Call<JsonElement>,
                response: Response<JsonElement>
            ) {

                DebugLog.log("response", "=${response.body()}")
                // A reply that arrives after the user has left the screen has no view to fill.
                if (view == null) return
                requireView().findViewById<ProgressBar>(ViewIds.progressbar).visibility = View.GONE
                // The result field and its row are made visible on every reply, even when
                // extractTranslation returned an empty string.
                requireView().findViewById<EditText>(ViewIds.translated_txt).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(ViewIds.translated_ll).visibility = View.VISIBLE
                requireView().findViewById<EditText>(ViewIds.translated_txt).setText(
                    extractTranslation(
                        response.body().toString()
                    )
                )


            }


            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                DebugLog.log("response", "=${t.message}")
                if (view == null) return
                // On failure the previous translation stays in translated_txt; only the progress
                // bar is hidden.
                requireView().findViewById<ProgressBar>(ViewIds.progressbar).visibility = View.GONE

                Snackbar.make(requireView(), "Please Try Again", Snackbar.LENGTH_LONG).show()
            }

        })
    }

    /**
     * Only changes the flag; unlike swapLanguages it leaves the header colours as they are.
     */
    fun setTranslateToLang(translate: Boolean) {
        this.translateToLang = translate
    }


    companion object {
        private var param1Key = "param1"
        private var param2Key = "param2"
        /**
         * The values go into the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(param1: String, param2: String) =
            TranslatorFragment().apply {
                arguments = Bundle().apply {
                    putString(param1Key, param1)
                    putString(param2Key, param2)
                }
            }
    }


    /**
     * Builds a WordItem with the current time in milliseconds as its id, the source text in the
     * second and last slots and the translation in the third. Any exception, from the !! or from
     * insertWord, returns false, so the caller shows add_fav_error and the save square stays
     * enabled.
     */
    fun saveHistory(): Boolean {

        return try {
            val id = System.currentTimeMillis().toString()
            val english = requireView().findViewById<EditText>(ViewIds.english_txt).text?.toString()!!
            val yoruba = requireView().findViewById<EditText>(ViewIds.translated_txt).text?.toString()
            val wordItem = WordItem(
                id,
                english,
                yoruba,
                "",
                "1",
                english
            )
            mainApplication.getDbHelper().insertWord(wordItem)
            true

        } catch (e: Exception) {
            e.printStackTrace()
            false

        }
    }

    /**
     * Sets Locale.US as the first voice; speak replaces it with the chosen language on every call.
     * A failed init or an unsupported locale is only logged.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = speech!!.setLanguage(Locale.US)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "The Language specified is not supported!")
            }
        } else {
            Log.e("TTS", "Initilization Failed!")
        }
    }

    /**
     * Starts the home activity with CLEAR_TOP and NEW_TASK, then also pops this fragment's back
     * stack, or hands the back press to the activity when the stack is empty. A null
     * fragmentManager makes the !! throw, and the catch only prints it.
     */
    fun goBack() {
        val intent = Intent(activity, spn_HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        try {
            DebugLog.log("translateBack", "Onclick ::: ${fragmentManager?.getBackStackEntryCount()!!}")
            if (fragmentManager?.getBackStackEntryCount()!! > 0) {
                fragmentManager?.popBackStack()
            } else {
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Trace: while translateToLang is true, the ToLang header gets the primary background and
     * white text and the FromLang header gets grey with dark text; the flag then becomes false, so
     * the highlighted header names the new source. The next call reverses both.
     */
    fun swapLanguages() {
        val highlightedHeaderId: Int
        if (translateToLang) {
            requireView().findViewById<TextView>(ViewIds.english_header_Txt)
                .setBackgroundResource(R.drawable.rounded_grey_background)
            requireView().findViewById<TextView>(ViewIds.bangla_header_txt)
                .setBackgroundResource(R.drawable.rounded_primary_background)
            requireView().findViewById<TextView>(ViewIds.english_header_Txt)
                .setTextColor(resources?.getColor(R.color.dark)!!)
            // That header gets the white text below.
            highlightedHeaderId = ViewIds.bangla_header_txt
        } else {
            requireView().findViewById<TextView>(ViewIds.english_header_Txt)
                .setBackgroundResource(R.drawable.rounded_primary_background)
            requireView().findViewById<TextView>(ViewIds.bangla_header_txt)
                .setBackgroundResource(R.drawable.rounded_grey_background)
            requireView().findViewById<TextView>(ViewIds.bangla_header_txt)
                .setTextColor(resources?.getColor(R.color.dark)!!)
            highlightedHeaderId = ViewIds.english_header_Txt


        }
        (requireView().findViewById<TextView>(highlightedHeaderId))
            .setTextColor(resources?.getColor(R.color.white)!!)

        // Flipped last because the branch above must read the old direction.
        translateToLang = !translateToLang
    }
}
