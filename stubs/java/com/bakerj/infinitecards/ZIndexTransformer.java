// Stand-in for the InfiniteCards library's z-index transformer: a sets the arriving card's z-index, b the leaving card's.
package com.bakerj.infinitecards;

public interface d_2 {
    void a(c_2 card, float value, int index, int position, int min, int max);

    void b(c_2 card, float value, int index, int position, int min, int max);
}
