/*
 * Formats a message Date into a short label relative to today, and tests whether a Date is more
 * than seven days in the past. Both use the default Calendar, so results follow the device time
 * zone and clock.
 */
package com.callenia.baselibrary.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 * <p/>
 */
public abstract class DateTimeUtil {

    //私信根据当前时间转化
    public static String getTimeFormatText(Date date) {
        // Null input returns null. Today's day of year and year are read before the same Calendar
        // is moved to the message time.
        if (date == null) {
            return null;
        }
        long time = date.getTime();
        Calendar cs = Calendar.getInstance();
        String formatStr = "";
        int dateToady = cs.get(Calendar.DAY_OF_YEAR);//今天是一年中的第几天
        int yearToady = cs.get(Calendar.YEAR);
        cs.setTime(new Date(time));
        int dateHistory = cs.get(Calendar.DAY_OF_YEAR);//历史日期
        int yearHistory = cs.get(Calendar.YEAR);//年份
        int minute = cs.get(Calendar.MINUTE);//分钟
        int hourOfDay = cs.get(Calendar.HOUR_OF_DAY);
        String minstr = hourOfDay + ":";
        // Hour is unpadded and minute is padded: hour 9 with minute 5 gives 9:05, and hour 0 with
        // minute 30 gives 0:30.
        formatStr = minute < 10 ? minstr + "0" + minute : minstr + minute;

        int day_of_week = cs.get(cs.DAY_OF_WEEK);



        if (dateToady == dateHistory && yearToady == yearHistory) {// 当天
            return formatStr;
        } else if (dateToady - dateHistory == 1 && yearToady == yearHistory) {// 昨天
            formatStr = "昨天";
            return formatStr;
        } else if (dateToady - dateHistory > 1 && yearToady == yearHistory) {
            // Same year, two or more days back. Calendar months are zero-based, hence the +1.
            formatStr = cs.get(Calendar.MONTH) + 1 + "月" + cs.get(cs.DATE) + "日";
            return formatStr;
        } else {
            //显示年月日
            formatStr = yearHistory + "年" + (cs.get(Calendar.MONTH) + 1) + "月" + cs.get(cs.DATE) + "日";
        }

        // Reached for other years and for later days of the same year; 31 December viewed on 1
        // January shows the full date, not yesterday.
        return formatStr;
    }

    /**
     * 判断分享的消息是否在7天以前
     *
     * @param shareCreatedAt
     * @return true 在7天以前 false 在7天之内
     */
    public static boolean isSevenDaysAgo(Date shareCreatedAt) {
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, -7);
        // Strictly before: exactly seven days ago to the millisecond gives false. A null date
        // throws NullPointerException.
        return shareCreatedAt.before(today.getTime());
    }
}
