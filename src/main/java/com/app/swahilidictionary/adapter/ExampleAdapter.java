/*
 * RecyclerView adapter that shows example sentence pairs, one row per ExampleItem, with the
 * English text and its translation in the item_example_detail_textview layout. onCreateViewHolder
 * inflates the row, and the holder looks up both TextViews once. onBindViewHolder then fills them
 * from the list entry at that position. The list is held by reference, so after changing it the
 * caller has to call the adapter's notify methods for the rows to update.
 */
package com.app.swahilidictionary.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.swahilidictionary.model.ExampleItem;
import com.translate.englishtoswahilidictionary.R;

import java.util.ArrayList;

public final class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleViewHolder> {
    private final Context context;
    private final ArrayList<ExampleItem> items;

    public ExampleAdapter(ArrayList<ExampleItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled holder never keeps a previous row's
        // text.
        TextView textView = holder.getEnglishView();
        textView.setText(this.items.get(position).getEnglish());
        textView = holder.getTranslateView();
        textView.setText(this.items.get(position).getTranslate());
        Log.e("pos", "=>" + this.items.get(position));
        ExampleItem yoruba_exmpl_Item = this.items.get(position);
        holder.bind(yoruba_exmpl_Item, this.context, position);
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_example_detail_textview, parent, false);
        return new ExampleViewHolder(view);
    }

    public static final class ExampleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(view) has set itemView, so these lookups find the
         * views of this row; they are done once per holder, not once per bind.
         */
        private final TextView englishView = ((TextView) this.itemView.findViewById(R.id.item_english_exm));
        private final TextView translateView = ((TextView) this.itemView.findViewById(R.id.item_translate_exm));

        public ExampleViewHolder(View view) {
            super(view);
        }

        public final TextView getEnglishView() {
            return this.englishView;
        }

        public final TextView getTranslateView() {
            return this.translateView;
        }

        public final void bind(ExampleItem cate, Context context, int position) {
            // the texts are set by the adapter
        }
    }
}
