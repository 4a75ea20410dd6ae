/*
 * A confirmation dialog with a message and cancel and submit buttons, sized to 80% of the screen
 * width and not closed by outside touches. Its views are looked up only in onCreate, which Dialog
 * runs when it is first shown, so the text setters work only after show(). Each button click goes
 * to the registered OnDialogClickListener and then dismisses the dialog.
 */
package com.yj.zsh_android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.yj.zsh_android.R;

public class CreateAccountDialog extends Dialog implements View.OnClickListener {

    public TextView mTvTop;
    public View mLien1;
    public Button mBtnCancel;
    public Button mBtnSubmit;

    private OnDialogClickListener listener;

    public CreateAccountDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_account);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A 1080-pixel-wide screen gives an 864-pixel dialog; the cast drops any fraction.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        init();

    }

    private void init() {
        mTvTop = findViewById(R.id.tv_top);
        mLien1 = findViewById(R.id.lien1);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnSubmit = findViewById(R.id.btn_submit);

        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

    }

    public void setContent(String content) {
        mTvTop.setText(content);
    }

    public void setCancelText(String content) {
        mBtnCancel.setText(content);
    }

    public void setSubmitText(String content) {
        mBtnSubmit.setText(content);
    }

    @Override
    public void onClick(View view) {
        // Without a listener both buttons do nothing, not even dismiss, so one must be set before
        // the dialog can be closed by its buttons.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    dismiss();
                }
                break;
            case R.id.btn_submit:
                if (listener != null) {
                    listener.onSubmit();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces any earlier listener; null makes both buttons inert again.
     */
    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onCancel();

        void onSubmit();
    }
}
