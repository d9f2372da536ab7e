/*
 * Lets the user tap a language from a list and stores its code and display name in static fields
 * that stay set for the life of the process. The intent extra translate chooses the side: exactly
 * "from" sets FromLang and FromLangName, and any other value, or none, sets ToLang and ToLangName.
 * The activity finishes right after a pick.
 */
package com.app.swahilidictionary.yoruba_act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.translate.englishtoswahilidictionary.R;

/**
 * Picks the translator's source ("from") or target ("to") language, as the "translate" extra says.
 */
public final class SelectLangaugeActivity extends AppCompatActivity {
    /**
     * The defaults hold until a pick replaces them; being static, a pick is lost when the process
     * ends.
     */
    public static String FromLang = "en";
    public static String FromLangName = "English";
    public static String ToLang = "sw";
    public static String ToLangName = "Swahili";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_select_language);
        final boolean from = "from".equals(this.getIntent().getStringExtra("translate"));
        final String[] names = this.getResources().getStringArray(R.array.language_names);
        // codes must stay parallel to names: the tapped position indexes both, so the third name
        // is saved with the third code.
        final String[] codes = this.getResources().getStringArray(R.array.language_codes);
        ListView list = this.findViewById(R.id.language_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (from) {
                    FromLang = codes[position];
                    FromLangName = names[position];
                } else {
                    ToLang = codes[position];
                    ToLangName = names[position];
                }
                SelectLangaugeActivity.this.finish();
            }
        });
    }
}
