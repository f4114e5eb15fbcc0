package com.fennoria.ywkjee.Util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats shared with the server and the screens. Values sent to the server use dashes
 * (e.g. "2010-05", "2024-03-01", "2024-03-01 10:00:00"); texts only shown use 年/月/日.
 */
public class CalendarUtils {

    /** Year and month sent to the server, e.g. company founding "2010-05". */
    private static final String FORMAT_MONTH = "yyyy-MM";
    /** Year and month shown to the user, e.g. "2010年05月". */
    private static final String FORMAT_MONTH_SHOWN = "yyyy年MM月";
    /** A day, sent and shown, e.g. "2024-03-01". */
    private static final String FORMAT_DAY = "yyyy-MM-dd";
    /** A moment sent to the server, e.g. interview time "2024-03-01 10:00:00". */
    private static final String FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss";
    /** The same moment without seconds, accepted when parsing. */
    private static final String FORMAT_DATETIME_MINUTES = "yyyy-MM-dd HH:mm";
    /** A moment shown to the user, e.g. "2024年03月01日 10:00". */
    private static final String FORMAT_DATETIME_SHOWN = "yyyy年MM月dd日 HH:mm";

    /**
     * Year and month as sent to the server, e.g. "2010-05".
     */
    public static String getTime(Date date) {
        return format(FORMAT_MONTH, date);
    }

    /**
     * Year and month as shown, e.g. "2010年05月".
     */
    public static String getTime2(Date date) {
        return format(FORMAT_MONTH_SHOWN, date);
    }

    /**
     * A day, e.g. "2024-03-01"; used both for display and for the request values.
     */
    public static String getTime4(Date date) {
        return format(FORMAT_DAY, date);
    }

    /**
     * Date and time as sent to the server, e.g. "2024-03-01 10:00:00".
     */
    public static String date2string(Date date) {
        return format(FORMAT_DATETIME, date);
    }

    /**
     * Date and time as shown, e.g. "2024年03月01日 10:00".
     */
    public static String date2stringHW(Date date) {
        return format(FORMAT_DATETIME_SHOWN, date);
    }

    /**
     * Parses a time written by date2string. A value without seconds is accepted as well.
     */
    public static Date string2date(String str) throws ParseException {
        return parse(str, FORMAT_DATETIME, FORMAT_DATETIME_MINUTES);
    }

    /**
     * Parses a VIP expiry from the server: a date and time ("2024-03-01 10:00:00") or a day
     * alone ("2024-03-01", read as its first moment).
     */
    public static Date string2date2(String str) throws ParseException {
        return parse(str, FORMAT_DATETIME, FORMAT_DATETIME_MINUTES, FORMAT_DAY);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Tries each pattern in turn against the whole string; the longest pattern comes first, since
     * a shorter one would silently ignore the rest of the text.
     */
    private static Date parse(String str, String... patterns) throws ParseException {
        if (str == null) {
            throw new ParseException("Unparseable date: null", 0);
        }
        String text = str.trim();
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            // Only a match that uses the whole text counts.
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new ParseException("Unparseable date: \"" + str + "\"", 0);
    }
}
