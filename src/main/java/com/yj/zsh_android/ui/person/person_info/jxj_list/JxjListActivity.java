/*
 * Shows a paged, pull-to-refresh list of records, filtered by a month picked in PopTopTimeDialog
 * and by a status picked in a small popup. Each refresh, whether from a pull, a new month or a new
 * status, goes through onRefresh, which resets to page 1 and asks the presenter for data using the
 * current receiveTime and type. Load-more asks for the next page while the last response reports
 * another one. getListDataSuccess then reads the SmartRefreshLayout state to decide whether the
 * page replaces the adapter data or is appended to it.
 */
package com.yj.zsh_android.ui.person.person_info.jxj_list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.JxjListAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.JXJListBean;
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.view.PopTopTimeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Layout(R.layout.activity_jxj_list_layout)
@Route(path = "/jxj_list/JxjListActivity")
public class JxjListActivity extends BaseActivity<JXJListPresent, JXJListModel>
        implements JXJListContract.View, OnRefreshLoadMoreListener, PopTopTimeDialog.onSelectorDismissListener {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.jxj_rv)
    RecyclerView jxjRv;
    @BindView(R.id.jxj_refresh)
    SmartRefreshLayout jxjRefresh;
    private PopTopTimeDialog popTopTimeDialog;
    private JxjListAdapter jxjListAdapter;
    /**
     * The same list instance is given to the adapter, which then updates the rows through
     * setNewData and addData.
     */
    private List<JXJListBean.ListBean> list;
    private View popView;
    private PopupWindow mPopupWindow;
    /**
     * Index 0 is the current status, 1 and 2 the two other choices; the click handlers rewrite the
     * array so a rebuilt popup keeps that order.
     */
    private String[] menuTitle = {"全部", "获取", "使用"};
    private TextView tvMenu1, tvMenu2, tvMenuAll;
    /**
     * receiveTime stays null until a month is picked; an empty type goes with the 全部 label and is
     * sent as recordStatus.
     */
    private String receiveTime, type = "";
    /**
     * Page index for the next request; onRefresh resets it to 1 and onLoadMore raises it by one.
     */
    private int pageNum = 1;
    private boolean mHasNextPage;
    /**
     * Makes the date picker scroll to the current year and month only on its first opening.
     */
    private boolean isFirstLoad = true;
    /**
     * Last response received, read by onLoadMore for the total and page check.
     */
    private JXJListBean jxjListBean;
    private String year, month;

    @Override
    public void initView() {
        getmTvTitle().setText("奖学金记录");
        popTopTimeDialog = new PopTopTimeDialog(this);
        list = new ArrayList<>();
        jxjListAdapter = new JxjListAdapter(list);
        jxjRv.setLayoutManager(new LinearLayoutManager(this));
        jxjRv.setAdapter(jxjListAdapter);
        //上下拉刷新
        jxjRefresh.setOnRefreshListener(this);
        jxjRefresh.setOnLoadMoreListener(this);
        // Listeners are set first so this automatic refresh reaches onRefresh and loads page 1.
        jxjRefresh.autoRefresh();
        //展示当前年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);  //年
        // Calendar.MONTH counts from zero, so a value of 4 is shown as 5月 after the +1 below.
        int month = calendar.get(Calendar.MONTH); //月
        tvDate.setText(String.format("%s.%s月", year, month + 1));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Without a previous response or with no next page, the load-more animation is simply
        // ended.
        if (jxjListBean != null && mHasNextPage) {
            pageNum = pageNum + 1;
            int total = jxjListBean.getTotal(); //总页数
            // Example: after page 1 with a total of 3, pageNum becomes 2 and 3 >= 2, so page 2 is
            // requested.
            if (total >= pageNum) {
                mPresenter.getListData(pageNum, receiveTime, type);
            } else {
                ToastUtil.showToast(JxjListActivity.this, "没有更多数据了");
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first means the following load-more counts on from page 2.
        pageNum = 1;
        mPresenter.getListData(pageNum, receiveTime, type);
    }

    @OnClick({R.id.tv_date, R.id.tv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // The negative y offset moves the dialog up by the date label's y position plus
                // 30dp from its usual spot under the label.
                popTopTimeDialog.showAsDropDown(tvDate, 0, -(int) (tvDate.getY() + ConvertUtils.dp2px(30)));
                if (isFirstLoad){
                    popTopTimeDialog.smoothTo(String.valueOf(TimeUtils.getCurrentYear()), String.valueOf(TimeUtils.getCurrentMonth()+"月"));
                    isFirstLoad = false;
                }
                // Registers this activity so onSelector receives the chosen year and month.
                popTopTimeDialog.setOnSelectorDismissListener(this);
                break;
            case R.id.tv_status:
                initPopWindow();
                break;
        }
    }

    @Override
    public void getListDataSuccess(JXJListBean jxjListBean) {
        this.jxjListBean = jxjListBean;
        // A page that arrives while neither refreshing nor loading is stored in jxjListBean but
        // changes nothing on screen.
        if (jxjRefresh.getState() == RefreshState.Refreshing) {//刷新数据
            jxjRefresh.finishRefresh();
            LogUtils.d("运行了");
            // A refresh replaces all rows with page 1.
            jxjListAdapter.setNewData(jxjListBean.getList());
            mHasNextPage = jxjListBean.isHasNextPage();
            if (!mHasNextPage) {
                // With no next page after a refresh, the adapter's own load-more is ended and
                // turned off.
                jxjListAdapter.loadMoreComplete();
                jxjListAdapter.setEnableLoadMore(false);
            } else {
                jxjListAdapter.setEnableLoadMore(true);
            }
        }
        if (jxjRefresh.getState() == RefreshState.Loading) {//上拉时候
            jxjRefresh.finishLoadMore();
            // Load-more appends the new page to the rows already shown.
            jxjListAdapter.addData(jxjListBean.getList());
            mHasNextPage = jxjListBean.isHasNextPage();
            if (mHasNextPage) {//还有下一页
                jxjListAdapter.loadMoreComplete();
            } else {
                // Marks the end of the data once the server reports no further page.
                jxjListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(final String errorMsg) {
        // A failed page ends the pull or load that asked for it.
        jxjRefresh.finishRefresh();
        jxjRefresh.finishLoadMore();
        ToastUtil.showToast(this, errorMsg);
    }

    private void initPopWindow() {
        // A new popup is inflated on each tap, so its labels are restored from menuTitle each
        // time.
        popView = View.inflate(this, R.layout.dialog_status_select_layout, null);
        // The fourth argument makes the popup focusable, which together with outside-touchable
        // lets a tap outside close it.
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        tvMenuAll = popView.findViewById(R.id.tv_menu_all);
        tvMenu1 = popView.findViewById(R.id.tv_menu1);
        tvMenu2 = popView.findViewById(R.id.tv_menu2);
        tvMenu1.setText(menuTitle[1]);
        tvMenu2.setText(menuTitle[2]);
        tvMenuAll.setText(menuTitle[0]);

        tvMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row swaps places with the current status: it takes the old status
                // text and tvMenuAll takes the tapped label. Example: with tvStatus reading 全部 and
                // tvMenu1 reading 获取, type becomes "0,1", tvMenu1 shows 全部, tvMenuAll shows 获取,
                // and menuTitle becomes {获取, 全部, 使用}.
                String tvStatusText = tvStatus.getText().toString();
                if (TextUtils.equals(tvMenu1.getText().toString(), "获取")) {
                    type = "0,1";
                    tvMenu1.setText(tvStatusText);
                    tvMenuAll.setText("获取");
                } else if (TextUtils.equals(tvMenu1.getText().toString(), "使用")) {
                    type = "2,3";
                    tvMenu1.setText(tvStatusText);
                    tvMenuAll.setText("使用");
                } else {
                    type = "";
                    tvMenu1.setText(tvStatusText);
                    tvMenuAll.setText("全部");
                }
                // Saving the new order keeps the popup consistent with tvStatus the next time it
                // is built.
                menuTitle[0] = tvMenuAll.getText().toString();
                menuTitle[1] = tvMenu1.getText().toString();
                menuTitle[2] = tvMenu2.getText().toString();
                mPopupWindow.dismiss();
                tvStatus.setText(menuTitle[0]);
                // Refreshing sends page 1 again with the new type through onRefresh.
                jxjRefresh.autoRefresh();
            }
        });

        // Mirrors the tvMenu1 handler for the second row, swapping that row with the current
        // status instead.
        tvMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tvStatusText = tvStatus.getText().toString();
                if (TextUtils.equals(tvMenu2.getText().toString(), "获取")) {
                    type = "0,1";
                    tvMenu2.setText(tvStatusText);
                    tvMenuAll.setText("获取");
                } else if (TextUtils.equals(tvMenu2.getText().toString(), "使用")) {
                    type = "2,3";
                    tvMenu2.setText(tvStatusText);
                    tvMenuAll.setText("使用");
                } else {
                    type = "";
                    tvMenu2.setText(tvStatusText);
                    tvMenuAll.setText("全部");
                }
                menuTitle[0] = tvMenuAll.getText().toString();
                menuTitle[1] = tvMenu1.getText().toString();
                menuTitle[2] = tvMenu2.getText().toString();
                mPopupWindow.dismiss();
                tvStatus.setText(menuTitle[0]);
                jxjRefresh.autoRefresh();
            }
        });

        // Uses tvDate's y position for the offset, so this popup lines up with the date dialog.
        mPopupWindow.showAsDropDown(tvStatus, 0, -(int) (tvDate.getY() + ConvertUtils.dp2px(30)));
    }

    @Override
    public void onSelector(String year, String month) {
        this.year = year;
        this.month = month;
        if (!TextUtils.isEmpty(month)&& !TextUtils.isEmpty(year)){
            // Example: month 5月 gives receiveTime as the year followed by -5, and the label shows
            // the year, a dot, then 5月. If either value is empty, the previous receiveTime and
            // label stay, and the list still refreshes.
            receiveTime = year+"-"+month.replace("月","");
            tvDate.setText(String.format("%s.%s",year,month));
        }
        // autoRefresh asks for page 1 with the new month through onRefresh.
        jxjRefresh.autoRefresh();
    }
}
