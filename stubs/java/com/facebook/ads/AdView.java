// Stand-in for Audience Network's AdView: a banner that loads through adnetwork.AdNetwork and,
// when filled, shows its ad as a line of text.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        Loads.answer(this, listener, () -> {
            TextView text = new TextView(getContext());
            text.setText("Banner ad " + placementId);
            removeAllViews();
            addView(text);
        });
    }
}
