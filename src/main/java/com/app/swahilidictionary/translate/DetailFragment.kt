/*
 * Shows one dictionary entry looked up by a search word passed in the fragment arguments. It fills
 * the English and translated titles and an explanation card, and wires speak buttons, sharing, a
 * favourite toggle and a banner ad. onCreate takes the search word from the arguments.
 * onViewCreated then runs loadWord, which needs the inflated view and stores the found WordItem in
 * word, before it wires the back button, ad and click listeners. The favourite state is kept both
 * in the database and in which of the two icons, fav_image_0 or fav_image_1, is visible.
 */
package com.app.swahilidictionary.translate

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.ViewIds
import com.app.swahilidictionary.model.WordItem
import com.app.swahilidictionary.yoruba_utils.AdsManager
import com.app.swahilidictionary.yoruba_utils.ShareHelper
import com.app.swahilidictionary.yoruba_utils.SnackbarHelper
import com.translate.englishtoswahilidictionary.R
import java.util.Locale

class DetailFragment : Fragment() {

    /**
     * Taken when the fragment is constructed; this shared application object supplies both the
     * database helper and speech.
     */
    private val app = MainApplicationClass.getInstance()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsManager: AdsManager


    /**
     * Stays null until loadWord finds a row, and findWord may itself return null, so every later
     * read goes through a safe call.
     */
    private var word: WordItem? = null
    private var searchWord: String? = null

    /**
     * Only "1" counts as favourite; any other string is treated as not favourite. For example,
     * tapping fav_image_0 passes "1", which hides that icon, shows fav_image_1, shows the snackbar
     * on the tapped view and stores "1" for the word's key.
     */
    fun setFavourite(isFav: String, view: View) {
        // With no word loaded there is nothing to save, so the icons stay as they are.
        val key = word?.key ?: return
        val message: String
        if (isFav == "1") {
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.VISIBLE
            message = "Favourited Successfully"
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.VISIBLE
            message = "Remove From Favourite"
        }

        SnackbarHelper.showCopiedSnackbar(requireContext(), view, message)

        // The database is written last, after the icons and snackbar already show the new state.
        app.getDbHelper().updateFavorite(key, isFav)
    }

    /**
     * Reflects a stored state without writing it; the "1" case also shows a snackbar, so opening a
     * favourite word announces it.
     */
    fun showFavourite(isFav: String) {
        if (isFav == "1") {
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.VISIBLE
            SnackbarHelper.showCopiedSnackbar(requireContext(), requireView(), "Is Favourite Word")
        } else {
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_1).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(ViewIds.fav_image_0).visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the first argument is kept, in searchWord, which loadWord later looks up.
        arguments?.let {
            searchWord = it.getString(argParam1Key)
            it.getString(argParam2Key)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detailed, container, false)
    }

    /**
     * Pops the back stack when it has entries; otherwise it hands the press to the activity's own
     * back handling.
     */
    fun setupBackButton() {
        val backImage=requireView().findViewById<RelativeLayout>(ViewIds.back_image)
        backImage.setOnClickListener {
            if (fragmentManager!!.backStackEntryCount > 0) {
                fragmentManager?.popBackStack()
                fragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        android.R.anim.slide_out_right,
                        android.R.anim.slide_in_left
                    )
            } else
                activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadWord runs first because it fills the views and sets word, which the click listeners
        // read later at tap time.
        loadWord()
        setupBackButton()
        adsManager = AdsManager(requireActivity())
        adsManager.showBanner(view.findViewById<FrameLayout>(ViewIds.fbadsDetail));
        setupClickListeners()

    }

    private fun setupClickListeners() {
        // Each icon sets the opposite state: the not-favourite icon fav_image_0 sends "1", and
        // fav_image_1 sends "0".
        requireView().findViewById<RelativeLayout>(ViewIds.fav_image_0).setOnClickListener {
            setFavourite("1", it)
        }

        requireView().findViewById<RelativeLayout>(ViewIds.fav_image_1).setOnClickListener {
            setFavourite("0", it)
        }

        requireView().findViewById<RelativeLayout>(ViewIds.share_detailed_words)
            .setOnClickListener {
                // Sharing reads the text now shown in the two titles rather than word, so it
                // shares whatever loadWord displayed. If either title is empty, the no_string
                // snackbar is shown instead. For example, titles "hello" and "habari" share "hello
                // :: habari \n".
                val orignalWord = requireView().findViewById<TextView>(ViewIds.eng_title).text.toString()
                if (orignalWord.isNotEmpty()) {
                    val hindiWord = requireView().findViewById<TextView>(ViewIds.hindi_title).text.toString()
                    if (hindiWord.isNotEmpty()) {
                        ShareHelper(requireActivity()).shareText("$orignalWord :: $hindiWord \n")
                    } else {
                        SnackbarHelper.showCopiedSnackbar(requireContext(),requireView(),getString(R.string.no_string))
                    }
                } else {
                    SnackbarHelper.showCopiedSnackbar(requireContext(),requireView(),getString(R.string.no_string))
                }
            }
    }

    private fun loadWord() {
        Log.e("select", "=>" + searchWord)

        // A null or empty search word skips all loading. Word then stays null, and the favourite
        // buttons do nothing.
        if (!TextUtils.isEmpty(searchWord)) {

            val dbHelper = app.getDbHelper()
            // The search word is lowercased with the device locale before the lookup, so "Jambo"
            // and "jambo" query the same value. If no row is found, the titles are set to null and
            // show as empty.
            word = dbHelper.findWord(searchWord!!.lowercase(Locale.getDefault()))
            requireView().findViewById<TextView>(ViewIds.eng_title).text = word?.english
            requireView().findViewById<TextView>(ViewIds.hindi_title).text = word?.hindi

            //for speaking swahili word
            try {
                // These listeners run at click time, outside this try, so each one passes over a
                // null word or field itself.
                requireView().findViewById<ImageView>(ViewIds.explain_img).setOnClickListener {
                    // This icon speaks the swahili field, not either of the displayed titles.
                    word?.swahili?.let { text ->
                        (requireActivity().applicationContext as MainApplicationClass).speak(text)
                    }
                }
                requireView().findViewById<ImageView>(ViewIds.explain_img_speak)
                    .setOnClickListener {
                        // A null or empty explanation shows the snackbar instead.
                        if (!word?.explanation.isNullOrEmpty())
                            (requireActivity().applicationContext as MainApplicationClass).speak(
                                word?.explanation!!
                            )
                        else
                            SnackbarHelper.showCopiedSnackbar(
                                requireContext(),
                                requireView(),
                                "Speak Words not Available"
                            )
                    }
            }catch (e:Exception){
                e.printStackTrace()
                SnackbarHelper.showCopiedSnackbar(
                    requireContext(),
                    requireView(),
                    "Speak Words not Available"
                )
            }

            val cardRelative = requireView().findViewById<LinearLayout>(ViewIds.card_relative)
            try {
                // A null word or explanation throws here into the catch, which leaves the card at
                // its layout's default visibility.
                val explanation: String = word?.explanation ?: throw NullPointerException()
                Log.e("detailed", "explaing=>" + explanation.length + " :: ")
                // A blank explanation, or one containing the substring "null", hides the card; any
                // other text is put in explain_txt and the card is shown.
                if (explanation.isBlank() || explanation.contains("null")) {
                    cardRelative.visibility = View.GONE
                } else if (explanation.isNotEmpty()) {
                    requireView().findViewById<TextView>(ViewIds.explain_txt)?.text = explanation
                    cardRelative.visibility = View.VISIBLE
                } else {
                    Log.e("detailed", "explaing=>" + explanation.length + " :: GONE ")
                    cardRelative.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("detailed", "explaing=>" + word?.explanation + " :: ")

            // This icon speaks the english field, which is the same text shown in eng_title.
            requireView().findViewById<ImageView>(ViewIds.word_img).setOnClickListener {
                word?.english?.let { text ->
                    (requireActivity().applicationContext as MainApplicationClass).speak(text)
                }
            }

            // toString turns a null word or a null favourite into the string "null", which
            // showFavourite treats as not favourite.
            showFavourite(word?.favourite.toString())


        }
    }


    /**
     * newInstance writes the bundle and onCreate reads it through these same keys, so the two
     * always match.
     */
    companion object {
        private var argParam1Key = "param1"
        private var argParam2Key = "param2"


       fun getArgParam1Key(): String {
            return argParam1Key
        }

        fun getArgParam2Key(): String {
            return argParam2Key
        }

        /**
         * param1 is the search word that loadWord looks up; param2 is stored under the second key.
         */
        fun newInstance(param1: String, param2: String) =
            DetailFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        getArgParam1Key(),
                        param1
                    )
                    putString(
                        getArgParam2Key(),
                        param2
                    )
                }
            }
    }
}
