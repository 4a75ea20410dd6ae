/*
 * Shows one page of invitation orders in a pull-to-refresh list, the newer or the older ones
 * depending on the is_new argument. Refresh and load-more gestures call the presenter with a page
 * number and a type. getInviteRecordSuccess then reads the refresh layout's current state to
 * decide whether the returned list replaces or extends what the adapter holds. Item taps open the
 * detail screen through ARouter, and events posted back from that screen trigger a reload.
 */
package com.yj.zsh_android.ui.invite_list;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.InvitationListAdapter;
import com.yj.zsh_android.base.mvp.view.BaseFragment;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.ui.invite_list.invite_detail.InvitationDetailActivity;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_invitation_list)
public class InvitationListFragment extends BaseFragment<InvitationListPresent, InvitationListModel> implements InvitationListContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.jxj_refresh)
    SmartRefreshLayout jxjRefresh;
    @BindView(R.id.rv)
    RecyclerView rv;


    private InvitationListAdapter mInvitationListAdapter;
    /**
     * A 1-based page counter: it is reset to 1 on refresh and raised by one per load-more, so
     * after one refresh and two load-mores it is 3.
     */
    private int pageNum = 1;
    /**
     * Holds the last hasNextPage value from the server. It is false until the first response
     * arrives, so load-more requests nothing before then.
     */
    private boolean mHasNextPage;
    /**
     * Sent to the server as the type parameter: 1 for the is_new page, 2 otherwise.
     */
    private int type;
    @Override
    protected void initView() {

        if (getArguments().getBoolean("is_new")){
            type =1;

        }else {
            type =2;

        }


        jxjRefresh.setOnRefreshListener(this);
        jxjRefresh.setOnLoadMoreListener(this);
        // autoRefresh puts the layout into its refreshing state and calls onRefresh, which fetches
        // page 1. getInviteRecordSuccess later checks that same state.
        jxjRefresh.autoRefresh();

    }




    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void getInviteRecordSuccess(InvitationListBean bean) {
        // The adapter and layout manager are created on the first successful response only; later
        // responses reuse them.
        if (mInvitationListAdapter == null) {
            mInvitationListAdapter = new InvitationListAdapter(bean.getList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(mInvitationListAdapter);
            mInvitationListAdapter.setOnItemClickListener(this);
            mInvitationListAdapter.bindToRecyclerView(rv);
            //空布局
            mInvitationListAdapter.setEmptyView(R.layout.empty_innvitationz_list);
        }


        mHasNextPage = bean.isHasNextPage();


        // The layout state tells which request this answer belongs to: a refresh replaces the list
        // and a load-more appends to it. A response arriving in any other state only updates
        // mHasNextPage, beyond the adapter set-up above.
        if (jxjRefresh.getState() == RefreshState.Refreshing) {
            mInvitationListAdapter.setNewData(bean.getList());
            jxjRefresh.finishRefresh();
            // When the first page already has no next page, load-more is closed at once so the
            // footer shows no more data.
            if (!mHasNextPage) {
                jxjRefresh.finishLoadMoreWithNoMoreData();
            }

        } else if (jxjRefresh.getState() == RefreshState.Loading) {
            mInvitationListAdapter.addData(bean.getList());
            if (mHasNextPage) {
                jxjRefresh.finishLoadMore();
            } else {
                jxjRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(getActivity(), message);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        pageNum = 1;
        mPresenter.getInviteRecord(String.valueOf(pageNum),String.valueOf(type));
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // When no next page is known, the page number stays unchanged and no request is sent.
        if (mHasNextPage) {
            pageNum += 1;
            mPresenter.getInviteRecord(String.valueOf(pageNum),String.valueOf(type));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 列表的点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter item at the tapped position is cast to ListBean and passed as a Serializable
        // under invitation_data to the detail route.
        InvitationListBean.ListBean item = (InvitationListBean.ListBean) adapter.getItem(position);
        ARouter.getInstance().build("/invite_detail/InvitationDetailActivity")
                .withSerializable("invitation_data", item)
                .navigation();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(StringEvent stringEvent) {
        // The three detail-screen constants and five further numeric codes all lead to a reload
        // from page 1. Any other value is ignored.
        switch (stringEvent.getValue()) {
            case InvitationDetailActivity.PAY_SUCCESS:
            case InvitationDetailActivity.CANCEL_PAY:
            case InvitationDetailActivity.CANCEL_UNPAY:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
                //刷新列表
                jxjRefresh.autoRefresh();
                break;
            default:
                break;
        }
    }
}
