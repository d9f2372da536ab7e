package com.app.swahilidictionary.yoruba_utils

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.translate.englishtoswahilidictionary.R

object AnimationUtils {
    object animationV2 {
        private const val DURATION = 200L

        // Puts home back in its normal state: search list hidden, home content shown.
        fun resetAnimation(activity: Activity) {
            val recyclerView = activity.findViewById<RecyclerView>(R.id.recyclerview)
            val scrollView = activity.findViewById<ScrollView>(R.id.container_animation)
            if (recyclerView != null && scrollView != null) {
                hideResults(activity, recyclerView, scrollView)
            }
        }

        // Fades and slides the search list in while the home content fades out underneath.
        fun showResults(activity: Activity, recyclerView: RecyclerView, scrollView: ScrollView) {
            recyclerView.animate().cancel()
            scrollView.animate().cancel()
            recyclerView.alpha = 0f
            recyclerView.translationY = 40f * activity.resources.displayMetrics.density
            recyclerView.visibility = View.VISIBLE
            recyclerView.animate().alpha(1f).translationY(0f).setDuration(DURATION)
            // The end action does not run if hideResults cancels the fade first.
            scrollView.animate().alpha(0f).setDuration(DURATION)
                .withEndAction { scrollView.visibility = View.INVISIBLE }
        }

        // Hides the search list at once and shows the home content fully.
        fun hideResults(activity: Activity, recyclerView: RecyclerView, scrollView: ScrollView) {
            recyclerView.animate().cancel()
            scrollView.animate().cancel()
            recyclerView.visibility = View.GONE
            recyclerView.alpha = 1f
            recyclerView.translationY = 0f
            scrollView.visibility = View.VISIBLE
            scrollView.alpha = 1f
        }
    }
}
