/*
 * Calendar arithmetic for a month view: a leap-year test, the number of days in a month and the
 * weekday of the month's first day. The last two also keep their result in fields.
 */
package com.yj.zsh_android.constant;

import java.util.Calendar;

public class SpecialCalendarKey {

    private int daysOfMonth = 0; // 某月的天数
    private int dayOfWeek = 0; // 具体某一天是星期几


    // 判断是否为闰年
    public boolean isLeapYear(int year) {
        // Gregorian rule: 2000 is a leap year (divisible by 400), 1900 is not (divisible by 100
        // but not by 400), and 2024 is.
        return year % 100 == 0 && year % 400 == 0 || year % 100 != 0
                && year % 4 == 0;
    }

    // 返回某月该有的天数
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        // month runs from 1 to 12; any other value matches no case and returns the value left by
        // the previous call, or 0 on a new object.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapyear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }
                break;
        }
        return daysOfMonth;
    }

    public int getWeekdayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // Calendar months count from 0, so March (3) is set as 2, and the day is fixed to the 1st.
        cal.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return dayOfWeek;
    }

}
