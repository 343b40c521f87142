/*
 * Stand-in for JPush's NotificationMessage: the text of a pushed notification.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationContent;

    @Override
    public String toString() {
        return "NotificationMessage{notificationContent='" + notificationContent + "'}";
    }
}
