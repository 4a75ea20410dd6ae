/*
 * Shows a full-width menu dialog with two actions and a cancel option. onCreate sets the layout
 * and window size, then binds the three text views. Each action forwards to the onPhotoEventClick
 * callback and then dismisses; cancel only dismisses.
 */
package com.yj.zsh_android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yj.zsh_android.R;

public class BottomPhotoMenuDialog extends Dialog {
    private TextView tvCream;
    private TextView tvAlbum;
    private TextView tvCancel;

    private onPhotoEventClick onPhotoEventClick;

    public void setOnPhotoEventClick(BottomPhotoMenuDialog.onPhotoEventClick onPhotoEventClick) {
        this.onPhotoEventClick = onPhotoEventClick;
    }


    /**
     * Uses the dialog_bg_no_back style; the two-argument constructor lets callers choose any
     * theme.
     */
    public BottomPhotoMenuDialog(@NonNull Context context) {
        super(context, R.style.dialog_bg_no_back);
    }

    public BottomPhotoMenuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_photo_layout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Touching outside the dialog closes it without calling back.
        setCanceledOnTouchOutside(true);

        initView();
    }

    /**
     * Runs from onCreate after setContentView, so the views exist. The callback must be set before
     * either action is tapped, because it is called without a null check.
     */
    private void initView() {
        tvCream = findViewById(R.id.tv_cream);
        tvAlbum = findViewById(R.id.tv_album);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoEventClick.onCreamClickEvent();
                dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhotoEventClick.onAlbumClickEvent();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface onPhotoEventClick {
        void onCreamClickEvent();

        void onAlbumClickEvent();

    }
}
