/*
 * Hosts the app's five main pages as fragments stacked in one container and a row of tab views
 * that switch between them. initView either reuses the fragments the fragment manager restored
 * under their title tags or creates all five and adds them hidden. It then builds one tab per
 * title and shows the tab picked by the launching intent. Every later switch, from a tab tap or a
 * new intent, goes through showTab, which shows one fragment, hides the rest and remembers the
 * current index in mCurrent.
 */
package com.yj.zsh_android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.ui.calendars.CalendarsEventFragment;
import com.yj.zsh_android.ui.invite_list.InvitationFragment;
import com.yj.zsh_android.ui.invite_list.InviteListFragment;
import com.yj.zsh_android.ui.mapInvite.MapInviteFragment;
import com.yj.zsh_android.ui.person.PersonFragment;
import com.yj.zsh_android.view.BottomBarTab;

/**
 * The five tabs under a bottom bar, switched by show/hide. The extra main_select picks a tab by
 * its index; any other value (LOGIN_OUT after logout) goes back to the first.
 */
@Layout(R.layout.activity_main)
@Route(path = "/zsh_android/MainActivity")
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"邀约", "日程", "订单", "邀约单", "我的"};
    private static final int[] ICONS = {R.mipmap.ic_tab_map, R.mipmap.ic_tab_calendar,
            R.mipmap.ic_tab_invitation, R.mipmap.ic_tab_invite_list, R.mipmap.ic_tab_person};

    private final Fragment[] mFragments = new Fragment[TITLES.length];
    private final BottomBarTab[] mTabs = new BottomBarTab[TITLES.length];
    /**
     * Starts at -1, which no tab has, so the first showTab call is never skipped as a repeat.
     */
    private int mCurrent = -1;

    @Override
    protected void initView() {
        getmToolbar().setVisibility(View.GONE);
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TITLES.length; i++) {
            // Titles double as fragment tags. After the activity is recreated, the manager already
            // holds the old fragments, and reusing them avoids adding a second set on top.
            mFragments[i] = manager.findFragmentByTag(TITLES[i]);
        }
        if (mFragments[0] == null) {
            mFragments[0] = MapInviteFragment.newInstance();
            mFragments[1] = CalendarsEventFragment.newInstance();
            mFragments[2] = InvitationFragment.newInstance();
            mFragments[3] = InviteListFragment.newInstance();
            mFragments[4] = PersonFragment.newInstance();
            FragmentTransaction transaction = manager.beginTransaction();
            for (int i = 0; i < TITLES.length; i++) {
                transaction.add(R.id.fl_main_container, mFragments[i], TITLES[i]).hide(mFragments[i]);
            }
            // commitNow adds the five fragments synchronously, so they are attached before the
            // tabs are built and before the first showTab transaction.
            transaction.commitNow();
        }
        LinearLayout bar = findViewById(R.id.ll_main_bottom_bar);
        for (int i = 0; i < TITLES.length; i++) {
            final int position = i;
            mTabs[i] = new BottomBarTab(this, ICONS[i], TITLES[i]);
            mTabs[i].setOnClickListener(v -> showTab(position));
            // Zero width with weight 1 gives each tab an equal share of the bar's width.
            bar.addView(mTabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        showTab(selected(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one that first
        // started the activity.
        setIntent(intent);
        // If the extra names the tab already shown, showTab returns early and nothing changes.
        showTab(selected(intent));
    }

    private int selected(Intent intent) {
        int select = intent.getIntExtra("main_select", 0);
        // Out-of-range values fall back to tab 0: 4 stays 4, while 5 or -1 become 0. A missing
        // extra also reads as 0.
        return select >= 0 && select < TITLES.length ? select : 0;
    }

    private void showTab(int position) {
        // Tapping the tab already shown does nothing.
        if (position == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TITLES.length; i++) {
            if (i == position) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setSelected(i == position);
        }
        // commit is asynchronous, but mCurrent is updated at once, so a repeat call made before
        // the transaction runs is still ignored.
        transaction.commit();
        mCurrent = position;
    }
}
