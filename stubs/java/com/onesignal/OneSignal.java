// Stand-in for the OneSignal SDK's entry class: init builder, opened handler; openNotification stands in for a push.
package com.onesignal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class OneSignal {
    private static Context context;
    private static NotificationOpenedHandler openedHandler;

    private OneSignal() {
    }

    public static Builder startInit(Context appContext) {
        return new Builder(appContext);
    }

    // Delivers an opened notification to the handler set at init, on the main thread; a null
    // actionId is a plain open, else a press of the button with that id.
    public static void openNotification(JSONObject data, String actionId) {
        OSNotificationOpenResult result = new OSNotificationOpenResult(
                new OSNotification(new OSNotificationPayload(data)),
                new OSNotificationAction(actionId == null ? OSNotificationAction.ActionType.Opened
                        : OSNotificationAction.ActionType.ActionTaken, actionId));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openedHandler != null) {
                openedHandler.notificationOpened(result);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private NotificationOpenedHandler handler;
        private boolean flag;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler notificationOpenedHandler) {
            handler = notificationOpenedHandler;
            return this;
        }

        // A builder setting; nothing here depends on it.
        public Builder a(boolean value) {
            flag = value;
            return this;
        }

        public void init() {
            OneSignal.context = context;
            openedHandler = handler;
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }
}
