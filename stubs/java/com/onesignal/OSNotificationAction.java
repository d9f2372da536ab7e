// Stand-in for OneSignal's notification action: how the notification was opened and the button id.
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType { Opened, ActionTaken }

    public final ActionType type;
    public final String actionID; // null for a plain open

    public OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}
