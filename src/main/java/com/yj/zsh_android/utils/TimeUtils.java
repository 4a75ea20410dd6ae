/*
 * Date helpers for pickers and display. They convert between Date and text with a pattern, build
 * the fixed lists that pickers show, and reformat date and time-range text for display. Each call
 * builds its own SimpleDateFormat or Calendar, so the methods share no mutable state beyond the
 * constant weekday table.
 */
package com.yj.zsh_android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday as 1 and Saturday
     * as 7.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String dateToString(Date date, String pattern) {
        // Locale.US keeps digits and any month or day names in ASCII English whatever the device
        // locale is.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static Date stringToDate(String time, String pattern) throws ParseException {
        // Throws ParseException when the start of the text does not match the pattern. parse reads
        // from the beginning and may ignore trailing text.
        return new SimpleDateFormat(pattern, Locale.US).parse(time);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, which is why 1 is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * True when the date falls on today or a later day.
     */
    public static boolean isDateBigger(Date date) {
        // The yyyyMMdd parts have fixed widths, so comparing the strings orders them by day and
        // drops the time of day. For example, 20190901 against 20190831 compares as greater.
        return dateToString(date, "yyyyMMdd").compareTo(dateToString(new Date(), "yyyyMMdd")) >= 0;
    }

    /**
     * "2019-09-01" gives "2019年09月01日 周日". Text that is not yyyy-MM-dd is returned as it is.
     */
    public static String getDetailData(String date) {
        try {
            Date d = stringToDate(date, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // For example, 2019-09-02 has DAY_OF_WEEK 2, which gives index 1 and so 周一.
            return dateToString(d, "yyyy年MM月dd日") + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Pads each hour of a range to two digits: "9:30~11:00" gives "09:30~11:00".
     */
    public static String getDetailTime(String timeRang) {
        if (timeRang == null) {
            return "";
        }
        String[] parts = timeRang.split("~");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i].trim();
            if (i > 0) {
                builder.append("~");
            }
            // A colon at index 1 means a one-digit hour. So "9:30" gets a leading 0, while "11:00"
            // has its colon at index 2 and is left as it is. Text with no "~" is a single part, so
            // a lone time is padded the same way.
            if (part.indexOf(':') == 1) {
                builder.append("0");
            }
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * "01" to "12".
     */
    public static List<String> getAllMonthList() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * 1970 up to the current year.
     */
    public static List<String> getAllYearList() {
        List<String> list = new ArrayList<>();
        // getCurrentYear is read again at each loop check, so the list ends at whatever year it is
        // when the loop runs.
        for (int i = 1970; i <= getCurrentYear(); i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * "1月" to "12月".
     */
    public static List<String> getMonthList2() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i + "月");
        }
        return list;
    }

    /**
     * The last five years, the current year last.
     */
    public static List<String> getYearList() {
        List<String> list = new ArrayList<>();
        int year = getCurrentYear();
        // The range year - 4 through year gives five entries.
        for (int i = year - 4; i <= year; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    /**
     * "0时" to "23时".
     */
    public static List<String> getHoursList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list.add(i + "时");
        }
        return list;
    }

    /**
     * "00分" to "59分"; the range dialog needs two-digit minutes.
     */
    public static List<String> getMinutesList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            list.add(String.format(Locale.US, "%02d分", i));
        }
        return list;
    }
}
