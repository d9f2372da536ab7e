// Stand-in for the AdMob SDK's AdView: a banner that loads through adnetwork.AdNetwork and, when
// filled, shows its ad as a line of text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Loads.answer(listener, () -> {
            TextView text = new TextView(getContext());
            text.setText("Banner ad " + adUnitId);
            removeAllViews();
            addView(text);
        });
    }
}
