// Stand-in for the InfiniteCards library's default to-back transformer: the card dips and settles at place max.
package com.bakerj.infinitecards.transformer;

import android.view.View;

import com.bakerj.infinitecards.InfiniteCardView;
import com.bakerj.infinitecards.AnimationTransformer;

public class DefaultTransformerToBack implements AnimationTransformer {
    @Override
    public void a(View card, float value, int index, int position, int min, int max) {
        InfiniteCardView.scale(card, min + (max - min) * value);
    }

    @Override
    public void b(View card, float value, int index, int position, int min, int max) {
        card.setTranslationY(InfiniteCardView.offsetAt(card, min + (max - min) * value)
                + (float) Math.sin(Math.PI * value) * card.getHeight() * 0.6f);
    }
}
