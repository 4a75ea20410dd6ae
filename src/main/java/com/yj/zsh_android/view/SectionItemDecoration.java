/*
 * Puts section header bands into a RecyclerView of City items, where each item's section comes
 * from the list at the same layout position. getItemOffsets leaves a band of mSectionHeight above
 * each item that starts a new section. onDraw fills that same gap with a white band and the
 * section text. Both methods use the identical test (position above 1, non-null section differing
 * from the previous item's), so every drawn band lands in reserved space. onDrawOver works out how
 * far the first visible group's header would shift as its last row scrolls up, translating the
 * canvas and then restoring it.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.yj.zsh_android.bean.City;

import java.util.List;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Indexed by layout position, so its order has to match the adapter's data.
     */
    private List<City> mData;
    private int mTextColor;
    private int mBgColor;
    private int mTextSize;
    private int mSectionHeight;
    private Paint mBgPaint;
    private TextPaint mTextPaint;
    private Rect mBounds;

    public SectionItemDecoration(Context context, List<City> data) {
        mData = data;
        mBgColor = Color.WHITE;
        mSectionHeight = ConvertUtils.dp2px(32);
        mTextSize = ConvertUtils.dp2px(16);
        mTextColor = Color.parseColor("#848484");

        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(mBgColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);


        mBounds = new Rect();
    }

    /**
     * Only swaps the list. The new sections apply the next time RecyclerView lays out or draws.
     */
    public void setData(List<City> data) {
        mData = data;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Skips views whose layout position falls outside the list, including -1, and handles
            // an empty or null list.
            if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
                continue;
            }
            if (position != 0) {
                // Sections "A","A","B" at positions 0 to 2 make position 2 a section start,
                // because "B" differs from the "A" before it.
                if (null != mData.get(position).getSection() && !mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                    // Positions 0 and 1 never get a band, matching getItemOffsets, which reserves
                    // no gap for them.
                    if (position > 1) {
                        drawSection(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    private void drawSection(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        // The band spans exactly the gap getItemOffsets reserved, from mSectionHeight above the
        // item's top margin down to that margin.
        c.drawRect(left, view.getTop() - params.topMargin - mSectionHeight, right, view.getTop() - params.topMargin, mBgPaint);
        mTextPaint.getTextBounds(mData.get(position).getSection(), 0, mData.get(position).getSection().length(), mBounds);
        // Baseline sits half the band height minus half the text height above the band's bottom.
        // For a 96 px band and 36 px text that is 48 - 18 = 30 px, which centres the text
        // vertically.
        c.drawText(mData.get(position).getSection(), ConvertUtils.dp2px(15),
                view.getTop() - params.topMargin - (mSectionHeight / 2 - mBounds.height() / 2), mTextPaint);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager, and a negative result means nothing is visible yet.
        int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItemPosition < 0) {
            return;
        }
        if (mData == null || mData.isEmpty()) {
            return;
        }
        String section = mData.get(firstVisibleItemPosition).getSection();
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition);

        View itemView = holder.itemView;
        boolean translated = false;
        // Needs a following item to compare against, so the list's last item never triggers the
        // shift.
        if ((firstVisibleItemPosition + 1) < mData.size()) {
            if (null != section && !section.equals(mData.get(firstVisibleItemPosition + 1).getSection())) {
                //组内最后一个view进入了header
                if (itemView.getHeight() + itemView.getTop() < mSectionHeight) {
                    c.save();
                    translated = true;
                    //moveY为正则向下移动，负数则向上移动
                    float moveY = itemView.getHeight() + itemView.getTop() - mSectionHeight;
                    c.translate(0, moveY);

                }
            }
        }
        // Pairs the save above with a restore, so the translation does not carry over to later
        // drawing.
        if (translated) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (mData == null || mData.isEmpty() || position > mData.size() - 1 || position <= -1) {
            return;
        }
        if (position != 0) {
            if (null != mData.get(position).getSection() && !mData.get(position).getSection().equals(mData.get(position - 1).getSection())) {
                if (position > 1) {
                    // Only the top offset is set, which pushes the item down by one band height.
                    outRect.set(0, mSectionHeight, 0, 0);
                }
            }
        }
    }

}
