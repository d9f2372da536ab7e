package com.app.swahilidictionary.yoruba_utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.app.swahilidictionary.MainApplicationClass;
import com.onesignal.e1;
import com.onesignal.o0;
import com.onesignal.p0;

import org.json.JSONObject;

public final class OneSignalNotificationHandler implements e1.x {

    public Context context;

    /**
     * The app is the context the toast is shown with.
     */
    public OneSignalNotificationHandler(MainApplicationClass app) {
        this.context = app;
    }

    @Override
    public void a(p0 result) {
        o0.a_2 action = result.b.a;
        JSONObject data = result.a.a.e;
        Log.i("OneSignalExample", "customkey set with value: " + data);
        Toast.makeText(this.context, String.valueOf(data), Toast.LENGTH_LONG).show();
        // This is null when data is null or has no "customkey". The null fallback means a missing
        // key does not throw.
        String customKey =
                data != null ? data.optString("customkey", null) : null;
        if (customKey != null) {
            Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }

        if (action == o0.a_2.ActionTaken) {
            Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
        }
    }
}
