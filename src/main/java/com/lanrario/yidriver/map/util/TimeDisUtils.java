/*
 * Turns seconds into display text: whole minutes as a bare number, or minutes or hours and minutes
 * with Chinese unit words.
 */
package com.lanrario.yidriver.map.util;

/**
 *时间处理工具
 */

public class TimeDisUtils {
    /**
     * 分钟   大于60时算小时
     * @param second 秒
     */
    public static String changeSectoMin(int second) {
        String retstr = "";
        int hour; //小时
        int min; //分
        int sec; //秒
        // Hours split off only above 3600 seconds; exactly 3600 takes the else branch as 60
        // minutes.
        int timeInt = second % 3600; //求小时后余下的秒数
        if (second > 3600) {
            hour = second/3600;
            if(timeInt != 0) { //分钟秒数不为0
                if(timeInt >= 60){ //余下秒数不小于60，必有分钟
                    min = timeInt/60;
                    sec = timeInt%60;
                }
                else { //余下秒数小于60，算整数分钟
                    min = 0;
                    sec = timeInt;
                }
            }
            else{  //无余下秒数
                min = 0;
                sec = 0;
            }
        }
        else {
            hour = 0;
            min = second/60;
            sec = second%60;
        }
        //不足一分钟的按一分钟算
        if(hour > 0 ){
            // Yields total minutes with seconds dropped: 3725 gives hour 1, remainder 125, min 2,
            // so 62.
            min = min + hour*60;
        }else if (hour <=0 && min<=0){
            // Under a minute, including zero or negative input, reports 1.
            min =1;
        }
        retstr = min+"";
        return retstr;
    }



    /**
     * 时间转换
     *
     * @param second 秒
     */
    public static String secToTime(int second) {
        String retStr = "00:00";
        if (second <= 0) {
            return retStr;
        }
        int min = second / 60;
        if (min < 60) {
            retStr = unitFormat(min) + "分钟";
        } else {
            int hour = min / 60;
            // Past 99 hours a fixed "99:59:59" is returned.
            if (hour > 99)
                return "99:59:59";
            min = min % 60;
            // 3725 seconds is 62 minutes, shown as "1小时2分钟".
            retStr = unitFormat(hour) + "小时" + unitFormat(min) + "分钟";
        }
        return retStr;
    }

    /**
     * 时间数字格式化
     */
    public static String unitFormat(int i) {
        String retStr = null;
        // Both branches give plain digits without padding, so 5 becomes "5".
        if (i >= 0 && i < 10) {
            retStr = Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }
}
