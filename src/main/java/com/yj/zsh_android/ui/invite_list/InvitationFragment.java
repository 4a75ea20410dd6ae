/*
 * Hosts the two-tab invitation order screen. initView builds two InvitationListFragment pages that
 * differ only in their is_new argument and hands them, with the two titles, to the
 * SlidingTabLayout, which wires them to the ViewPager. Tabs and pages line up by index, so
 * titles[0] labels the is_new=true page.
 */
package com.yj.zsh_android.ui.invite_list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseFragment;
import com.yj.zsh_android.base.util.Layout;

import java.util.ArrayList;
import java.util.Objects;

@Layout(R.layout.fragment_invitation)
public class InvitationFragment extends BaseFragment {


    Unbinder unbinder;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_invitation_list)
    ViewPager vpInvitationList;

    /**
     * Shared by every instance. Its length must match the number of pages added in initView, which
     * is two here.
     */
    private static String[] titles = {"最新订单", "历史订单"};


    public static InvitationFragment newInstance() {
        return new InvitationFragment();
    }

    @Override
    protected void initView() {
        ArrayList<Fragment> list = new ArrayList<>();
        // The first page gets is_new=true and the second false, in the same order as the titles
        // array.
        InvitationListFragment invitationListFragment =new InvitationListFragment();
        Bundle bundle =new Bundle();
        bundle.putBoolean("is_new",true);
        invitationListFragment.setArguments(bundle);
        InvitationListFragment invitationListFragment2 =new InvitationListFragment();
        Bundle bundle2 =new Bundle();
        bundle2.putBoolean("is_new",false);
        invitationListFragment2.setArguments(bundle2);

        list.add(invitationListFragment);
        list.add(invitationListFragment2);
        // requireNonNull throws a NullPointerException if the fragment is not attached when
        // initView runs, rather than passing null into the tab layout.
        stlTab.setViewPager(vpInvitationList, titles, Objects.requireNonNull(getActivity()), list);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
