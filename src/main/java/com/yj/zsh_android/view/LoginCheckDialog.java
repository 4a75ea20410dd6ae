/*
 * A dialog holding a slider check: it registers itself as the SliderView's listener, and a
 * successful slide closes the dialog and reports to the caller's listener. Outside touches don't
 * close it, and a failed slide does nothing.
 */
package com.yj.zsh_android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.yj.zsh_android.R;

public class LoginCheckDialog extends Dialog implements SliderView.OnSlideListener {
    private TextView mTvTitleLoginCheck;
    private TextView mTvContent;
    private SliderView sliderView;
    private OnSuccessfulverificationListener listener;

    public LoginCheckDialog(Context context) {
        super(context, R.style.dialog_bg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_check);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mTvTitleLoginCheck = findViewById(R.id.tv_title_login_check);
        mTvContent = findViewById(R.id.tv_content);
        // The slider exists only after setContentView, so this lookup must follow it.
        sliderView = findViewById(R.id.slide_view);
        sliderView.setmListener(this);

    }

    /**
     * 设置滑动验证成功回调
     */
    public void setListener(OnSuccessfulverificationListener listener) {
        // Can be set before or after show, since it is read only when the slide succeeds.
        this.listener = listener;
    }

    @Override
    public void onSuccess() {
        // If no listener is set, a successful slide leaves the dialog open; otherwise it dismisses
        // first and then calls back.
        if (listener != null) {
            dismiss();
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure() {
    }

    public interface OnSuccessfulverificationListener {
        void onSuccess();
    }
}
