/*
 * A bottom navigation tab built in code: a vertical LinearLayout with a 24dp icon above a 12sp
 * title, on the theme's borderless selectable background. Selecting the tab changes only the title
 * colour, to colorPrimary when selected and black otherwise. setTabPosition stores the tab's index
 * and selects the tab at position 0, so the first tab starts selected without a separate call.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.zsh_android.R;

public class BottomBarTab extends LinearLayout {
    private Context mContext;
    private ImageView mIcon;
    private TextView mTitle;

    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        this(context, null, icon, title);
    }

    /**
     * The other constructors chain here; icon is a drawable resource id and title is the label
     * text.
     */
    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, @DrawableRes int icon, String title) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        init(context, icon, title);
        setVerticalGravity(Gravity.CENTER_VERTICAL);
    }

    public BottomBarTab(Context context, AttributeSet attrs, @DrawableRes int icon, String title) {
        this(context, attrs, 0, icon, title);
    }

    private void init(Context context, @DrawableRes int icon, String title) {
        mContext = context;
        // Reads the selectableItemBackgroundBorderless theme attribute as the tab background, then
        // recycles the TypedArray once its drawable has been taken.
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(typedArray.getDrawable(0));
        typedArray.recycle();
        mIcon = new ImageView(context);
        // Converts 24dp to pixels for the icon's width and height; at density 2.0 this gives 48px,
        // and the int cast drops any fraction.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams imageLP = new LayoutParams(px, px);
        imageLP.gravity = Gravity.CENTER;
        mIcon.setImageResource(icon);
        mIcon.setLayoutParams(imageLP);
        addView(mIcon);
        mTitle = new TextView(context);
        // setTextSize with a bare float uses sp units, so this is 12sp.
        mTitle.setTextSize(12);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setText(title);
        LayoutParams titleLP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLP.gravity = Gravity.CENTER;
        mTitle.setLayoutParams(titleLP);
        addView(mTitle);
    }

    /**
     * Only the title colour follows selection; the icon image does not change.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            mTitle.setTextColor(Color.BLACK);
        }
    }

    /**
     * Only position 0 selects the tab; any other position leaves the selected state as it was.
     */
    public void setTabPosition(int tabPosition) {
        mTabPosition = tabPosition;
        if (mTabPosition == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
