// Stand-in for the InfiniteCards library's card item: a card's view, z-index and adapter position.
package com.bakerj.infinitecards;

import android.view.View;

public class CardItem {
    public final View view;
    // z-index: 1 + 0.01 × stack place at rest; the smallest is drawn in front.
    public float zIndex;
    public final int adapterIndex;

    public CardItem(View view, int adapterIndex) {
        this.view = view;
        this.adapterIndex = adapterIndex;
    }
}
