// Stand-in for the view properties Kotlin Android Extensions generates for layout activity_learn_words.
package kotlinx.android.synthetic.main.activity_learn_words

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bakerj.infinitecards.InfiniteCardView
import com.translate.englishtoswahilidictionary.R

val Activity.infinitecard: InfiniteCardView get() = findViewById<InfiniteCardView>(R.id.infinitecard)!!
val Activity.like_btn: ImageView get() = findViewById<ImageView>(R.id.like_btn)!!
val Activity.dislike_btn: ImageView get() = findViewById<ImageView>(R.id.dislike_btn)!!
val Activity.reload_btn: ImageView get() = findViewById<ImageView>(R.id.reload_btn)!!
val Activity.back_image: RelativeLayout get() = findViewById<RelativeLayout>(R.id.back_image)!!
