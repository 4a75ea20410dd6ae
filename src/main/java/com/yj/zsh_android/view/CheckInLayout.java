/*
 * Builds a rounded vertical tile in code. A time text sits on top, followed by either one status
 * image when checked, or a star image and a point text when not. The same flag picks the
 * background and the time color. The add methods read the isChecked, time and point fields, so
 * those fields must hold the wanted values before a build. setChecked clears the children and runs
 * the same build steps again, and only the one-argument constructor builds children; the XML
 * constructors leave the layout empty.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.yj.zsh_android.R;

public class CheckInLayout extends LinearLayout {
    private boolean isChecked; //是否签到
    private String time;//时间
    private TextView tvTime;
    private String point;//分数
    private TextView tvPoint;
    private ImageView ivStar;
    private ImageView ivStatus;
    private Context context;

    //构造方法
    public CheckInLayout(Context context) {
        // Setters can only run after construction, so isChecked, time and point still hold their
        // defaults here: the unchecked children (star and point) are the ones added, and the texts
        // are null until the setters fill them in.
        super(context, null);
        this.context = context;
        initView();
        addTvTime();
        if (isChecked) {
            tvTime.setTextColor(Color.WHITE);
            addStatusImage();
        } else {
            addStarImage();
            addTvPoint();
        }
    }

    public CheckInLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only forwards to LinearLayout; selection does not change the checked look.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    /**
     * 设置当前layout的xml样式
     */
    private void initView() {
        // Vertical orientation stacks the children in the order they are added: the time first,
        // then the image and the point text.
        setOrientation(LinearLayout.VERTICAL);
        if (isChecked) {
            setBackground(context.getResources().getDrawable(R.drawable.draw_radius_10_64a3fd));
        } else {
            setBackground(context.getResources().getDrawable(R.drawable.draw_radius_10_f5f5f5));
        }
    }

    /**
     * 添加时间
     */
    private void addTvTime() {
        tvTime = new TextView(context);
        tvTime.setText(time);
        // px2sp turns 14 pixels into sp so that setTextSize, which takes sp, renders about 14
        // pixels; at a scaled density of 2 this passes 7.
        tvTime.setTextSize(ConvertUtils.px2sp(14));
        if (isChecked) {
            tvTime.setTextColor(Color.WHITE);
        } else {
            tvTime.setTextColor(Color.parseColor("#2492FB"));
        }
        LinearLayout.LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvTime.setLayoutParams(containerParams);
        addView(tvTime);
    }

    /**
     * 添加未签到中得星星
     */
    private void addStarImage() {
        ivStar = new ImageView(context);
        ivStar.setImageResource(R.mipmap.ic_mine_jxj_start);
        LinearLayout.LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        ivStar.setLayoutParams(containerParams);
        addView(ivStar);
    }

    /**
     * 添加未签到中得分数
     */
    private void addTvPoint() {
        tvPoint = new TextView(context);
        tvPoint.setText(point);
        tvPoint.setTextSize(ConvertUtils.px2sp(14));
        tvPoint.setTextColor(Color.parseColor("#D7D7D7"));
        LinearLayout.LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        tvPoint.setLayoutParams(containerParams);
        addView(tvPoint);
    }

    /**
     * 添加状态图片（已签到和未签到）
     */
    private void addStatusImage() {
        ivStatus = new ImageView(context);
        if (isChecked) {
            ivStatus.setImageResource(R.mipmap.ic_mine_jxj_yes);
        } else {
            ivStatus.setImageResource(R.mipmap.ic_mine_jxj_no);
        }
        LinearLayout.LayoutParams containerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        ivStatus.setLayoutParams(containerParams);
        // addView appends after the time text, so the status image sits below it.
        addView(ivStatus);
    }

    /**
     * setChecked builds the children again for the new state; setTime and setPoint update the
     * texts already shown. The XML constructors add no children, so there is nothing to update.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        if (tvTime != null) {
            // Clearing first keeps the old children from piling up when the state is switched more
            // than once.
            removeAllViews();
            // initView runs again because the background depends on the new flag.
            initView();
            addTvTime();
            if (isChecked) {
                addStatusImage();
            } else {
                addStarImage();
                addTvPoint();
            }
        }
    }

    public void setTime(String time) {
        this.time = time;
        if (tvTime != null) {
            tvTime.setText(time);
        }
    }

    public void setPoint(String point) {
        this.point = point;
        // After a switch to checked, tvPoint still refers to the removed text view, so the new
        // value only shows once setChecked(false) rebuilds it from the stored point.
        if (tvPoint != null) {
            tvPoint.setText(point);
        }
    }
}
