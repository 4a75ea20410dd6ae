/*
 * Builds and shows a bottom-sheet picker of one or two non-cyclic wheels filled from
 * caller-supplied lists. The Builder stores the lists, title, mode flags and listener. create()
 * inflates and shows the dialog, docks it at the bottom, fills the wheels and records each wheel's
 * selected index in the Builder. Confirm turns those indices into one string whose form depends on
 * the flags, passes it to the listener with the Builder's code and dismisses.
 */
package com.yj.zsh_android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.yj.zsh_android.R;

import java.util.List;

public class BottomTimeDialog extends Dialog {

    public BottomTimeDialog(@NonNull Context context) {
        super(context);
    }

    public BottomTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder {

        private Context context;
        private WheelView monthWheelView;
        private WheelView yearWheelView;
        private TextView tvCancel;
        private TextView tvConfirm;
        private TextView tvTitle;
        private String value = "";
        private String code = "";
        private String title;
        private List<String> yearList;
        private List<String> monthList;
        /**
         * Indices into yearList and monthList. Only the wheel listeners write them, and only the
         * confirm handler reads them.
         */
        private int yearPosition = 0;
        private int monthPosition = 0;
        /**
         * When true, only the first wheel is shown and used, so monthList may be left unset.
         */
        private boolean isSing;
        /**
         * Matters only when isSing is false: the two picks are then joined with a tilde instead of
         * being concatenated directly.
         */
        private boolean isAge;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSing(boolean isSing) {
            this.isSing = isSing;
            return this;
        }
        public Builder setTitleString(String title) {
            this.title = title;
            return this;
        }

        /**
         * Must be set before confirm is tapped, because it is called without a null check.
         */
        private onListItemClickListener onClickWithPosition;

        public Builder setOnClickWithPosition(onListItemClickListener onClickWithPosition) {
            this.onClickWithPosition = onClickWithPosition;
            return this;
        }

        /**
         * Required: the first wheel and the confirm handler read this list in every mode.
         */
        public Builder setYearList(List<String> yearList) {
            this.yearList = yearList;
            return this;
        }

        /**
         * Required unless isSing is set; this list backs the second wheel.
         */
        public Builder setMonthList(List<String> monthList) {
            this.monthList = monthList;
            return this;
        }

        public Builder setAge(boolean age) {
            isAge = age;
            return this;
        }

        public BottomTimeDialog create() {
            final BottomTimeDialog bottomTimeDialog = new BottomTimeDialog(context, R.style.dialog_bg);
            View layout = View.inflate(context, R.layout.dialog_bottom_time_layout, null);
            yearWheelView = layout.findViewById(R.id.year_wheelview);
            monthWheelView = layout.findViewById(R.id.month_wheelview);
            tvTitle = layout.findViewById(R.id.tv_dialog_title);
            tvConfirm = layout.findViewById(R.id.tv_dialog_confirm);
            tvCancel = layout.findViewById(R.id.tv_dialog_cancel);
            bottomTimeDialog.setContentView(layout);
            bottomTimeDialog.setCanceledOnTouchOutside(false);
            // Attributes are applied after show() to dock the sheet at the bottom at full width.
            bottomTimeDialog.show();
            Window window = bottomTimeDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            tvTitle.setText(title);
            yearWheelView.setCyclic(false);
            // In single mode the second wheel is hidden and gets no adapter or listener, so
            // monthPosition never changes.
            if (isSing) {
                monthWheelView.setVisibility(View.GONE);
            } else {
                monthWheelView.setVisibility(View.VISIBLE);
                monthWheelView.setCyclic(false);
                monthWheelView.setAdapter(new ArrayWheelAdapter(monthList));
                monthWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        monthPosition = index;
                    }
                });
            }
            yearWheelView.setAdapter(new ArrayWheelAdapter(yearList));
            yearWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    yearPosition = index;
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the result from the stored indices. Single mode gives the first
                    // wheel's item alone. Otherwise items A and B give A~B when isAge is set and
                    // AB when it is not; for example, 18 and 25 give 18~25 or 1825.
                    if (isSing) {
                        value = yearList.get(yearPosition);
                        onClickWithPosition.onListItemClickListener(code, value);
                    } else {
                        if (isAge) {
                            value = yearList.get(yearPosition) + "~" + monthList.get(monthPosition);
                            onClickWithPosition.onListItemClickListener(code, value);
                        } else {
                            value = yearList.get(yearPosition) + monthList.get(monthPosition);
                            onClickWithPosition.onListItemClickListener(code, value);
                        }
                    }
                    // Closes the dialog in every branch once the listener has returned.
                    bottomTimeDialog.dismiss();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomTimeDialog.dismiss();
                }
            });

            return bottomTimeDialog;
        }
    }

    public interface onListItemClickListener {
        void onListItemClickListener(String type, String content);
    }
}
