/*
 * A plain View that only fixes its size: under an exact width spec it takes that width and a
 * height of 70 dp.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CheckInView extends View {
    private boolean isChecked; //是否签到
    private String time;//时间
    private String point;//分数

    private int mWidth, mHeight;

    public CheckInView(Context context) {
        super(context, null);
    }

    public CheckInView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under AT_MOST or UNSPECIFIED the fields keep their last values, which are 0 before any
        // exact pass, so the view then measures as 0 by 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
            // dp2px scales by screen density, so 70 dp is 210 pixels at density 3.
            mHeight = SizeUtils.dp2px(70);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private void drawBack(Canvas canvas) {

    }
}
