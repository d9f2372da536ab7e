// Part of the AdMob stand-ins: answers an ad's load from adnetwork.AdNetwork, later on the main
// thread, to the listener set when the load was asked for.
package com.google.android.gms.ads;

import adnetwork.AdNetwork;

final class Loads {
    private Loads() {
    }

    static void answer(AdListener listener, Runnable onFill) {
        AdNetwork.answer(fill -> {
            if (fill) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
