// Stand-in for the InfiniteCards library's card item: a card's view, z-index and adapter position.
package com.bakerj.infinitecards;

import android.view.View;

public class c_2 {
    public final View a;
    // z-index: 1 + 0.01 × stack place at rest; the smallest is drawn in front.
    public float b;
    public final int c;

    public c_2(View view, int position) {
        a = view;
        c = position;
    }
}
