// Part of the Audience Network stand-ins: answers an ad's load from adnetwork.AdNetwork, later on
// the main thread, to the listener set when the load was asked for.
package com.facebook.ads;

import adnetwork.AdNetwork;

final class Loads {
    private Loads() {
    }

    static void answer(Ad ad, AdListener listener, Runnable onFill) {
        AdNetwork.answer(fill -> {
            if (fill) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
