/*
 * Stand-in for JPush's JPushInterface. There is no launcher badge to set here, so setBadgeNumber keeps
 * the number in the app's SharedPreferences "jpush", key "badge_number".
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setBadgeNumber(Context context, int number) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit().putInt("badge_number", number).apply();
    }
}
