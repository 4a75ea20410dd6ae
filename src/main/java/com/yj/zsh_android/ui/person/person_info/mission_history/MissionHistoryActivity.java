/*
 * Shows a refreshable list of past missions. initView sets the title, wires an adapter to an empty
 * list and starts a refresh, and that refresh reaches onRefresh, which asks the presenter for the
 * history. The presenter answers through getJXJMissionHistorySuccess, which stops the spinner and
 * swaps the adapter's data, and through hideLoading when the request ends. Loading more is
 * switched off, so each refresh reloads the whole list.
 */
package com.yj.zsh_android.ui.person.person_info.mission_history;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.JxjMissionAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 历史任务页面
 */
@Layout(R.layout.usual_recycle_layout)
@Route(path = "/mission_history/MissionHistoryActivity")
public class MissionHistoryActivity extends BaseActivity<MissionHistoryPresent,MissionHistoryModel>
        implements MissionHistoryContract.View, OnRefreshListener {

    @BindView(R.id.usual_rv)
    RecyclerView usualRv;
    @BindView(R.id.usual_refresh)
    SmartRefreshLayout usualRefresh;

    private JxjMissionAdapter jxjMissionAdapter;
    /**
     * Starts empty so the adapter has a list to show before the first response arrives; results
     * are then passed to the adapter through setNewData.
     */
    private List<JXJMissionBean> jxjMissionBeanList;

    @Override
    public void showLoading() {

    }

    /**
     * Called when every request ends, answered or failed, so the pull's spinner stops here too.
     */
    @Override
    public void hideLoading() {
        usualRefresh.finishRefresh();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void initView() {
        getmTvTitle().setText("历史任务");

        jxjMissionBeanList = new ArrayList<>();
        usualRefresh.setOnRefreshListener(this);
        // Only pull-down refresh is offered, and the request carries no page parameter.
        usualRefresh.setEnableLoadMore(false);
        usualRv.setLayoutManager(new LinearLayoutManager(this));
        jxjMissionAdapter = new JxjMissionAdapter(jxjMissionBeanList, this);
        usualRv.setAdapter(jxjMissionAdapter);
        //主动刷新
        usualRefresh.autoRefresh();
    }

    @Override
    public void getJXJMissionHistorySuccess(List<JXJMissionBean> orders) {
        // The spinner is stopped before the list is replaced; hideLoading stops it after a failure.
        usualRefresh.finishRefresh();
        jxjMissionAdapter.setNewData(orders);
    }

    /**
     * Runs both for the user's pull and for autoRefresh in initView, so the first load goes
     * through here too.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getJXJMissionHistory();
    }
}
