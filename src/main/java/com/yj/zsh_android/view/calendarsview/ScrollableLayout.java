/*
 * The layout is measured taller than its space by the header's scroll range, and it scrolls its
 * own content with scrollTo, which clamps each scroll to 0 through getMaxY().
 * onInterceptTouchEvent decides on the first clearly vertical move whether this layout takes the
 * gesture or leaves it to the children. Once the layout has the gesture, onTouchEvent scrolls by
 * the finger's movement and flings on release through mScroller, which computeScroll then
 * advances. Every scroll change is passed to the listener together with the current range.
 */
package com.yj.zsh_android.view.calendarsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header over the month grid and whose other children are
 * the content. Dragging up scrolls the header away until one grid row is left, then the content
 * scrolls by itself; dragging down at the content's top brings the header back.
 */
public class ScrollableLayout extends LinearLayout {

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Set after inflation from the first child. When the layout is built in code without inflation
     * it stays null, the range is 0 and nothing scrolls.
     */
    private View mHeadView;
    private float mDownX;
    private float mDownY;
    /**
     * Y of the previous touch event; each move scrolls by the difference from it.
     */
    private float mLastY;
    private OnScrollListener onScrollListener;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadView = getChildAt(0);
    }

    /**
     * How far the header can scroll: its height less one row of the grid inside it.
     */
    private int getMaxY() {
        if (mHeadView == null) {
            return 0;
        }
        // For example, a 300 px header that holds a grid of six 50 px rows gives 300 - 50 = 250.
        return Math.max(0, mHeadView.getMeasuredHeight() - getRowHeight(mHeadView));
    }

    private int getRowHeight(View view) {
        if (view instanceof GridView) {
            GridView gridView = (GridView) view;
            ListAdapter adapter = gridView.getAdapter();
            int columns = gridView.getNumColumns();
            if (adapter == null || adapter.getCount() == 0 || columns <= 0) {
                return 0;
            }
            // Rounds up to whole rows, so 31 items in 7 columns give 5 rows.
            int rows = (adapter.getCount() + columns - 1) / columns;
            // Treats all rows as the same height; for example, a grid 300 px tall with 5 rows
            // gives 60.
            return gridView.getMeasuredHeight() / rows;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first search that returns the row height of the first grid found with a
            // nonzero value. A header with no grid gives 0, so the whole header can scroll away.
            for (int i = 0; i < group.getChildCount(); i++) {
                int height = getRowHeight(group.getChildAt(i));
                if (height > 0) {
                    return height;
                }
            }
        }
        return 0;
    }

    /**
     * Measured taller than the screen space by the scroll range, so the content fills the space
     * left once the header is scrolled away.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass measures the header so that getMaxY can read its measured height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeadView == null) {
            return;
        }
        // Measures again with the height grown by the scroll range. EXACTLY is used even when the
        // parent's spec was not exact.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec) + getMaxY(), MeasureSpec.EXACTLY));
    }

    private boolean canContentScrollUp() {
        for (int i = 1; i < getChildCount(); i++) {
            // A direction of -1 asks whether the child can still scroll toward its top.
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                // A new touch stops a running fling, so the layout holds still under the finger.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only moves that go past the touch slop and are more vertical than horizontal are
                // considered, which leaves taps and sideways swipes to the children.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Adds the scroll offset to turn the touch y into content coordinates, so it
                    // can tell whether the finger is on the header.
                    boolean inHead = mHeadView != null && ev.getY() + getScrollY() < mHeadView.getBottom();
                    // Takes an upward drag while the header can still scroll away. It takes a
                    // downward drag while the header is partly hidden, if the finger is on the
                    // header or the content is already at its top.
                    if ((dy < 0 && getScrollY() < getMaxY())
                            || (dy > 0 && getScrollY() > 0 && (inHead || !canContentScrollUp()))) {
                        // Resets the last y so that the first scroll step starts here, not at the
                        // down point, and the view does not jump by the slop distance.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Created lazily, because a gesture taken over mid-way reaches this method first with a
        // MOVE rather than a DOWN.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta, which scrolls the header away; for
                // example, moving from 500 to 480 scrolls by 20.
                int delta = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                scrollBy(0, delta);
                break;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                // Negated because an upward fling has a negative velocity but must raise the
                // scroll y.
                int velocity = (int) -mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinimumVelocity) {
                    // The fling limits of 0 and getMaxY keep the animation inside the range that
                    // scrollTo allows.
                    mScroller.fling(0, getScrollY(), 0, velocity, 0, 0, 0, getMaxY());
                    invalidate();
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            // Asks for another frame until the scroller has finished.
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether from touch, from a fling or from a caller, is clamped to 0 through
        // getMaxY, because scrollBy also goes through scrollTo.
        super.scrollTo(x, Math.max(0, Math.min(getMaxY(), y)));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, getMaxY());
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
