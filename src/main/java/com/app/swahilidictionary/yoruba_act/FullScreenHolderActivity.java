package com.app.swahilidictionary.yoruba_act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.translate.englishtoswahilidictionary.R;

/**
 * Shows the native ad the splash hands over through the statics, the AdMob one first. Close
 * drops both and returns to the home screen started below this one.
 */
public final class FullScreenHolderActivity extends AppCompatActivity {
    public static UnifiedNativeAd gadnativeads;
    public static NativeAd fbnativeads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String headline;
        String body;
        if (gadnativeads != null) {
            headline = gadnativeads.getHeadline();
            body = gadnativeads.getBody();
        } else if (fbnativeads != null) {
            headline = fbnativeads.getAdHeadline();
            body = fbnativeads.getAdBodyText();
        } else {
            this.finish();
            return;
        }
        this.setContentView(R.layout.activity_full_screen_holder);
        ((TextView) this.findViewById(R.id.holder_headline)).setText(headline);
        ((TextView) this.findViewById(R.id.holder_body)).setText(body);
        this.findViewById(R.id.holder_close).setOnClickListener(v -> {
            gadnativeads = null;
            fbnativeads = null;
            this.finish();
        });
    }
}
