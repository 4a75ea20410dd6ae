/*
 * Robolectric tests of the launcher's choice between login and main screen, of switching the main
 * screen's bottom tabs, and of opening a screen by its ARouter path with extras. Each test opens
 * activities by building them with Robolectric and by taking the intents the app started, in
 * order, through Host.next. The helpers tabs and visible collect the fragments in the main
 * container and check which of them is shown.
 */
package com.yj.zsh_android;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.invite_list.InvitationFragment;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.person.PersonFragment;
import com.yj.zsh_android.ui.person.person_info.set.platform_protocol.PlatformProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's start, the main screen's tabs and navigation by path.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test so that a stored is_login flag or an unopened started activity
        // from an earlier test cannot change which screen the launcher picks or which intent
        // Host.next takes.
        Host.reset();
    }

    @Test
    public void launcherShowsLoginWhenLoggedOutAndMainWhenLoggedIn() {
        // Storage was just cleared, so there is no is_login flag and the launcher must start
        // LoginActivity; Host.next waits for that intent, checks its class and opens it.
        Robolectric.buildActivity(WelComeActivity.class).setup();
        Host.next(LoginActivity.class);

        // The login intent was already taken above, so the next intent Host.next sees is the one
        // from this second launcher, which now finds the flag set.
        SPUtils.getInstance().put("is_login", true);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        Host.next(MainActivity.class);
    }

    @Test
    public void tabTapShowsItsFragmentAndHidesTheOthers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.ll_main_bottom_bar);
        // Five bar children; index 4 is the last tab and index 0 the first.
        assertEquals(5, bar.getChildCount());

        bar.getChildAt(4).performClick();
        // A condition that is already true idles the main looper once, so the fragment transaction
        // posted by the click runs before the checks.
        Host.waitFor(() -> true);
        for (Fragment fragment : tabs(main)) {
            // For each tab the expected value is whether it is the PersonFragment, so that one
            // must be shown and the other four hidden; the class name labels any failure.
            assertEquals(fragment.getClass().getSimpleName(), fragment instanceof PersonFragment, !fragment.isHidden());
        }
        assertTrue(bar.getChildAt(4).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
    }

    @Test
    public void mainSelectPicksTheTabWhenMainOpensAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // newIntent delivers the intent to the running activity instead of creating a new one, so
        // this checks that main_select is read when the main screen opens again.
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("main_select", 2));
        Host.waitFor(() -> true);
        assertTrue(visible(controller.get()) instanceof InvitationFragment);

        // A second value checks that the shown tab moves on from 2 to 4 rather than staying on the
        // first choice.
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra("main_select", 4));
        Host.waitFor(() -> true);
        assertTrue(visible(controller.get()) instanceof PersonFragment);
    }

    @Test
    public void navigationByPathStartsTheRouteWithItsExtras() {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        // Taking the launcher's login intent first means Host.next below gets the routed activity
        // and not that one.
        Host.next(LoginActivity.class);
        ARouter.getInstance().build("/platform_protocol/PlatformProtocolActivity")
                .withInt("protocol_type", 4)
                .navigation();
        PlatformProtocolActivity protocol = Host.next(PlatformProtocolActivity.class);
        // With protocol_type 4, the protocol screen must show this title in its title view.
        assertEquals("用户注册协议", protocol.getmTvTitle().getText().toString());
    }

    /**
     * Only fragments placed in fl_main_container count as tabs, so other fragments held by the
     * manager are left out; exactly five are required, one for each bar child.
     */
    private static java.util.List<Fragment> tabs(MainActivity main) {
        java.util.List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_main_container) {
                tabs.add(fragment);
            }
        }
        assertEquals(5, tabs.size());
        return tabs;
    }

    private static Fragment visible(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : tabs(main)) {
            if (!fragment.isHidden()) {
                // Fails as soon as a second tab is shown; the result is null if every tab is
                // hidden.
                assertTrue("two tabs shown", shown == null);
                shown = fragment;
            }
        }
        return shown;
    }
}
