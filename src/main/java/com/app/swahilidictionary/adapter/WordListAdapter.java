/*
 * RecyclerView adapter that lists WordItem words in item_first_recycler rows and opens
 * Spn_DetailActivity when a row is tapped. onBindViewHolder sets the row text and installs a click
 * listener. The listener builds an Intent that carries the word under the extra key "selectedword"
 * and starts it from the context given to the constructor, so that key is what the receiving
 * screen gets.
 */
package com.app.swahilidictionary.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.swahilidictionary.model.WordItem;
import com.app.swahilidictionary.yoruba_act.Spn_DetailActivity;
import com.translate.englishtoswahilidictionary.R;

import java.util.List;

/**
 * Lists words; a tap opens the detail screen of the word.
 */
public final class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordViewHolder> {
    private final Context context;
    private final List<WordItem> items;

    public WordListAdapter(List<WordItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(WordViewHolder holder, int position) {
        TextView textView = holder.getTitleView();
        textView.setText(this.items.get(position).getWord());
        // When tapped, the listener reads items at the position captured at bind time, so the list
        // must be bound again after inserts or removals for a tap to match the row shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(WordListAdapter.this.getContext(), Spn_DetailActivity.class);
                String word = WordListAdapter.this.getItems().get(position).getWord();
                // A null word stops here with NullPointerException instead of starting the screen
                // without the extra.
                if (word == null) {
                    throw new NullPointerException();
                }
                intent.putExtra("selectedword", word);
                WordListAdapter.this.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_first_recycler, parent, false);
        return new WordViewHolder(view);
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<WordItem> getItems() {
        return this.items;
    }

    public static final class WordViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, after super(view) has set itemView, so rebinding only changes
         * the text.
         */
        private final TextView titleView = ((TextView) this.itemView.findViewById(R.id.item_home_first));

        public WordViewHolder(View view) {
            super(view);
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
