/*
 * Shows a long snackbar with the given text on the given view, restyled with a rounded background,
 * the normal_text style and wider side and bottom margins.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.translate.englishtoswahilidictionary.R;

public class SnackbarHelper {
    public static void showCopiedSnackbar(Context context, View view, String content) {
        // Create Snackbar
        Snackbar snackbar = Snackbar.make(view, content, Snackbar.LENGTH_LONG);
        snackbar.setAction("Action", null);

        // Customize Snackbar
        View snackbarView = snackbar.getView();
        // This is the same view as snackbarView, cast to the layout type so its built-in message
        // TextView can be found by snackbar_text.
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarView.setBackgroundResource(R.drawable.rounded_light_blue_old); // Set rounded background

        TextView textView = layout.findViewById(R.id.snackbar_text);
        textView.setTextAppearance(context, R.style.normal_text); // Apply text style

        // Adjust margins
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();
        // Adds 18 pixels to the existing left, right and bottom margins and leaves the top
        // unchanged; a default of 0 becomes 18 on those three sides.
        params.setMargins(
                params.leftMargin + 18,
                params.topMargin,
                params.rightMargin + 18,
                params.bottomMargin + 18);
        snackbarView.setLayoutParams(params);

        // Show Snackbar
        snackbar.show();
    }
}
