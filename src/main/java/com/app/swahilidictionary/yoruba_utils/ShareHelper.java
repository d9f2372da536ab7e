/*
 * Wraps intents and the clipboard for app-level actions: opening this app's or the developer's
 * store page, copying text with or without a snackbar, and sharing text through the system
 * chooser. Every instance method goes through the Context passed to the constructor.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.swahilidictionary.customads.DebugLog;
import com.translate.englishtoswahilidictionary.R;

public class ShareHelper {

    public static String developerUrl = "https://play.google.com/store/apps/developer?id" +
            "=Sample Studio";
    Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Static form of getPlayStoreUrl for callers without an instance; both append the package name
     * to the same store URL.
     */
    public static String buildPlayStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public void openAppStorePage() {
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getPlayStoreUrl()));

        context.startActivity(appStoreIntent);
    }

    public void copyToClipboard(String content) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the content plus a suffix, while the clipboard text itself is the
        // unmodified content.
        ClipData clip = ClipData.newPlainText(content + " Copied", content);
        clipboard.setPrimaryClip(clip);
        DebugLog.log("copy", "::" + content);
    }

    public void copyToClipboardWithSnackbar(String content, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(content + " Copied", content);
        clipboard.setPrimaryClip(clip);

        // Show Snackbar
        SnackbarHelper.showCopiedSnackbar(context, view, content);

        DebugLog.log("copy", "::" + content);
    }

    public String getPlayStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public void shareText(String content) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        // The shared body is the content, the shareString resource and this app's store link, each
        // on its own line.
        sendIntent.putExtra(Intent.EXTRA_TEXT, content + "\n" + context.getString(R.string.shareString) + "\n " + getPlayStoreUrl());
        // Wrapping the intent in a chooser lets the user pick the receiving app under the title
        // Share to...
        context.startActivity(Intent.createChooser(sendIntent, "Share to..."));
        DebugLog.log("copy", "::" + content);
    }

    public void openDeveloperPage() {
        Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl));

        context.startActivity(appStoreIntent);
    }
}
