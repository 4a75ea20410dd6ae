/*
 * Builds and shows a bottom-sheet picker with a single non-cyclic wheel of strings. The Builder
 * collects a title, an optional item list and a listener. create() inflates the layout, shows the
 * dialog and anchors it to the bottom at full width. It then copies the items into the wheel and
 * tracks the selected index. Confirm passes the item at that index to the listener, with the
 * Builder's code as the type.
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

import java.util.ArrayList;
import java.util.List;

public class BottomListDialog extends Dialog {

    public BottomListDialog(@NonNull Context context) {
        super(context);
    }

    public BottomListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class Builder {

        private Context context;
        private String value = "";
        private String code = "";
        private String title;
        /**
         * Index of the selected wheel item. Only the wheel listener changes it, so it stays 0
         * until the wheel reports a selection.
         */
        private int position = 0;
        private List<String> listData;
        private WheelView wheelView;
        private TextView tvCancel;
        private TextView tvConfirm;
        private TextView tvTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleString(String title) {
            this.title = title;
            return this;
        }

        /**
         * Supplies the wheel items. If this is never called or is given null, create() falls back
         * to a built-in list.
         */
        public Builder setGradeTypeBean(List<String> listData) {
            this.listData = listData;
            return this;
        }

        /**
         * Must be set before confirm is tapped, because it is invoked without a null check.
         */
        private onListItemClickListener onClickWithPosition;

        public Builder setOnClickWithPosition(onListItemClickListener onClickWithPosition) {
            this.onClickWithPosition = onClickWithPosition;
            return this;
        }


        public BottomListDialog create() {
            final BottomListDialog bottomListDialog = new BottomListDialog(context, R.style.dialog_bg);
            View layout = View.inflate(context, R.layout.dialog_bottom_list_layout, null);
            wheelView = layout.findViewById(R.id.wheelview);
            tvTitle = layout.findViewById(R.id.tv_dialog_title);
            tvConfirm = layout.findViewById(R.id.tv_dialog_confirm);
            tvCancel = layout.findViewById(R.id.tv_dialog_cancel);
            bottomListDialog.setContentView(layout);
            bottomListDialog.setCanceledOnTouchOutside(false);
            // Window attributes are applied after show() to dock the sheet at the bottom at full
            // width.
            bottomListDialog.show();
            Window window = bottomListDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            tvTitle.setText(title);
            wheelView.setCyclic(false);

            // A fresh list is filled here so that the adapter and the confirm handler read the
            // same items. Later changes to the caller's list do not reach the wheel.
            final List optionsItems = new ArrayList<>();
            if (listData != null) {
                optionsItems.addAll(listData);
            } else {
                // Default items used when no list was supplied: seven fixed entries.
                optionsItems.add("博士后");
                optionsItems.add("博士");
                optionsItems.add("硕士");
                optionsItems.add("本科");
                optionsItems.add("大专");
                optionsItems.add("高中");
                optionsItems.add("初中");
            }
            wheelView.setAdapter(new ArrayWheelAdapter(optionsItems));
            wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {

                    position = index;

                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at the stored index from the same list the wheel shows, so
                    // the text matches the wheel's selection.
                    value = (String) optionsItems.get(position);
                    onClickWithPosition.onListItemClickListener(code, value);
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomListDialog.dismiss();
                }
            });

            return bottomListDialog;
        }
    }

    public interface onListItemClickListener {
        void onListItemClickListener(String type, String content);
    }
}
