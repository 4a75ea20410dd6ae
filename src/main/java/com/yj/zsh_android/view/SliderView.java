/*
 * Draws a rounded grey track, a blue fill up to the thumb, a hint text and a square thumb, and
 * moves the thumb with touch. onTouchEvent updates mThumbLeft and mSuccess, and onDraw paints only
 * from those two values. The listener hears the outcome of each drag when the finger is released.
 * Nothing resets mSuccess, so after a success the view ignores touches for good.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Slide check: the thumb must be dragged to the right end. Letting go there reports success and
 * locks the slider; letting go earlier reports failure and puts the thumb back.
 */
public class SliderView extends View {

    private OnSlideListener mListener;
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Left edge of the thumb in px, kept between 0 and getMaxLeft().
     */
    private float mThumbLeft;
    /**
     * mDownX and mStartLeft hold the touch x and the thumb position at ACTION_DOWN. Moves are
     * measured from these, so the thumb keeps its offset under the finger.
     */
    private float mDownX;
    private float mStartLeft;
    private boolean mDragging;
    private boolean mSuccess;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setColor(Color.parseColor("#2491FB"));
        mThumbPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(ConvertUtils.sp2px(14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setmListener(OnSlideListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is used only when it is exact; wrap_content or an unspecified height
        // falls back to 44dp. The width is always taken from the spec size.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : ConvertUtils.dp2px(44);
        setMeasuredDimension(width, height);
    }

    private float getMaxLeft() {
        // The thumb is a square as wide as the view is tall, so it can travel the width minus the
        // height. For example, a view 300 by 44 px gives 256. The value is clamped at 0 for views
        // that are narrower than they are tall.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float radius = height / 2f;
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        // The fill runs from the left edge to the thumb's right edge, so it covers at least the
        // area behind the thumb.
        mRect.set(0, 0, mThumbLeft + height, height);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);

        String text = mSuccess ? "验证通过" : "向右滑动完成验证";
        mTextPaint.setColor(mSuccess ? Color.WHITE : Color.parseColor("#999999"));
        // Ascent is negative and descent positive, so subtracting half their sum from the middle
        // centers the glyphs vertically on it.
        float baseline = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, width / 2f, baseline, mTextPaint);

        float inset = ConvertUtils.dp2px(2);
        // The thumb is inset by 2dp on each side, leaving a rim of the fill visible around it.
        mRect.set(mThumbLeft + inset, inset, mThumbLeft + height - inset, height - inset);
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
        // The text paint is reused for the thumb's glyph, so its color is changed here. The hint
        // color is set again at the start of every draw.
        mTextPaint.setColor(Color.parseColor("#2491FB"));
        canvas.drawText(mSuccess ? "✓" : ">>", mThumbLeft + radius, baseline, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSuccess || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a drag.
                if (event.getX() < mThumbLeft || event.getX() > mThumbLeft + getHeight()) {
                    // Returning false leaves the rest of this gesture to other views.
                    return false;
                }
                mDragging = true;
                mDownX = event.getX();
                mStartLeft = mThumbLeft;
                // Stops a scrolling parent from taking over the gesture while the thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Worked example with a maxLeft of 256: the thumb is at 0 and the finger goes
                    // down at x 20 and moves to x 300. That gives 0 + 300 - 20 = 280, which is
                    // clamped to 256.
                    mThumbLeft = Math.max(0, Math.min(getMaxLeft(), mStartLeft + event.getX() - mDownX));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                // Only a real ACTION_UP at the end counts as success. A cancel, even with the
                // thumb at the end, resets the thumb and reports failure.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mThumbLeft >= getMaxLeft()) {
                    mSuccess = true;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    mThumbLeft = 0;
                    invalidate();
                    if (mListener != null) {
                        mListener.onFailure();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnSlideListener {
        void onSuccess();

        void onFailure();
    }
}
