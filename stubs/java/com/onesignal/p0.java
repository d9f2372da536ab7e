// Stand-in for OneSignal's notification-opened result: the notification (a.a.e = additional data) and action (b).
package com.onesignal;

import org.json.JSONObject;

public class p0 {
    public final Notification a;
    public final o0 b;

    public p0(Notification notification, o0 action) {
        a = notification;
        b = action;
    }

    public static class Notification {
        public final Payload a;

        public Notification(Payload payload) {
            a = payload;
        }
    }

    public static class Payload {
        public final JSONObject e; // additional data

        public Payload(JSONObject data) {
            e = data;
        }
    }
}
