/*
 * Shows a popup with a year list and a month list side by side, plus a label showing the chosen
 * "year.month". Tapping a row highlights it through its adapter, stores it in year or month, and
 * refreshes the label. Dismissing the popup hands the last stored pair to the registered listener.
 * The constructor has to inflate the view first, because both the window setup and the list setup
 * read the inflated layout and the default month it sets.
 */
package com.yj.zsh_android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.utils.TimeUtils;

import java.util.List;

public class PopTopTimeDialog extends PopupWindow {
    private Context context;
    private List<String> monthList;
    private List<String> yearList;
    private View mPopView;
    private RecyclerView rvYear;
    private RecyclerView rvMonth;
    private TextView tvData;
    private String year;
    private String month;

    public PopTopTimeDialog(Context context) {
        // initView must come first: setPopupWindow needs mPopView, and initData needs the month
        // string set there.
        super(context);
        initView(context);

        setPopupWindow();
        initData();

    }

    private void setPopupWindow() {
        this.setContentView(mPopView);// 设置View
        this.setWidth(ConvertUtils.dp2px(236));// 设置弹出窗口的宽
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置弹出窗口的高
        this.setFocusable(true);// 设置弹出窗口可获得焦点
        // A fully transparent background, so only the inflated layout is visible around the
        // popup's content.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置背景透明
        this.setOutsideTouchable(false);// 设置窗口外部不可触摸
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.dialog_time_select_layout, null);
        rvYear = mPopView.findViewById(R.id.rv_year);
        rvMonth = mPopView.findViewById(R.id.rv_month);
        tvData = mPopView.findViewById(R.id.tv_select_date);

        rvYear.setLayoutManager(new LinearLayoutManager(context));
        rvMonth.setLayoutManager(new LinearLayoutManager(context));

        // The month carries the "月" suffix of the list items (see initData), before and after a
        // row is clicked.
        year = String.valueOf(TimeUtils.getCurrentYear());
        month = TimeUtils.getCurrentMonth() + "月";

        setTvData(year, month);
    }

    private int monthPosition = -1;
    private int yearPosition;

    private void setTvData(String year, String month) {
        // Joins the parts with "." and keeps the text before "月", so year text yyyy and month "5月"
        // become "yyyy.5月" and then "yyyy.5".
        String s = year.concat(".").concat(month).split("月")[0];
        tvData.setText(s);
    }

    private void initData() {
        // The month strings must use the same "N月" form as the month field, or indexOf below finds
        // no match.
        monthList = TimeUtils.getMonthList2();
        yearList = TimeUtils.getYearList();

        MonthAdapter monthAdapter = new MonthAdapter(monthList);
        rvMonth.setAdapter(monthAdapter);
        // If nothing matches, the position is -1 and no month row is highlighted.
        monthAdapter.setMonthPosition(monthList.indexOf(month));

        YearAdapter yearAdapter = new YearAdapter(yearList);
        rvYear.setAdapter(yearAdapter);
        // The last year in the list is highlighted, while the year field keeps the current year
        // set in initView.
        yearAdapter.setYearPosition(yearList.size() - 1);

        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlight first, then store the chosen text, then rebuild the label from the
                // stored year and the new month.
                monthAdapter.setMonthPosition(position);
                month = monthList.get(position);
                setTvData(year, month);
            }
        });
        yearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same sequence for the year list, keeping the month already chosen.
                yearAdapter.setYearPosition(position);
                year = yearList.get(position);
                setTvData(year, month);
            }
        });
    }

    /**
     * Only scrolls the two lists to entries matching the given texts. Highlight, stored fields and
     * label stay unchanged.
     */
    public void smoothTo(String year, String month) {
        this.rvMonth.smoothScrollToPosition(monthList.indexOf(month));
        this.rvYear.smoothScrollToPosition(yearList.indexOf(year));
    }

    public onSelectorDismissListener mOnSelectorDismissListener;

    /**
     * 日历消失监听
     */
    public interface onSelectorDismissListener {
        void onSelector(String year, String month);
    }

    /**
     * Binds year strings. The row whose adapter position equals yearPosition gets darker grey text
     * and all other rows a lighter grey. yearPosition is 0 until set.
     */
    class YearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int yearPosition;

        public YearAdapter(@Nullable List<String> data) {
            super(R.layout.item_dialog_time_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_time, item);
            if (helper.getAdapterPosition() == yearPosition) {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#7A7A7A"));
            } else {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#D5D5D5"));
            }
        }

        public void setYearPosition(int yearPosition) {
            this.yearPosition = yearPosition;
            // Rebinds every row so the old highlighted row loses its darker colour.
            notifyDataSetChanged();
        }
    }

    /**
     * Same binding as YearAdapter, but for month strings and monthPosition. A position of -1
     * leaves every row light grey.
     */
    class MonthAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int monthPosition;

        public MonthAdapter(@Nullable List<String> data) {
            super(R.layout.item_dialog_time_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_time, item);
            if (helper.getAdapterPosition() == monthPosition) {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#7A7A7A"));
            } else {
                helper.setTextColor(R.id.tv_time, Color.parseColor("#D5D5D5"));
            }
        }

        public void setMonthPosition(int monthPosition) {
            this.monthPosition = monthPosition;
            notifyDataSetChanged();
        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnSelectorDismissListener(onSelectorDismissListener mOnSelectorDismissListener) {
        this.mOnSelectorDismissListener = mOnSelectorDismissListener;
    }

    @Override
    public void dismiss() {
        // The listener is called after the window closes, on every dismiss, with the last year and
        // month (month with its "月" suffix).
        super.dismiss();
        if (mOnSelectorDismissListener != null) {
            mOnSelectorDismissListener.onSelector(year, month);
        }
    }
}
