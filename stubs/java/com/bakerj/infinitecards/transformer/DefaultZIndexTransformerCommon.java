// Stand-in for the InfiniteCards library's default z-index transformer: the leaving card drops behind halfway.
package com.bakerj.infinitecards.transformer;

import com.bakerj.infinitecards.CardItem;
import com.bakerj.infinitecards.ZIndexTransformer;

public class DefaultZIndexTransformerCommon implements ZIndexTransformer {
    @Override
    public void a(CardItem card, float value, int index, int position, int min, int max) {
        card.zIndex = 1f + .01f * (min + (max - min) * (1 - value));
    }

    @Override
    public void b(CardItem card, float value, int index, int position, int min, int max) {
        card.zIndex = 1f + .01f * (value < 0.5f ? min : max);
    }
}
