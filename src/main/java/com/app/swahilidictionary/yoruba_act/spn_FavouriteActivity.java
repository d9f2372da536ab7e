/*
 * Hosts the favourites screen. It inflates activity_ban_favorite and replaces whatever is in
 * frameholder with a new FavouriteFragment, using the standard open transition.
 */
package com.app.swahilidictionary.yoruba_act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.swahilidictionary.translate.FavouriteFragment;
import com.translate.englishtoswahilidictionary.R;

public final class spn_FavouriteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ban_favorite);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // There is no savedInstanceState check here, so after re-creation replace swaps the
        // restored fragment for a fresh one.
        transaction.replace(R.id.frameholder, FavouriteFragment.Companion.newInstance("", ""));
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }
}
