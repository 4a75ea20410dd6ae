/*
 * Draws a horizontal percentage bar: a full-width rounded background, a rounded filled part whose
 * width follows the progress value, and a white "N%" label near the filled part's right end.
 * onDraw paints the three layers in a fixed order. drawFront stores the filled edge in a field
 * that drawText then reads. setProgress stores the new value and triggers a redraw, and the width
 * comes entirely from the parent's measure spec.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class PersonProgressBarView extends View {
    private int mWidth;
    private int mHeight;
    private Paint paint;
    /**
     * Read as a percent of the view width in drawFront. The starting value 40 is also the text
     * whose bounds initView measures.
     */
    private int progress = 40;
    private RectF backRectF;
    private RectF frontRectF;
    private Rect textRect;
    private TextPaint textPaint;
    /**
     * Right edge of the filled part in pixels. drawFront writes it and drawText reads it, so the
     * label follows the end of the fill.
     */
    private int right;

    public PersonProgressBarView(Context context) {
        super(context, null);
        initView();
    }

    public PersonProgressBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public PersonProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(20);

        textRect = new Rect();
        textPaint = new TextPaint();
        String text = progress + "%";
        textPaint.setTextSize(ConvertUtils.sp2px(12));
        // Bounds are measured once, for the initial "40%" text at the label's text size. Every
        // later label is positioned with these bounds.
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        // White, so the label stands out on the reached colour it is drawn over.
        textPaint.setColor(Color.WHITE);
    }

    /**
     * 背景颜色
     */
    public final int DEFAULT_UNREACHED_COLOR = 0xffabd6fd;
    /**
     * 进度颜色
     */
    public final int DEFAULT_REACHED_COLOR = 0xff2292fb;
    /**
     * 文字颜色
     */
    public final int DEFAULT_TEXT_COLOR = 0xffffffff;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bar has no width of its own: it takes the width given, exact or at most (as for
        // wrap_content). Only an UNSPECIFIED width keeps the previous mWidth/mHeight, which are 0
        // on the first pass.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            mWidth = MeasureSpec.getSize(widthMeasureSpec);
            mHeight = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: the fill must paint over the background, and drawFront must run before
        // drawText because it sets right.
        drawBack(canvas);
        drawFront(canvas);
        drawText(canvas);
    }

    private void drawBack(Canvas canvas) {
        paint.setColor(DEFAULT_UNREACHED_COLOR);
        // Corner radius is a fixed 50 px, independent of the measured height.
        backRectF = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(backRectF, 50, 50, paint);
    }

    private void drawFront(Canvas canvas) {
        paint.setColor(DEFAULT_REACHED_COLOR);
        // Multiplies before dividing so integer math keeps precision, e.g. progress 40 and mWidth
        // 300 gives 12000 / 100 = 120 px. No clamping is applied to progress here.
        right = progress * mWidth / 100;
        frontRectF = new RectF(0, 0, right, mHeight);
        // At progress 0 right is 0, so no fill is drawn and only the background and label remain.
        if (progress != 0) {
            canvas.drawRoundRect(frontRectF, 50, 50, paint);
        }
    }

    private void drawText(Canvas canvas) {
        // The label ends 15dp inside the fill's right edge. Its baseline is the vertical leftover
        // halved plus 7dp, e.g. mHeight 60 and text height 20 give 20 px + dp2px(7). At small
        // progress the x value goes below 0 and the label is cut at the left edge.
        canvas.drawText(progress + "%", right - textRect.width() - ConvertUtils.dp2px(15),
                (mHeight - textRect.height()) / 2 + ConvertUtils.dp2px(7), textPaint);
    }

    /**
     * Stores the value and redraws the bar.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw, which recomputes right and redraws all three layers.
        invalidate();
    }

}
