/*
 * Hosts a DetailFragment in the frameholder container of its layout, built from the selectedword
 * extra.
 */
package com.app.swahilidictionary.yoruba_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.swahilidictionary.translate.DetailFragment;
import com.translate.englishtoswahilidictionary.R;

/**
 * Shows the DetailFragment of the word passed in the "selectedword" extra.
 */
public final class Spn_DetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ban_favorite);
        String word = this.getIntent().getStringExtra("selectedword");
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // A missing extra becomes an empty string; replace swaps out any fragment already in
        // frameholder, including one restored after recreation, and the second argument is always
        // empty.
        transaction.replace(R.id.frameholder, DetailFragment.Companion.newInstance(word == null ? "" : word, ""));
        transaction.commit();
    }
}
