/*
 * Draws an upload progress overlay: a translucent dark rounded rectangle filling the view, with a
 * white outlined circle in its center and a filled white pie wedge inside that circle whose sweep
 * grows with the progress value. onMeasure stores the view size in mWidth and mHeight, and onDraw
 * paints the background first and the circle and wedge on top. The paints, rectangles and point
 * are created once in the constructor and reused on every draw. Calling setProgress stores the new
 * value and triggers a redraw.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class UpLoadImgProgress extends View {
    /**
     * Each unit of progress is 3.6 degrees of wedge, so 100 gives a full circle and the initial 20
     * gives 72 degrees.
     */
    private int progress = 20,strokeWidth;

    private Paint paint,progressPaint;
    private int mWidth, mHeight;
    private RectF rectF,progressRectF;
    private Point point;
    private float radius,endAngle;


    public UpLoadImgProgress(Context context) {
        this(context, null);
    }

    //    在布局文件中使用该控件的时候会调用此方法
    public UpLoadImgProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //  继承自View 或者View 的子类的控件必须要重写第一个参数为 Context 和第二个参数为 AttributeSet的构造函数否则就会报错
    public UpLoadImgProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

//        当在布局中使用该控件的时候，总是会调用第二个参数的构造方法。也就是上面一个方法
        initView();
    }


    /**
     * Allocating the paints, rectangles and point once here keeps onDraw free of allocations;
     * strokeWidth is the outline width of the white circle.
     */
    private void initView() {
        // 画底层粗体白色圆
        paint = new Paint();
        paint.setAntiAlias(true);
        // 画分数弧
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        // 底色背景
        rectF = new RectF();
        // 分数进度
        progressRectF = new RectF();

        point = new Point();

        strokeWidth = 5;

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量视图内容占用的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // mWidth and mHeight are updated only when the width is EXACTLY (a fixed size or
        // match_parent); the height is then taken from the height spec's size whatever its mode.
        // Otherwise both keep their earlier values, which start at 0.
        if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
            //宽度精确 -> 设置的精确值或者match_parent
            mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(mWidth, mHeight);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBack(canvas);
        drawProgress(canvas);
    }

    /**
     * The shared paint is given its color and FILL style again on every call, because drawProgress
     * leaves it white and in STROKE style.
     */
    private void drawBack(Canvas canvas) {
        paint.setColor(Color.parseColor("#80000000"));
        paint.setStyle(Paint.Style.FILL);

        rectF.left = 0;
        rectF.top = 0;
        rectF.bottom = mHeight;
        rectF.right = mWidth;

        // The 15-pixel corner radii round the dark background, which covers the whole measured
        // view.
        canvas.drawRoundRect(rectF, 15, 15, paint);


    }

    private void drawProgress(Canvas canvas) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        point.x = mWidth/2;
        point.y = mHeight/2;

        // mWidth / 6 is integer division before the float assignment, so a width of 100 gives a
        // radius of 16.0, not 16.67.
        radius = mWidth / 6;

        canvas.drawCircle(point.x, point.y, radius, paint);


        // For progress 50 this yields 50 * 3.6 = 180.0, a half circle.
        endAngle = Float.parseFloat(progress * 1.0 * 3.6 +"");
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.WHITE);
        progressRectF.set(point.x - radius, point.y - radius, point.x + radius, point.y + radius);
        // A start angle of 90 is straight down on Android's clockwise canvas, and useCenter true
        // closes the arc through the center. The wedge therefore fills clockwise from the bottom
        // of the circle.
        canvas.drawArc(progressRectF, 90, endAngle, true, progressPaint);

    }


    /**
     * invalidate schedules onDraw, so the new wedge shows on the next frame.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
