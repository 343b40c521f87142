/*
 * Handles JPush callbacks and keeps an app icon badge count in SPUtils storage under
 * "badge_count". Each arriving notification raises the stored count by one and shows it on the
 * icon. Opening or dismissing a notification resets the stored count to zero, and opening also
 * brings MainActivity to the front. Command results and custom messages are only logged.
 */
package com.lanrario.yidriver.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.SPUtils;
import com.lanrario.yidriver.MainActivity;

public class MyCustomReceiver extends JPushMessageReceiver {

    /**
     * Holds the last value written to "badge_count"; callbacks read and write the stored value,
     * not this field.
     */
    int badgeCount = 0;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.e("han", "MyCustomReceiver:" + notificationMessage.toString());
        //设置系统图标上显示的角标
        // The receiver is made anew for each broadcast, so the count is kept in the settings.
        badgeCount = SPUtils.getInstance().getInt("badge_count", 0) + 1;
        SPUtils.getInstance().put("badge_count", badgeCount);
        // Example: a stored count of 2 becomes 3, is saved, and then 3 is shown on the icon.
        JPushInterface.setBadgeNumber(context, badgeCount);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        Log.e("han", "onCommandResult==" + cmdMessage.msg);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.e("han", "推送=自定义=" + customMessage.message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Log.e("han", "通知打开了=" + notificationMessage.notificationContent);
        // Only the stored count is reset here and setBadgeNumber is not called, so the next
        // arrival starts the badge again at 1.
        badgeCount = 0;
        SPUtils.getInstance().put("badge_count", badgeCount);
        //点击通知，启动app主页面
        Intent launch = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP removes
        // activities above an existing MainActivity instead of stacking a new one on top.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(launch);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        Log.e("han", "通知消失了=" + notificationMessage.notificationContent);
        // Same reset as on opening, but nothing is launched.
        badgeCount = 0;
        SPUtils.getInstance().put("badge_count", badgeCount);

    }
}
