/*
 * BaseAdapter for swipe cards, each showing a WordItem's word and meaning in the two TextViews of
 * item_swipe_word_card. The showEnglishFirst flag decides which of the two goes into the
 * english_word_item view: the word when true, and the meaning when false, which is the default.
 * The items list is public and held by reference, so a change to it appears only when the hosting
 * view asks for its views again.
 */
package com.app.swahilidictionary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.swahilidictionary.customads.DebugLog;
import com.app.swahilidictionary.model.WordItem;
import com.translate.englishtoswahilidictionary.R;

import java.util.List;

public class SwipeCardAdapter extends BaseAdapter {
    public List<WordItem> items;
    boolean showEnglishFirst = false;

    /**
     * Affects only cards got from getView after this call, because texts are set there.
     */
    public void setShowEnglishFirst(boolean show) {
        showEnglishFirst = show;
    }

    public SwipeCardAdapter(List<WordItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WordItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed before
        // a given card.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // a recycled card keeps its view and gets this position's texts
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_swipe_word_card, parent, false);
        }
        // Both lookups run on every call, because the views are not cached on the recycled card.
        TextView engTitle = convertView.findViewById(R.id.english_word_item);
        TextView hinTitle = convertView.findViewById(R.id.hindi_word_item);
        // For an item with word "W" and meaning "M", true puts "W" in english_word_item and "M" in
        // hindi_word_item, and false swaps them.
        if (showEnglishFirst) {
            engTitle.setText(items.get(position).getWord());
            hinTitle.setText(items.get(position).getMeaning());
        } else {
            engTitle.setText(items.get(position).getMeaning());
            hinTitle.setText(items.get(position).getWord());
        }
        DebugLog.log("SWIPE", ":: " + showEnglishFirst + " :: " + items.get(position).getWord());
        return convertView;
    }
}
