/*
 * Shows a confirmation dialog about cancelling an order, with a custom layout and style. The
 * caller fills the message through setContent. Each of the two buttons only forwards to the
 * registered listener and does not close the dialog itself.
 */
package com.yj.zsh_android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yj.zsh_android.R;

public class SignStatusDialog extends AlertDialog implements View.OnClickListener {

    private TextView mTvContent;

    public SignStatusDialog(Context context) {
        super(context, R.style.SignStatusDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scholarship_layout);
        // mTvContent exists only after onCreate, so setContent has to be called once the dialog
        // has been created, e.g. after show().
        mTvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    public void setContent(String name){
        // Inserts the given text into the middle of a fixed message about deducted 招生币 and
        // confirming the cancellation.
        String remind="取消订单，将扣除您支付时使用的招生币的"
                .concat(name)
                .concat("作为应邀人的补偿。 是否确认取消？");
        mTvContent.setText(remind);
    }

    private OnBtnClickListener mOnBtnClickListener;


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. With no listener set, both buttons do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (null != mOnBtnClickListener) {
                    mOnBtnClickListener.onCancelClisk();
                }
                break;
            case R.id.tv_sure:
                if (null != mOnBtnClickListener) {
                    mOnBtnClickListener.onSureClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * The callback names, including onCancelClisk, must match exactly in implementations.
     */
    public interface OnBtnClickListener {
        void onSureClick();

        void onCancelClisk();
    }
}
