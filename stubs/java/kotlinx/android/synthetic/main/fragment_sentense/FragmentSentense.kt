// Stand-in for the view properties Kotlin Android Extensions generates for layout fragment_sentense.
package kotlinx.android.synthetic.main.fragment_sentense

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.translate.englishtoswahilidictionary.R

val Activity.horizontal_suggestion: RecyclerView get() = findViewById<RecyclerView>(R.id.horizontal_suggestion)!!
val Activity.sentenceRv: RecyclerView get() = findViewById<RecyclerView>(R.id.sentenceRv)!!
val Activity.back_image: RelativeLayout get() = findViewById<RelativeLayout>(R.id.back_image)!!
val Activity.searchSentenceEdt: EditText get() = findViewById<EditText>(R.id.searchSentenceEdt)!!
val Activity.clear_edt: ImageView get() = findViewById<ImageView>(R.id.clear_edt)!!
val Activity.random_img: ImageView get() = findViewById<ImageView>(R.id.random_img)!!
