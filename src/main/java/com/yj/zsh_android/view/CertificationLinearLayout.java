/*
 * Shows one certification row by inflating its own layout into this LinearLayout and keeping the
 * check icon, title and status text, so callers can switch the icon and status together or set
 * either text directly. Both setCertificationCheck and setCertificationStatus write the status
 * text, so whichever runs last is what shows.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.zsh_android.R;

public class CertificationLinearLayout extends LinearLayout {
    ImageView ivCertificationCheck;
    TextView tvCertificationTitle;
    TextView tvCertificationStatus;

    public CertificationLinearLayout(Context context) {
        // Both shorter constructors chain down to the three-argument one, so the layout is
        // inflated however the view is created.
        this(context, null);
    }

    public CertificationLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CertificationLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the children are added to this view and the call returns this
        // view, so the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_certification_layout, this, true);
        ivCertificationCheck = view.findViewById(R.id.iv_certification_check);
        tvCertificationTitle = view.findViewById(R.id.tv_certification_title);
        tvCertificationStatus = view.findViewById(R.id.tv_certification_status);
    }

    /**
     * 设置认证状态
     */
    public void setCertificationCheck(boolean isCheck) {
        if (isCheck) {
            ivCertificationCheck.setImageResource(R.mipmap.ic_pay_select);
            tvCertificationStatus.setText("已提供认证材料");
        } else {
            ivCertificationCheck.setImageResource(R.mipmap.ic_pay_unselect);
            tvCertificationStatus.setText("尚未提供认证材料");
        }
    }

    /**
     * 设置认证标题
     * @param title 文字内容
     */
    public void setCertificationTitle(String title) {
        tvCertificationTitle.setText(title);
    }

    /**
     * 设置状态标题
     * @param status 文字内容
     */
    public void setCertificationStatus(String status) {
        tvCertificationStatus.setText(status);
    }
}
