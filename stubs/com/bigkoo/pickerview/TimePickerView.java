// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog of year/month/day/hour/minute/second wheels; submit gives the listener the chosen Date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private final WheelView[] wheels = new WheelView[6];
    private final OnTimeSelectListener timeSelectListener;
    private final int startYear;
    /** With setIsVisible00Or30 the minute wheel offers only 00 and 30. */
    private final int minuteStep;

    private TimePickerView(Builder builder) {
        super(builder.context);
        timeSelectListener = builder.timeSelectListener;
        tvTitle.setText(builder.titleText);
        if (builder.titleSize != 0) {
            tvTitle.setTextSize(builder.titleSize);
        }
        if (builder.cancelText != null) {
            btnCancel.setText(builder.cancelText);
        }
        if (builder.submitText != null) {
            btnSubmit.setText(builder.submitText);
        }
        if (builder.cancelColor != 0) {
            btnCancel.setTextColor(builder.cancelColor);
        }
        setOutSideCancelable(builder.outSideCancelable);
        // Only the years of the range dates are used, so months and days before the start or after
        // the end can still be picked, unlike the library, which also narrows the month and day
        // wheels at the ends of the range.
        startYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900;
        int endYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100;
        minuteStep = builder.visible00Or30 ? 30 : 1;

        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setCyclic(builder.cyclic);
            wheels[i].setLabel(builder.labels[i]);
            wheels[i].isCenterLabel(builder.centerLabel);
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            contentContainer.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[YEAR].setAdapter(new ArrayWheelAdapter<>(numbers(startYear, endYear, 1, "%d")));
        wheels[MONTH].setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, 1, "%02d")));
        wheels[HOUR].setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, 1, "%02d")));
        wheels[MINUTE].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, minuteStep, "%02d")));
        wheels[SECOND].setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, 1, "%02d")));
        OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays(wheels[DAY].getCurrentItem());
            }
        };
        wheels[YEAR].setOnItemSelectedListener(monthChanged);
        wheels[MONTH].setOnItemSelectedListener(monthChanged);

        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        wheels[YEAR].setCurrentItem(date.get(Calendar.YEAR) - startYear);
        wheels[MONTH].setCurrentItem(date.get(Calendar.MONTH));
        updateDays(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[HOUR].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTE].setCurrentItem(date.get(Calendar.MINUTE) / minuteStep);
        wheels[SECOND].setCurrentItem(date.get(Calendar.SECOND));
    }

    private static List<String> numbers(int from, int to, int step, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i += step) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    /** The day wheel holds the days of the chosen year and month. */
    private void updateDays(int dayIndex) {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wheels[YEAR].getCurrentItem(), wheels[MONTH].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[DAY].setAdapter(new ArrayWheelAdapter<>(numbers(1, days, 1, "%02d")));
        wheels[DAY].setCurrentItem(Math.min(dayIndex, days - 1));
    }

    @Override
    protected void returnData() {
        if (timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear + wheels[YEAR].getCurrentItem(), wheels[MONTH].getCurrentItem(), wheels[DAY].getCurrentItem() + 1,
                wheels[HOUR].getCurrentItem(), wheels[MINUTE].getCurrentItem() * minuteStep, wheels[SECOND].getCurrentItem());
        Date date = calendar.getTime();
        // The view argument is always null in this stub, where the library passes the clicked
        // view.
        timeSelectListener.onTimeSelect(date, null);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = new String[6];
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String titleText;
        private String cancelText;
        private String submitText;
        private int cancelColor;
        private int titleSize;
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private boolean centerLabel = true;
        private boolean visible00Or30;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute and second have a wheel. */
        public Builder setType(boolean year, boolean month, boolean day, boolean hours, boolean minutes, boolean seconds) {
            this.type = new boolean[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The year wheel runs from the start date's year to the end date's year. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** In sp. */
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** True shows a wheel's label after the centre item only; false after every item. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            this.centerLabel = isCenterLabel;
            return this;
        }

        public Builder setIsVisible00Or30(boolean visible00Or30) {
            this.visible00Or30 = visible00Or30;
            return this;
        }

        /** This stand-in always shows the picker as a bottom dialog. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
