// Stand-in for the InfiniteCards library's animation transformer: moves a card's view while it changes place.
package com.bakerj.infinitecards;

import android.view.View;

public interface AnimationTransformer {
    // value: animation progress; index: the card's adapter position; position: its stack place
    // before the move; min..max: the stack places it moves between (0 = front).
    void a(View card, float value, int index, int position, int min, int max);

    void b(View card, float value, int index, int position, int min, int max);
}
