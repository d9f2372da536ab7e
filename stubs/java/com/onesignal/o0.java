// Stand-in for OneSignal's notification action: how the notification was opened and the button id.
package com.onesignal;

public class o0 {
    public enum a_2 { Opened, ActionTaken }

    public final a_2 a;
    public final String b; // action id, null for a plain open

    public o0(a_2 type, String actionId) {
        a = type;
        b = actionId;
    }
}
