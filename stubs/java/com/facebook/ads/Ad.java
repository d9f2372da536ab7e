// Stand-in for Audience Network's Ad: what every ad of the SDK has.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();
}
