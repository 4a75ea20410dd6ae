package com.yj.zsh_android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yj.zsh_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of texts one at a time in an item layout, moving to the next text every interval.
 * The item layout must hold a TextView with the id tv_carouse.
 */
public class CarouselView extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<String> mList = new ArrayList<>();
    private TextView mTextView;
    private int mInterval;
    private int mIndex;
    private boolean mLooping;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mIndex = (mIndex + 1) % mList.size();
            showCurrent(true);
            mHandler.postDelayed(this, mInterval);
        }
    };

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates the item layout into this view.
     */
    public void addView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(view);
        mTextView = view.findViewById(R.id.tv_carouse);
    }

    /**
     * Sets the texts and the interval in milliseconds, and shows the first text.
     */
    public void upDataListAndView(List<String> list, int interval) {
        mList = list;
        mInterval = interval;
        mIndex = 0;
        showCurrent(false);
    }

    /**
     * Starts moving through the texts; a single text stays still.
     */
    public void startLooping() {
        mLooping = true;
        mHandler.removeCallbacks(mNext);
        if (mList.size() > 1 && mInterval > 0) {
            mHandler.postDelayed(mNext, mInterval);
        }
    }

    private void showCurrent(boolean animate) {
        if (mTextView == null || mList.isEmpty()) {
            return;
        }
        mTextView.setText(mList.get(mIndex));
        if (animate) {
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(300);
            mTextView.startAnimation(animation);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLooping) {
            startLooping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHandler.removeCallbacks(mNext);
    }
}
