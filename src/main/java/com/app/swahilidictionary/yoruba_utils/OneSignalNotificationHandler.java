/*
 * Handles a tapped OneSignal notification by logging and toasting its additional data, then
 * logging the optional customkey value and, when a notification button was pressed, that button's
 * action id.
 */
package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.swahilidictionary.MainApplicationClass;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public final class OneSignalNotificationHandler implements OneSignal.NotificationOpenedHandler {

    public Context context;

    /**
     * The app is the context the toast is shown with.
     */
    public OneSignalNotificationHandler(MainApplicationClass app) {
        // The application context is used for the toast, so it does not depend on which activity
        // is open.
        this.context = app;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType action = result.action.type;
        JSONObject data = result.notification.payload.additionalData;
        Log.i("OneSignalExample", "customkey set with value: " + data);
        Toast.makeText(this.context, String.valueOf(data), Toast.LENGTH_LONG).show();
        // optString with a null fallback yields null when the key is absent, so only a present
        // customkey is logged.
        String customKey =
                data != null ? data.optString("customkey", null) : null;
        if (customKey != null) {
            Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        if (action == OSNotificationAction.ActionType.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        }
    }
}
