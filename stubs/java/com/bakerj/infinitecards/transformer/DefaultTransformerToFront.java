// Stand-in for the InfiniteCards library's default to-front transformer: the card glides from place max to place min.
package com.bakerj.infinitecards.transformer;

import android.view.View;

import com.bakerj.infinitecards.InfiniteCardView;
import com.bakerj.infinitecards.AnimationTransformer;

public class DefaultTransformerToFront implements AnimationTransformer {
    @Override
    public void a(View card, float value, int index, int position, int min, int max) {
        InfiniteCardView.scale(card, max + (min - max) * value);
    }

    @Override
    public void b(View card, float value, int index, int position, int min, int max) {
        card.setTranslationY(InfiniteCardView.offsetAt(card, max + (min - max) * value));
    }
}
