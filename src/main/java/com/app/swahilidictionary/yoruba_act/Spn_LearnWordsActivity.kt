/*
 * Shows a deck of word flashcards drawn at random from the application's database helper, and lets
 * the user step forward and back through it with animated card moves. onCreate reads the required
 * "selection" extra and loads a banner ad. It then calls loadWordCards, which installs a new
 * SwipeCardAdapter on infinitecard. The like and dislike buttons each reapply their animation
 * setup (linear or overshoot) before moving, and both share currentIndex, which wraps around the
 * adapter's count.
 */
package com.app.swahilidictionary.yoruba_act

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.ViewIds
import com.app.swahilidictionary.adapter.SwipeCardAdapter
import com.app.swahilidictionary.customads.DebugLog
import com.app.swahilidictionary.model.WordItem
import com.app.swahilidictionary.yoruba_utils.AdsManager
import com.bakerj.infinitecards.AnimationTransformer
import com.bakerj.infinitecards.CardItem
import com.bakerj.infinitecards.transformer.DefaultTransformerToBack
import com.bakerj.infinitecards.transformer.DefaultTransformerToFront
import com.bakerj.infinitecards.transformer.DefaultZIndexTransformerCommon
import com.translate.englishtoswahilidictionary.R
import kotlinx.android.synthetic.main.activity_learn_words.*

class Spn_LearnWordsActivity : AppCompatActivity() {
    // Index of the card most recently brought to the front; both button handlers keep it between 0
    // and the adapter count minus one.
    var currentIndex: Int = 0
    lateinit var allInOneAdsUtils: AdsManager
    lateinit var swipablecard: SwipeCardAdapter

    private fun setupLinearCards() {
        infinitecard.setClickable(true);
        infinitecard.setAnimType(0);
        infinitecard.setAnimInterpolator(LinearInterpolator());
        infinitecard.setTransformerToFront(DefaultTransformerToFront());
        infinitecard.setTransformerToBack(DefaultTransformerToBack());
        infinitecard.setZIndexTransformerToBack(DefaultZIndexTransformerCommon());
    }

    // The dislike button uses this setup: animation type 1, an overshoot interpolator with
    // negative tension, and the two nested transformers below for moving a card to the back.
    private fun setupOvershootCards() {
        infinitecard.setClickable(true);
        infinitecard.setAnimType(1);
        infinitecard.setAnimInterpolator(OvershootInterpolator(-18f));
        infinitecard.setTransformerToFront(DefaultTransformerToFront());
        infinitecard.setTransformerToBack(ScaleRotateTransformer());
        infinitecard.setZIndexTransformerToBack(ZIndexTransformer());
    }

    class ZIndexTransformer : com.bakerj.infinitecards.ZIndexTransformer {
        override fun a(
            card: CardItem,
            value: Float,
            index: Int,
            position: Int,
            min: Int,
            max: Int
        ) {

        }

        override fun b(card: CardItem, value: Float, index: Int, position: Int, min: Int, max: Int) {
            // With min 2 and max 0, the card stays at z 1.02 until value reaches 0.4 and then
            // drops to 1.0.
            card.zIndex = 1f + .01f * if (value < 0.4f) min.toFloat() else max.toFloat();
        }
    }

    class ScaleRotateTransformer : AnimationTransformer {
        override fun a(
            card: View, value: Float, index: Int,
            position: Int, min: Int, max: Int
        ) {
            // Scale moves from 0.8 - 0.1*min toward 0.8 - 0.1*max as value goes from 0 to 1; for
            // example, min 1, max 0 and value 0.5 give 0.75.
            val s = 0.8f - min * 0.1f + 0.1f * value * (min - max);
            card.scaleX = s;
            card.scaleY = s;
            // Rotation climbs to 90 degrees at value 0.5 and falls back to 0 at value 1, so values
            // 0.25 and 0.75 both give 45.
            val r = if (value < 0.5f) 180f * value else 180f * (1 - value);
            card.rotationX = r;
        }

        override fun b(
            card: View, value: Float, index: Int,
            position: Int, min: Int, max: Int
        ) {
            val s = 0.8f - min * 0.1f + 0.1f * value * (min - max);
            card.translationY = (-position * (0.8f - s) * 0.5f
                    - index * (min * 0.02f - value * 0.02f * (min - max)));
        }
    }

    fun getMainApp(context: Context): MainApplicationClass {
        return context.applicationContext as MainApplicationClass
    }

    fun loadWordCards(selected: String):ArrayList<WordItem> {
           val list = ArrayList<WordItem>()
           // The single random word goes first, followed by the batch; !! throws if the helper or
           // either result is null.
           val RandomWordDetails = this.getMainApp(this).getDbHelper()?.randomWord!!
           list.add(RandomWordDetails)
           list.addAll(this.getMainApp(this).getDbHelper()?.randomWords!!)


        swipablecard = SwipeCardAdapter(list)
        infinitecard.setAdapter(swipablecard);
        // toBoolean gives true only for "true" in any letter case, so any other selection value
        // gives false.
        swipablecard.setShowEnglishFirst(selected.toBoolean());

        DebugLog.logMessage("explanation", "$selected=>${list.size} :: ${list[0].word} :: ${list[0].meaning}")

        return list;
    }

        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val selected =  intent.getStringExtra("selection");
        setContentView(R.layout.activity_learn_words);
         DebugLog.log("selection", "::$selected");
            allInOneAdsUtils = AdsManager(this);
            val adContainer = findViewById<FrameLayout>(ViewIds.fbadsFav);
          allInOneAdsUtils.loadBanner(adContainer);

        // This call must run before the buttons are tapped, because their handlers read the
        // lateinit swipablecard; !! throws if the selection extra is missing.
        loadWordCards(selected!!);

        like_btn.setOnClickListener {
            setupLinearCards();
            infinitecard.bringCardToFront(currentIndex);
            currentIndex += 1;
            // With 10 cards and currentIndex 9, card 9 is brought forward, the index goes to 10
            // and wraps to 0, and card 0 is brought forward.
            if (swipablecard.getCount() <= currentIndex) {
                currentIndex = 0;
            }
            infinitecard.bringCardToFront(currentIndex);
            DebugLog.log("counter", "::$currentIndex");
        };

        dislike_btn.setOnClickListener {
            setupOvershootCards();
            // from the first card, continue from the last card
            currentIndex = if (currentIndex<=0) swipablecard.getCount() else currentIndex;
            currentIndex -= 1;
            infinitecard.bringCardToFront(currentIndex);
            DebugLog.log("counter", "::$currentIndex");

        };

         reload_btn.setOnClickListener {
             // Builds a fresh random list and a new adapter, replacing the current deck.
             loadWordCards(selected.toString());
        };


            back_image.setOnClickListener {
                super.onBackPressed()
            }

    }


}
