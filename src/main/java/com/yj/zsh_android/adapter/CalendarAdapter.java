package com.yj.zsh_android.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yj.zsh_android.R;
import com.yj.zsh_android.constant.CalendarsKey;
import com.yj.zsh_android.constant.SpecialCalendarKey;

/**
 * Month grid starting on Sunday: the last days of the previous month, the days of the shown month
 * and the first days of the next one, in 5 rows when the month fits, otherwise 6. The rows share
 * the grid's height.
 */
public class CalendarAdapter extends BaseAdapter {

    private Context context;
    private Resources res;
    private int showYear;
    private int showMonth;
    /**
     * Number of leading cells from the previous month, 0 for a month starting on Sunday.
     */
    private int dayOfWeek;
    private int daysOfMonth;
    private String[] dayNumber;
    private boolean isCurrentMonth;
    private int day_c;

    /**
     * The shown month is the current one moved by jumpMonth months and jumpYear years.
     */
    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c, int month_c, int day_c) {
        this.context = context;
        this.res = rs;
        this.day_c = day_c;
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        showYear = months / 12;
        showMonth = months % 12 + 1;
        isCurrentMonth = showYear == year_c && showMonth == month_c;

        SpecialCalendarKey calendarKey = new SpecialCalendarKey();
        daysOfMonth = calendarKey.getDaysOfMonth(calendarKey.isLeapYear(showYear), showMonth);
        dayOfWeek = calendarKey.getWeekdayOfMonth(showYear, showMonth);
        int lastYear = showMonth == 1 ? showYear - 1 : showYear;
        int lastMonth = showMonth == 1 ? 12 : showMonth - 1;
        int lastDaysOfMonth = calendarKey.getDaysOfMonth(calendarKey.isLeapYear(lastYear), lastMonth);

        dayNumber = new String[dayOfWeek + daysOfMonth <= 35 ? 35 : 42];
        for (int i = 0; i < dayNumber.length; i++) {
            if (i < dayOfWeek) {
                dayNumber[i] = String.valueOf(lastDaysOfMonth - dayOfWeek + 1 + i);
            } else if (i < dayOfWeek + daysOfMonth) {
                dayNumber[i] = String.valueOf(i - dayOfWeek + 1);
            } else {
                dayNumber[i] = String.valueOf(i - dayOfWeek - daysOfMonth + 1);
            }
        }
    }

    @Override
    public int getCount() {
        return dayNumber.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_layout, parent, false);
        }
        if (parent.getHeight() > 0) {
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getHeight() / (dayNumber.length / 7)));
        }
        TextView tvDay = convertView.findViewById(R.id.tv_calendar_day);
        String day = dayNumber[position];
        tvDay.setText(day);

        boolean inMonth = position >= dayOfWeek && position < dayOfWeek + daysOfMonth;
        boolean isToday = inMonth && isCurrentMonth && day.equals(String.valueOf(day_c));
        boolean hasSelection = CalendarsKey.zDay != null && !CalendarsKey.zDay.isEmpty();
        // With no day picked yet, today is shown as the picked day.
        boolean isSelected = inMonth && (hasSelection
                ? String.valueOf(showYear).equals(CalendarsKey.zYear)
                && String.valueOf(showMonth).equals(CalendarsKey.zMonth) && day.equals(CalendarsKey.zDay)
                : isToday);

        tvDay.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (isSelected) {
            tvDay.setBackgroundResource(R.drawable.draw_radius_50_gradient_efefef);
            tvDay.setTextColor(res.getColor(R.color.colorPrimary));
        } else {
            tvDay.setBackgroundResource(0);
            if (isToday) {
                tvDay.setTextColor(res.getColor(R.color.color_fdab3f));
            } else {
                tvDay.setTextColor(inMonth ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            }
        }
        return convertView;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }

    /**
     * Index of the month's first day, counted with a week-title row of 7 cells before the grid.
     */
    public int getStartPositon() {
        return dayOfWeek + 7;
    }

    /**
     * Index of the month's last day, counted the same way as getStartPositon.
     */
    public int getEndPosition() {
        return dayOfWeek + daysOfMonth + 7 - 1;
    }

    /**
     * The day number in the cell, e.g. "9".
     */
    public String getDateByClickItem(int position) {
        return dayNumber[position];
    }
}
