// Stand-in for the InfiniteCards library's default z-index transformer: the leaving card drops behind halfway.
package com.bakerj.infinitecards.f;

import com.bakerj.infinitecards.c_2;
import com.bakerj.infinitecards.d_2;

public class f_2 implements d_2 {
    @Override
    public void a(c_2 card, float value, int index, int position, int min, int max) {
        card.b = 1f + .01f * (min + (max - min) * (1 - value));
    }

    @Override
    public void b(c_2 card, float value, int index, int position, int min, int max) {
        card.b = 1f + .01f * (value < 0.5f ? min : max);
    }
}
