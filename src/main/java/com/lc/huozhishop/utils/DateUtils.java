/*
 * Converts timestamps between text forms. Most methods parse text in the shared df pattern
 * yyyy-MM-dd HH:mm:ss and reformat the date with another pattern, returning an empty string when
 * parsing fails. The rest format epoch milliseconds, or split a count of seconds into clock-style
 * text. Formatting uses the device's default time zone and locale, except df1, which fixes
 * Locale.UK.
 */
package com.lc.huozhishop.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 时间日期转换工具类
 */
public class DateUtils {
    public static DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat df1 = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.UK);

    public static String strToStr(String dateDate) {
        try {
            // The ParseException is caught and printed, so text that does not match df gives an
            // empty string, not an exception.
            Date date = df.parse(dateDate);
            DateFormat Df = new SimpleDateFormat("yyyy.MM.dd");
            return Df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String strToStr2(String dateDate) {
        try {
            Date date = df.parse(dateDate);
            DateFormat Df = new SimpleDateFormat("yyyy年MM月");
            return Df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String strToStr3(String dateDate) {
        try {
            Date date = df.parse(dateDate);
            DateFormat Df = new SimpleDateFormat("MM-dd HH:mm");
            return Df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String dealDateFormat(String oldDateStr) {
        // Unlike the strToStr methods, this one returns an empty string for null or empty input
        // before it parses.
        if (TextUtils.isEmpty(oldDateStr)) {
            return "";
        }
        try {
            Date date = df.parse(oldDateStr);

            DateFormat Df = new SimpleDateFormat("yyyy年MM月dd日");
            return Df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * timestamp is milliseconds since the epoch, and the result leaves out the year.
     */
    public static String getStringTime(Long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        String date = format.format(new Date(timestamp));
        return date;
    }
    public static String dealDateFormat2(String oldDateStr) {
        if (TextUtils.isEmpty(oldDateStr)) {
            return "";
        }
        try {
            Date date = df.parse(oldDateStr);
            DateFormat Df = new SimpleDateFormat("yyyy-MM-dd");
            return Df.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hours appear only when non-zero. 3725 gives h=1, m=2, s=5, so "01:02:05". 125 gives "02:05".
     * The % 60 wraps minutes at 60.
     */
    public static String getFormatTime(int second) {
        int s = second % 60;
        int m = second / 60 % 60;
        int h = second / 3600;

        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }

        return String.format("%02d:%02d", m, s);
    }
    /**
     * Splits a long count of seconds the same way as getFormatTime.
     */
    public static String getFormatTimeSecond(long second) {
        long s = second % 60;
        long m = second / 60 % 60;
        long h = second / 3600;

        if (h > 0) {
            return String.format("%02d:%02d:%02d", h, m, s);
        }

        return String.format("%02d:%02d", m, s);
    }
}
