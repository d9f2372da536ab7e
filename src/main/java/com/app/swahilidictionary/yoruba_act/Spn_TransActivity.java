/*
 * Hosts the translator screen. It inflates activity_trans and, on first creation only, adds a new
 * TranslatorFragment, built with two empty arguments, to the fragmentholder container.
 */
package com.app.swahilidictionary.yoruba_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.swahilidictionary.translate.TranslatorFragment;
import com.translate.englishtoswahilidictionary.R;

public final class Spn_TransActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trans);
        // After a re-creation the fragment manager has restored the fragment already.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentholder, TranslatorFragment.Companion.newInstance("", ""));
        // commit() schedules the transaction, so the fragment is attached after onCreate returns.
        transaction.commit();
    }
}
