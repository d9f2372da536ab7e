// Stand-in for the InfiniteCards library's z-index transformer: a sets the arriving card's z-index, b the leaving card's.
package com.bakerj.infinitecards;

public interface ZIndexTransformer {
    void a(CardItem card, float value, int index, int position, int min, int max);

    void b(CardItem card, float value, int index, int position, int min, int max);
}
