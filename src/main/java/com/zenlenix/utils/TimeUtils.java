/*
 * Converts between epoch milliseconds, Date objects and formatted strings, and turns elapsed time
 * into display text such as relative "ago" labels, clock-style durations and day/hour/minute
 * differences. Every method is static and builds its own SimpleDateFormat or Calendar per call, so
 * no formatter state is shared between calls. Parse failures are absorbed: most methods print the
 * stack trace or swallow the exception and return an empty string, null or 0 instead of throwing.
 * getDiffTime1 produces the zero-padded "HH:mm:ss" text that IsGreaterThan20m later splits on
 * colons.
 */
package com.zenlenix.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /**
     * Pattern string that callers can pass to the format and parse methods here; it is public and
     * non-final, so any caller can reassign it.
     */
    public static String YYYY_MM_DD = "yyyy-MM-dd";

    /**
     * Formats in the device's default time zone and locale, so 0 with "yyyy-MM-dd" gives
     * "1970-01-01" only where the default zone is UTC or east of it.
     */
    public static String getFormatTime(long milliseconds, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(milliseconds);
        return simpleDateFormat.format(date);
    }

    public static boolean isDay() {
        Calendar calendar = Calendar.getInstance();
        Calendar cl = Calendar.getInstance();
        return true;
    }

    /**
     * Input must be "yyyy-MM-dd HH:mm:ss", and unparseable text returns an empty string. The
     * branches are checked from the smallest span up, so the first threshold crossed picks the
     * label. For example, 2 h 30 min ago gives diffTime 9000, diffMinute 150 and diffHours 2, so
     * the first match is the counted-hours branch.
     */
    public static String timeAgo(String time) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = dataFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long calTime = date.getTime();
        Date curDate = new Date();
        long nowTime = curDate.getTime();
        // Whole seconds from the given time to now, truncated by integer division. A time in the
        // future makes this negative, and the first check below catches it.
        long diffTime = (nowTime - calTime) / (1000);
        long diffMinute = Math.abs(diffTime / 60);
        long diffHours = Math.abs(diffMinute / 60);
        long diffDays = Math.abs(diffHours / 24);
        // Up to 15 seconds, including any future time, gives the fixed "just now" label.
        if (diffTime <= 15) {
            return "刚刚";
        }
        if (diffTime < 60) {
            return diffTime + "秒前";
        }
        // 60–119 seconds collapses to a fixed one-minute label, and 60–119 minutes below collapses
        // to a fixed one-hour label, before the counted minute and hour labels take over.
        if (diffTime < 60 * 2) {
            return "1分钟前";
        }
        if (diffMinute < 60) {
            return diffMinute + "分钟前";
        }
        if (diffMinute < 60 * 2) {
            return "一小时前";
        }
        if (diffHours < 24) {
            return diffHours + "小时前";
        }
        // 24–47 hours gives the "yesterday" label. At 30 days or more, the full year-month-day
        // date is shown instead of a count.
        if (diffHours < 24 * 2) {
            return "昨天";
        }
        if (diffDays < 30) {
            return diffDays + "天前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(date);
        }
    }

    /**
     * Uses the same thresholds and labels as the single-argument timeAgo, but parses with the
     * caller's pattern and labels 24–47 hours as "one day ago" rather than "yesterday".
     */
    public static String timeAgo(String time, String timeFormat) {
        SimpleDateFormat dataFormat = new SimpleDateFormat(timeFormat);
        Date date;
        try {
            date = dataFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long calTime = date.getTime();
        Date curDate = new Date();
        long nowTime = curDate.getTime();
        long diffTime = (nowTime - calTime) / (1000);
        long diffMinute = Math.abs(diffTime / 60);
        long diffHours = Math.abs(diffMinute / 60);
        long diffDays = Math.abs(diffHours / 24);
        if (diffTime <= 15) {
            return "刚刚";
        }
        if (diffTime < 60) {
            return diffTime + "秒前";
        }
        if (diffTime < 60 * 2) {
            return "1分钟前";
        }
        if (diffMinute < 60) {
            return diffMinute + "分钟前";
        }
        if (diffMinute < 60 * 2) {
            return "一小时前";
        }
        if (diffHours < 24) {
            return diffHours + "小时前";
        }
        if (diffHours < 24 * 2) {
            return "一天前";
        }
        if (diffDays < 30) {
            return diffDays + "天前";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(date);
        }
    }

    /**
     * 获取最近几个月
     */
    public static String[] getLastFewMonth(int num, String dateFormat) {
        // Entries stay null if formatting fails part way. A negative num throws here, before the
        // try block.
        String[] month = new String[num];
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            // Moving forward one month first means the first decrement in the loop lands on the
            // current month. With num 3 in March, the result is March, February, January, newest
            // first.
            cal.add(Calendar.MONTH, 1);
            for (int i = 0; i < num; i++) {
                cal.add(Calendar.MONTH, -1);
                month[i] = sdf.format(cal.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }

    /**
     * 日期增加天
     *
     * @param date 日期
     * @param day  天
     * @return 新增加的日期
     */
    public static Date getDateAfter(Date date, int day) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // Setting DATE past the month's end relies on the lenient Calendar rolling over, so
        // January 30 plus 5 days gives February 4. A negative day moves backwards the same way.
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day);
        return now.getTime();
    }

    /**
     * 日期增加月
     *
     * @param date 日期
     * @param m    月
     * @return 新增加的日期
     */
    public static Date getMonthAfter(Date date, int m) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        // The day of month is kept, so on a lenient Calendar January 31 plus one month overflows
        // into early March.
        now.set(Calendar.MONTH, now.get(Calendar.MONTH) + m);
        return now.getTime();
    }

    /**
     * 获取星期
     */
    public static String getWeek(String pTime) {

        String Week = "星期";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // If the text does not parse, the calendar keeps the current time, and today's weekday
            // is returned.
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday, so exactly one branch
        // appends a suffix to the weekday prefix.
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "六";
        }
        return Week;
    }

    public static String getCurrTime(String dateFormat) {
        Date onCreateDate = new Date();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(dateFormat);
        return mSimpleDateFormat.format(onCreateDate);
    }

    /**
     * Month is 1-based. A month outside 1–12 makes the array lookup throw, which is caught, so 0
     * is returned.
     */
    public static int GetDaysInMonth(int year, int month) {//获取某年某月的天数
        int maxDay = 0;
        try {
            int[] day = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};//普通年份每月的天数
            if (month == 2) {//如果是2月份，则还要判断是否是闰年
                // Applies the Gregorian leap rule: divisible by 4 but not by 100, or divisible by
                // 400. So 1900 gives 28 and 2000 gives 29.
                maxDay = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;
            } else {//否则按每月的天数来取
                maxDay = day[month - 1];
            }
        } catch (Exception ex) {

        }
        return maxDay;
    }

    /**
     * 格式化时间
     */
    public static String getFommateDate(String time, String inDateFormat, String outDateFormat) {
        // Empty or null input returns an empty string without parsing, and a parse failure also
        // returns an empty string.
        if (TextUtils.isEmpty(time))
            return "";
        SimpleDateFormat format = new SimpleDateFormat(inDateFormat);
        SimpleDateFormat tempDate = new SimpleDateFormat(outDateFormat);
        try {
            return tempDate.format(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Returns the usual negative, zero or positive ordering. If either date is null it returns 0,
     * the same as for equal dates.
     */
    public static int compareDate(Date startDate, Date spliteDate) {
        if (startDate != null && spliteDate != null) {
            return startDate.compareTo(spliteDate);
        }
        return 0;
    }

    /**
     * 把 Date转成 pattern 格式的时间字符串
     */
    public static String dateToString(Date date, String pattern) {
        // A null date or an invalid pattern makes the constructor or format throw, and the empty
        // string is returned.
        String rv = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            return rv;
        }
    }

    /**
     * 将时间字符串转换为 Date
     */
    public static Date strToDate(String strDate, String pattern) {
        // Returns null when the text or the pattern cannot be parsed.
        Date rv = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(strDate);
        } catch (Exception e) {
            return rv;
        }
    }

    /**
     * Renders a count of seconds as clock text with two-digit fields. The hour field appears only
     * when nonzero, so 3725 gives "01:02:05" and 125 gives "02:05". Hours of 100 or more print all
     * their digits.
     */
    public static String strToTimeSeconds(int times) {

        long hour = times / 3600;
        long minute = (times - 3600 * hour) / 60;
        long second = times - hour * 3600 - minute * 60;

        String a = "";
        if (hour > 0) {
            if (hour < 10) {
                a = a + "0" + hour + ":";
            } else {
                a = a + hour + ":";
            }
        }

        if (minute >= 0) {
            if (minute < 10) {
                a = a + "0" + minute + ":";
            } else {
                a = a + minute + ":";
            }
        }

        if (second >= 0) {
            if (second < 10) {
                a = a + "0" + second;
            } else {
                a = a + second;
            }
        }

        return a;
    }

    public static String strToTime(long times) {
        // Milliseconds are truncated to whole seconds, then split into hours, minutes and seconds
        // as in strToTimeSeconds.
        times = times / 1000;

        long hour = times / 3600;
        long minute = (times - 3600 * hour) / 60;
        long second = times - hour * 3600 - minute * 60;

        String a = "";
        // Each unit is appended only when positive, so 3725000 ms gives hours 1, minutes 2 and
        // seconds 5. Zero, or anything under one second, gives an empty string.
        if (hour > 0) {
            a = a + hour + "小时";
        }

        if (minute > 0) {
            a = a + minute + "分钟";
        }

        if (second > 0) {
            a = a + second + "秒";
        }

        return a;
    }

    /**
     * 时长转换
     *
     * @param times 毫秒
     */
    public static String strToTime2(long times) {
        // Unlike strToTimeSeconds, fields are not zero-padded and the hour is always shown, so
        // 3725000 ms gives "1:2:5" and 0 gives "0:0:0".
        times = times / 1000;

        long hour = times / 3600;
        long minute = (times - 3600 * hour) / 60;
        long second = times - hour * 3600 - minute * 60;

        String a = "";
        if (hour >= 0) {
            a = a + hour + ":";
        }

        if (minute >= 0) {
            a = a + minute + ":";
        }

        if (second >= 0) {
            a = a + second;
        }

        return a;
    }

    /**
     * 时间差(几天几小时几分)
     */
    public static String getDiffTime(String newTime, String oldTime) {
        // Both inputs must be "yyyy-MM-dd HH:mm:ss", and any parse failure returns an empty
        // string.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateTime = null;
        long diff = 0;
        long day = 0;
        long hour = 0;
        long minute = 0;
        try {
            java.util.Date now = df.parse(newTime);
            java.util.Date date = df.parse(oldTime);
            diff = now.getTime() - date.getTime();// 这样得到的差值是毫秒级别
            day = diff / (24 * 60 * 60 * 1000);
            // Hour and minute are remainders after removing whole days and hours. For example,
            // 90,061,000 ms gives 1 day, 1 hour and 1 minute, and the leftover second is dropped.
            hour = (diff / (60 * 60 * 1000) - day * 24);
            minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            dateTime = day + "天" + hour + "小时" + minute + "分";

        } catch (Exception e) {
            return "";
        }
        return dateTime;
    }

    /**
     * 时间差(时:分:秒)
     */
    public static String getDiffTime1(String newTime, String oldTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        long hour = 0;
        long minute = 0;
        long sec = 0;
        try {
            java.util.Date now = df.parse(newTime);
            java.util.Date date = df.parse(oldTime);
            diff = now.getTime() - date.getTime();// 这样得到的差值是毫秒级别
            // Hours are not capped at 24, so a two-day difference gives 48. Each field is padded
            // to two digits, so 3,725,000 ms gives "01:02:05".
            hour = diff / (1000 * 60 * 60);
            minute = (diff - hour * 60 * 60 * 1000) / (60 * 1000);
            sec = (diff - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

            String h = hour + "", m = minute + "", s = sec + "";
            h = hour < 10 ? "0" + hour : h;
            m = minute < 10 ? "0" + minute : m;
            s = sec < 10 ? "0" + sec : s;

            return h + ":" + m + ":" + s;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * 判定时间差是否满20分钟
     */
    public static boolean IsGreaterThan20m(String time) {
        // Expects the three-field "H:M:S" text that getDiffTime1 returns. Fewer fields or
        // non-numeric text throws.
        String[] temp = time.split(":");
        if (Integer.parseInt(temp[0]) > 0) {
            return true;
        } else {
            // With zero hours, minutes and seconds are combined into seconds and compared with
            // 1200. So "00:19:59" gives 1199 and false, while "00:20:00" gives true.
            int i = Integer.parseInt(temp[1]) * 60 + Integer.parseInt(temp[2]);
            if (i >= 20 * 60) {
                return true;
            } else {
                return false;
            }
        }
    }
}
