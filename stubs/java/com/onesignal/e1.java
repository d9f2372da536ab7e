// Stand-in for the OneSignal SDK's entry class: init builder, opened handler; openNotification stands in for a push.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class e1 {
    private static Context context;
    private static x openedHandler;

    private e1() {
    }

    public static n o(Context appContext) {
        return new n(appContext);
    }

    // Delivers an opened notification to the handler set at init, on the main thread; a null
    // actionId is a plain open, else a press of the button with that id.
    public static void openNotification(JSONObject data, String actionId) {
        p0 result = new p0(new p0.Notification(new p0.Payload(data)),
                new o0(actionId == null ? o0.a_2.Opened : o0.a_2.ActionTaken, actionId));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openedHandler != null) {
                openedHandler.a(result);
            }
        });
    }

    public static final class n {
        private final Context context;
        private x handler;
        private boolean flag;

        n(Context context) {
            this.context = context;
        }

        public n a(x notificationOpenedHandler) {
            handler = notificationOpenedHandler;
            return this;
        }

        // A builder setting; nothing here depends on it.
        public n a(boolean value) {
            flag = value;
            return this;
        }

        // Finishes init.
        public void a() {
            e1.context = context;
            openedHandler = handler;
        }
    }

    public interface x {
        void a(p0 result);
    }
}
