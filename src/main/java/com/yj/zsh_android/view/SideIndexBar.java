/*
 * Draws a vertical column of index entries ("热门", A to Z, "#") in equal slots and lets a finger
 * pick one. onSizeChanged derives the slot height and top margin from the view height.
 * onTouchEvent maps the touch y to a slot, and onDraw then shows that entry in white inside a blue
 * circle. Each new slot under the finger updates an optional overlay TextView and calls the
 * listener. Lifting or cancelling clears the selection and hides the overlay.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SideIndexBar extends View {
    private static final String[] DEFAULT_INDEX_ITEMS = {"热门", "A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private List<String> mIndexItems;
    private int mWidth;
    private int mHeight;

    private int mTextSize;
    private int mTextColor;
    private int mTextTouchedColor;
    private Paint mPaint;
    private Paint mCirclePaint;
    private Paint mTouchedPaint;
    private float mItemHeight;
    private float mTopMargin;
    /**
     * -1 means no entry is touched, so onDraw draws no circle.
     */
    private int mCurrentIndex = -1;

    private OnIndexTouchedChangedListener mOnIndexChangedListener;
    private TextView mOverlayTextView;
    /**
     * Set by the caller, and only compared against height changes in onSizeChanged. It stays 0
     * until set.
     */
    private int navigationBarHeight;

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public SideIndexBar(Context context) {
        this(context,null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mIndexItems = new ArrayList<>();
        mIndexItems.addAll(Arrays.asList(DEFAULT_INDEX_ITEMS));
        mTextSize = ConvertUtils.sp2px(12);
        mTextColor = Color.parseColor("#848484");
        mTextTouchedColor = Color.WHITE;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);

        mTouchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTouchedPaint.setAntiAlias(true);
        mTouchedPaint.setTextSize(mTextSize);
        mTouchedPaint.setColor(mTextTouchedColor);

        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(Color.parseColor("#398BFB"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mIndexItems.size(); i++) {
            String indexStr = mIndexItems.get(i);
            // The baseline offset (bottom - top) / 2 - bottom centres the glyphs on a point. With
            // top -11 and bottom 3 the baseline sits 4 px below the slot's middle.
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            if (i == mCurrentIndex) {
                // Drawn at a quarter slot instead of half, so the circle's centre is a quarter
                // slot above the text position. Its radius is a quarter of the horizontal space
                // left beside the text, e.g. width 60 and text 12 give 12.
                canvas.drawCircle(mWidth / 2,
                        mItemHeight / 4f + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mItemHeight * i + mTopMargin,
                        (mWidth - mPaint.measureText(indexStr)) / 4f,
                        mCirclePaint);
            }
            // x centres each entry using its own measured width.
            canvas.drawText(indexStr,
                    (mWidth - mPaint.measureText(indexStr)) / 2f,
                    mItemHeight / 2f + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom + mItemHeight * i + mTopMargin,
                    i == mCurrentIndex ? mTouchedPaint : mPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = getWidth();
        //高度变化正好等于导航栏高度时取新高度，否则取较大值
        if (Math.abs(h - oldh) == navigationBarHeight) {
            this.mHeight = h;
        } else {
            this.mHeight = Math.max(getHeight(), oldh);
        }
        // mHeight and the size are both ints, so this divides as integers: 1000 / 28 = 35. That
        // covers 980 px, leaving a 10 px mTopMargin to centre the column.
        this.mItemHeight = mHeight / mIndexItems.size();
        this.mTopMargin = (mHeight - mItemHeight * mIndexItems.size()) / 2;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Called on every touch event, not only on release.
        performClick();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                final int size = mIndexItems.size();
                // E.g. y 100, margin 10 and slot 35 give (90 / 35) = 2, the entry "B".
                int index = (int) ((y - mTopMargin) / mItemHeight);
                // Clamping means a drag above or below the column still picks the first or last
                // entry.
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // Nothing happens without a listener. Comparing with mCurrentIndex gives one
                // callback per slot entered, not one per move event.
                if (mOnIndexChangedListener != null && index >= 0 && index < size && index != mCurrentIndex) {
                    mCurrentIndex = index;
                    if (mOverlayTextView != null) {
                        mOverlayTextView.setVisibility(VISIBLE);
                        mOverlayTextView.setText(mIndexItems.get(index));
                    }
                    mOnIndexChangedListener.onIndexChanged(mIndexItems.get(index), index);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mCurrentIndex = -1;
                if (mOverlayTextView != null) {
                    mOverlayTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        // Returns true for every event so the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    /**
     * Returns this so the setters can be chained.
     */
    public SideIndexBar setOverlayTextView(TextView overlayTextView) {
        this.mOverlayTextView = overlayTextView;
        return this;
    }


    public SideIndexBar setOnIndexChangedListener(OnIndexTouchedChangedListener listener) {
        this.mOnIndexChangedListener = listener;
        return this;
    }

    public interface OnIndexTouchedChangedListener {
        void onIndexChanged(String index, int position);
    }
}
