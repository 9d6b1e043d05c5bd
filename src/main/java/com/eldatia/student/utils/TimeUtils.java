/*
 * Converts durations and timestamps into display text, using millisecond constants for a minute,
 * an hour and a day.
 */
package com.eldatia.student.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private TimeUtils() {
    }

    /**
     * 毫秒换算成秒（四舍五入）
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        // For example, 1499 ms gives 1 and 1500 ms gives 2.
        return Math.round(milliseconds / 1000D);
    }

    /**
     * 动态的发布时间：刚刚、n分钟前、n小时前、n天前，今年更早的显示月日，往年显示年月日
     */
    public static String getDateString(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        // A future timestamp gives a negative diff and shows as just now. Counts truncate, so 90
        // minutes shows as 1 hour ago. From seven days on, the calendar year decides between
        // month-day and the full date.
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
