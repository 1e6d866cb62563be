/*
 * Formats a message time relative to now for chat display. A time from today gives "H:mm".
 * Yesterday gives "昨天 H:mm". Another day in the same year gives month and day, and anything else
 * gives the full year, month and day. Days are compared by calendar year and day-of-year in the
 * default time zone.
 */
package zyxd.fish.imnewlib.util;

import java.util.Calendar;
import java.util.Date;

public class IMNDateTimeUtil {

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff;
        StringBuilder sb;
        Calendar cToday = Calendar.getInstance();
        int todayYear = cToday.get(Calendar.YEAR);
        int todayDay = cToday.get(Calendar.DAY_OF_YEAR);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dateYear = cal.get(Calendar.YEAR);
        int dateDay = cal.get(Calendar.DAY_OF_YEAR);
        int mUserMinute = cal.get(Calendar.MINUTE);
        int mUserHour = cal.get(Calendar.HOUR_OF_DAY);

        int mUserDayForWeek = cal.get(Calendar.DAY_OF_WEEK);

        sb = new StringBuilder();
        sb.append(mUserHour);
        sb.append(":");
        // Only the minute is zero-padded: hour 9 and minute 5 give "9:05", not "09:05".
        if (mUserMinute < 10) {
            sb.append("0").append(mUserMinute);
        } else {
            sb.append(mUserMinute);
        }
        String t_Hour_Minute = sb.toString();

        if (todayDay == dateDay && todayYear == dateYear) {
            return t_Hour_Minute;
        } else {
            // diff counts days within the year, so it is only used together with a year match. A
            // date in the previous year goes to the full-date branch even when it was one day ago.
            // A later day in the same year gives a negative diff and also lands there.
            diff = todayDay - dateDay;
            if (diff == 1 && todayYear == dateYear) {
                //昨天
                return "昨天" + " " + t_Hour_Minute;
            } else if (diff > 1 && todayYear == dateYear) {
                // MONTH is zero-based, so index 2 becomes "3月". This branch and the next one end
                // with a trailing space.
                return (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + t_Hour_Minute + " ";
            } else {
                return dateYear + "年" + (cal.get(Calendar.MONTH) + 1) + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日" + " " + t_Hour_Minute + " ";
            }
        }
    }
}
