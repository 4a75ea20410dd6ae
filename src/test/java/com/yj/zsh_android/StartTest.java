package com.yj.zsh_android;

import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @Test
    public void loggedOutStartShowsLogin() {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        LoginActivity login = Host.next(LoginActivity.class);
        assertTrue(login.isFinishing() == false);
    }

    @Test
    public void loggedInStartShowsMain() {
        SPUtils.getInstance().put("is_login", true);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        MainActivity main = Host.next(MainActivity.class);
        assertTrue(main.findViewById(R.id.fl_main_container).isShown());
    }
}
