package com.yj.zsh_android.constant;

/**
 * Calendar state shared across the calendar page: the selected year, month and day ("" when
 * none) and the header scroll factor per grid row (0.25 for 5-row months, 0.2 for 6-row months).
 */
public class CalendarsKey {

    public static float scale;
    public static String zYear = "";
    public static String zMonth = "";
    public static String zDay = "";
}
