/*
 * Stand-in for JPush's JPushMessageReceiver. The push server is not rebuilt; a push is a broadcast
 * with this contract:
 * action "cn.jpush.android.intent.RECEIVE_MESSAGE",
 * extra "kind" (String): "notification_arrived" -> onNotifyMessageArrived,
 * "notification_opened" -> onNotifyMessageOpened, "notification_dismissed" -> onNotifyMessageDismiss
 * (each with a NotificationMessage), "message" -> onMessage (CustomMessage), "command" -> onCommandResult
 * (CmdMessage); any other kind is ignored,
 * extra "content" (String): the text, put in notificationContent, message or msg.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra("kind");
        String content = intent.getStringExtra("content");
        if ("notification_arrived".equals(kind)) {
            onNotifyMessageArrived(context, notification(content));
        } else if ("notification_opened".equals(kind)) {
            onNotifyMessageOpened(context, notification(content));
        } else if ("notification_dismissed".equals(kind)) {
            onNotifyMessageDismiss(context, notification(content));
        } else if ("message".equals(kind)) {
            CustomMessage message = new CustomMessage();
            message.message = content;
            onMessage(context, message);
        } else if ("command".equals(kind)) {
            CmdMessage message = new CmdMessage();
            message.msg = content;
            onCommandResult(context, message);
        }
    }

    private static NotificationMessage notification(String content) {
        NotificationMessage message = new NotificationMessage();
        message.notificationContent = content;
        return message;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }
}
