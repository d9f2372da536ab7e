/*
 * Shows the favourite words in a RecyclerView. onCreateView inflates the layout, onViewCreated
 * sets a vertical LinearLayoutManager once per view, and onResume builds a fresh WordListAdapter
 * from the database helper's favourites each time the fragment resumes. newInstance stores its two
 * strings in the arguments Bundle under param1 and param2.
 */
package com.app.swahilidictionary.translate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.swahilidictionary.MainApplicationClass
import com.app.swahilidictionary.adapter.WordListAdapter
import com.translate.englishtoswahilidictionary.R

/**
 * Lists the favourite words; a tap opens the word's detail screen.
 */
class FavouriteFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_favourite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.favourite_list).layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so a change made on the detail screen shows on return.
        val favourites = MainApplicationClass.getInstance().dbHelper.favorites
        // requireView has a view here because onResume follows onViewCreated; each resume replaces
        // the adapter with one over a new query.
        requireView().findViewById<RecyclerView>(R.id.favourite_list).adapter =
            WordListAdapter(favourites, requireContext())
    }

    companion object {
        private var param1Key = "param1"
        private var param2Key = "param2"
        fun newInstance(param1: String, param2: String) =
            FavouriteFragment().apply {
                arguments = Bundle().apply {
                    putString(param1Key, param1)
                    putString(param2Key, param2)
                }
            }
    }
}
