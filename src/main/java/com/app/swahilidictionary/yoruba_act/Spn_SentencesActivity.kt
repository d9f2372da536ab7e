/*
 * Lists example sentences from the application's database helper and narrows them as the user
 * types or taps a suggestion. Each of the three show methods fetches a list, then installs a fresh
 * layout manager and ExampleAdapter on sentenceRv, so whichever call runs last decides what is
 * shown. Typing goes through onTextChanged: empty text shows random sentences and any other text
 * runs a sentence search. Suggestion chips run a prefix search instead.
 */
package com.app.swahilidictionary.yoruba_act

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.ViewIds
import com.app.swahilidictionary.adapter.ExampleAdapter
import com.app.swahilidictionary.adapter.SuggestionAdapter
import com.app.swahilidictionary.model.ExampleItem
import com.app.swahilidictionary.yoruba_utils.AdsManager
import com.app.swahilidictionary.yoruba_utils.SnackbarHelper
import com.translate.englishtoswahilidictionary.R
import kotlinx.android.synthetic.main.fragment_sentense.*
import java.util.Locale

class Spn_SentencesActivity : AppCompatActivity() {


    private fun setupSuggestions() {
        // Entries keep their trailing spaces, so "How " is searched as the prefix "how " after
        // lowercasing with the default locale.
        val data = arrayListOf("How ", "What ", "I", "WHO ", "Happy", "It", "Wh", "This",);
        val adapter = SuggestionAdapter(data, this@Spn_SentencesActivity) { name, img ->
            showSuggestionResults(name.lowercase(Locale.getDefault()))
        }
        horizontal_suggestion?.adapter = adapter
    }

    fun getMainApp(context: Context): MainApplicationClass {
        return context.applicationContext as MainApplicationClass
    }

    fun showSearchResults(Keyword: String) {
        // !! throws if the database helper or its result is null; the same holds for the two
        // methods below.
        val list: ArrayList<ExampleItem> =
            this.getMainApp(this).getDbHelper()?.searchSentences(Keyword)!!
        sentenceRv?.setLayoutManager(LinearLayoutManager(this.getMainApp(this)))
        sentenceRv?.setHasFixedSize(true)
        sentenceRv?.setAdapter(ExampleAdapter(list, this))
    }
    fun showSuggestionResults(Keyword: String) {
        val list: ArrayList<ExampleItem> =   this.getMainApp(this).getDbHelper()?.searchSentencesByPrefix(Keyword)!!
        sentenceRv?.setLayoutManager(LinearLayoutManager(this.getMainApp(this)))
        sentenceRv?.setHasFixedSize(true)
        sentenceRv?.setAdapter(ExampleAdapter(list, this))
    }

    fun showAllSentences() {
        val list: ArrayList<ExampleItem> = this.getMainApp(this).getDbHelper()?.randomSentences!!
        sentenceRv?.setLayoutManager(LinearLayoutManager(this.getMainApp(this)))
        sentenceRv?.setHasFixedSize(true)
        sentenceRv?.setAdapter(ExampleAdapter(list, this))
    }

    fun setupBackButton() {
        back_image.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sentense);


        val allInOneAdsUtils = AdsManager(this);
        val adContainer = findViewById<FrameLayout>(ViewIds.bannerAds);
        allInOneAdsUtils.loadBanner(adContainer);

        searchSentenceEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Clearing the field, by hand or through clear_edt, ends up here and restores the
                // random list.
                if (sequence?.length == 0) {
                    clear_edt.visibility = View.GONE
                    showAllSentences()
                } else {
                    clear_edt.visibility = View.VISIBLE
                    // The full current text is searched again on every change.
                    showSearchResults(sequence.toString())

                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        clear_edt.setOnClickListener {
            searchSentenceEdt.text.clear()
        }
        // This fills the list before anything is typed, because onTextChanged fires only on edits.
        showAllSentences();
        setupBackButton();
        setupSuggestions();


        // Reloads random sentences but leaves the search field's text as it is.
        random_img.setOnClickListener { view ->
            showAllSentences();
            SnackbarHelper.showCopiedSnackbar(this, view, "Load Random Sentence Successfully !")
        }
    }

}
