/*
 * Builds and shows a bottom-sheet picker for a time-of-day range made of five wheels: start hour,
 * start minute, a fixed separator, end hour and end minute. The Builder holds the title, the
 * listener and the four selected indices. create() inflates the layout and fills the wheels from
 * the TimeUtils hour and minute lists. Its wheel listeners write the indices back into the
 * Builder. On confirm the indices become strings and the range is checked; the user then gets
 * either a toast or the formatted range through the listener, after which the dialog closes.
 */
package com.yj.zsh_android.view;

import android.app.Activity;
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
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomInviteRangDialog extends Dialog {
    public BottomInviteRangDialog(@NonNull Context context) {
        super(context);
    }

    public BottomInviteRangDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder {

        private Activity context;
        private WheelView endminutesWheelView;
        private WheelView startHourWheelView;
        private WheelView startminutesWheelView;
        private TextView tvCancel;
        private TextView tvConfirm;
        private TextView tvTitle;
        private WheelView stringWheelView;
        private WheelView endHourWheelView;
        /**
         * value holds the last accepted range text. code has no setter here, so it keeps its
         * initial value and is passed unchanged as the listener's type argument.
         */
        private String value = "";
        private String code = "";
        private String title;
        private List<String> hoursList;
        private List<String> minutesList;
        private List<String> stringList;
        /**
         * Indices into hoursList and minutesList. Only the wheel listeners change them, and only
         * the confirm handler reads them.
         */
        private int startHourPosition = 0;
        private int startMinutesPosition = 0;
        private int endHourPosition = 0;
        private int endMinutesPosition = 0;

        public Builder(Activity context) {
            this.context = context;
        }


        public Builder setTitleString(String title) {
            this.title = title;
            return this;
        }

        /**
         * Must be set before confirm is tapped, because the handler calls it without a null check.
         */
        private onListItemClickListener onClickWithPosition;

        public Builder setOnClickWithPosition(onListItemClickListener onClickWithPosition) {
            this.onClickWithPosition = onClickWithPosition;
            return this;
        }

        /**
         * Shows the dialog before returning it, so callers need not call show(). The picked
         * positions live in the Builder and go back to the first items, as the new wheels show.
         */
        public BottomInviteRangDialog create() {
            startHourPosition = 0;
            startMinutesPosition = 0;
            endHourPosition = 0;
            endMinutesPosition = 0;
            final BottomInviteRangDialog bottomInviteRangDialog = new BottomInviteRangDialog(context, R.style.dialog_bg);
            View layout = View.inflate(context, R.layout.dialog_chose_date_layout, null);
            startHourWheelView = layout.findViewById(R.id.start_hour_wheelview);
            startminutesWheelView = layout.findViewById(R.id.start_minutes_wheelview);
            stringWheelView = layout.findViewById(R.id.string_wheelview);
            endHourWheelView = layout.findViewById(R.id.end_hour_wheelview);
            endminutesWheelView = layout.findViewById(R.id.end_minutes_wheelview);
            tvTitle = layout.findViewById(R.id.tv_dialog_title);
            tvConfirm = layout.findViewById(R.id.tv_dialog_confirm);
            tvCancel = layout.findViewById(R.id.tv_dialog_cancel);

            bottomInviteRangDialog.setContentView(layout);
            bottomInviteRangDialog.setCanceledOnTouchOutside(false);
            bottomInviteRangDialog.show();
            // Window attributes are changed after show() to pin the dialog to the bottom of the
            // screen at full width and content height.
            Window window = bottomInviteRangDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            tvTitle.setText(title);
            // Non-cyclic wheels stop at their first and last items instead of wrapping around.
            startHourWheelView.setCyclic(false);
            startminutesWheelView.setCyclic(false);
            stringWheelView.setCyclic(false);
            endHourWheelView.setCyclic(false);
            endminutesWheelView.setCyclic(false);

            // The separator wheel has one fixed item and no listener; it only labels the gap
            // between the start and end pickers.
            stringList = new ArrayList<>();
            stringList.add("至");
            // The same hour and minute lists back both the start and the end wheels, so a given
            // index means the same label on either side.
            hoursList = TimeUtils.getHoursList();
            minutesList = TimeUtils.getMinutesList();

            startHourWheelView.setAdapter(new ArrayWheelAdapter(hoursList));
            startHourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    startHourPosition = index;
                }
            });

            startminutesWheelView.setAdapter(new ArrayWheelAdapter(minutesList));
            startminutesWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    startMinutesPosition = index;
                }
            });


            stringWheelView.setAdapter(new ArrayWheelAdapter(stringList));

            endHourWheelView.setAdapter(new ArrayWheelAdapter(hoursList));
            endHourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    endHourPosition = index;
                }
            });

            endminutesWheelView.setAdapter(new ArrayWheelAdapter(minutesList));
            endminutesWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    endMinutesPosition = index;

                }
            });


            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Suffix characters are stripped so that each label's digits can be joined and
                    // parsed as one number, hour digits followed by minute digits.
                    String startHour = hoursList.get(startHourPosition).replace("时", "");
                    String startMinute = minutesList.get(startMinutesPosition).replace("分", "");
                    String endHour = hoursList.get(endHourPosition).replace("时", "");
                    String endMinute = minutesList.get(endMinutesPosition).replace("分", "");
                    // Compares the joined digits as integers. With two-digit minutes, 9:30 becomes
                    // 930 and 10:05 becomes 1005, so 930 - 1005 < 0 passes. The test is >= 0, so a
                    // start equal to the end is rejected as well as a reversed range. The ordering
                    // holds only while minute labels are fixed width.
                    if (Integer.parseInt(startHour + startMinute) - Integer.parseInt(endHour + endMinute) >= 0) {
                        ToastUtil.showToast(context, "开始时间不能大于结束时间");
                    } else {
                        // The reported text keeps the full labels, suffixes included: start hour
                        // and minute, a hyphen, then end hour and minute.
                        value = hoursList.get(startHourPosition) + minutesList.get(startMinutesPosition) + "-" + hoursList.get(endHourPosition) + minutesList.get(endMinutesPosition);
                        onClickWithPosition.onListItemClickListener(code, value);
                        // On rejection the dialog stays open so the user can adjust the wheels; it
                        // closes only after a valid range is delivered.
                        bottomInviteRangDialog.dismiss();
                    }
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomInviteRangDialog.dismiss();
                }
            });

            return bottomInviteRangDialog;
        }
    }

    /**
     * Callback shape: type receives the Builder's code and content receives the chosen text.
     */
    public interface onListItemClickListener {
        void onListItemClickListener(String type, String content);
    }
}
