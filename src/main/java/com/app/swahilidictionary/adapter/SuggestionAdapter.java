/*
 * Horizontal list of suggestion strings, each shown upper-cased in item_horizontal_suggestion.
 * onBindViewHolder passes the string, its position and the caller's Kotlin Function2 to the
 * holder, and the holder's bind attaches two click listeners. A tap on the title text calls the
 * function with the original string and the position. A tap elsewhere on the row shows the
 * position in a toast. The context given to the constructor both inflates the rows and shows the
 * toast.
 */
package com.app.swahilidictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.translate.englishtoswahilidictionary.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    private final Function2<String, Integer, Unit> clickListener;
    private final Context context;
    private final List<String> items;

    public SuggestionAdapter(List<String> items, Context context, Function2<? super String, ? super Integer, Unit> clickListener) {
        this.items = items;
        this.context = context;
        // The cast is unchecked, which holds up because the stored function is only invoked with a
        // String and an Integer.
        this.clickListener = (Function2<String, Integer, Unit>) clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        holder.bind(this.items.get(position), this.context, position, this.clickListener);
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_horizontal_suggestion, parent, false);
        return new SuggestionViewHolder(view);
    }

    public static final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView = ((TextView) this.itemView.findViewById(R.id.title_name));

        /** Passes the tapped suggestion and its position to the click listener. */
        static final class TitleClickListener implements View.OnClickListener {
            private final String name;
            private final Function2 clickListener;
            private final int position;

            TitleClickListener(Function2 clickListener, String str, int i) {
                this.clickListener = clickListener;
                this.name = str;
                this.position = i;
            }

            @Override
            public final void onClick(View view) {
                // position is the adapter position captured at bind time, so it can be out of date
                // if items were inserted or removed without the row being bound again.
                this.clickListener.invoke(this.name, this.position);
            }
        }

        /** Shows the position of the tapped item in a toast. */
        static final class PositionToastListener implements View.OnClickListener {
            private final Context context;
            private final int position;

            PositionToastListener(Context context, int i) {
                this.context = context;
                this.position = i;
            }

            @Override
            public final void onClick(View view) {
                // For position 3 the toast reads "3 " with a trailing space.
                Toast.makeText(this.context, String.valueOf(this.position) + " ", Toast.LENGTH_LONG).show();
            }
        }

        public SuggestionViewHolder(View view) {
            super(view);
        }

        public final void bind(String name, Context context, int position, Function2<? super String, ? super Integer, Unit> clickListener) {
            TextView textView = this.titleView;
            // toUpperCase uses the default locale and changes only the displayed text; the
            // callback still gets name as given, so "jambo" is shown as "JAMBO" but "jambo" is
            // passed on.
            textView.setText(name.toUpperCase());
            // New listeners are created on each bind and replace those left by the row's previous
            // item.
            this.titleView.setOnClickListener(new TitleClickListener(clickListener, name, position));
            View view = this.itemView;
            if (view != null) {
                view.setOnClickListener(new PositionToastListener(context, position));
            }
        }
    }
}
