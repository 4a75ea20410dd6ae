/*
 * Drives the login screen end to end under Robolectric. Each test reaches LoginActivity through
 * the welcome page or an ARouter route, types into its fields and clicks. It then waits with
 * Host.waitFor until the app's answer shows as a toast, a dialog, a countdown on the get-code
 * button or a finishing activity. Codes to type come from ApiStandIn.lastCode for the phone
 * number, and a login counts as done when SPUtils holds is_login, use_id and auth_token. WeChat is
 * played by handing a built SendAuth response to WXEntryActivity, and results meant for another
 * page are caught by an EventBus subscriber.
 */
package com.yj.zsh_android;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yj.zsh_android.bean.InviteLoginBean;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.view.CreateAccountDialog;
import com.yj.zsh_android.view.LoginCheckDialog;
import com.yj.zsh_android.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.click;

/**
 * Login with phone and SMS code, with WeChat, and from another page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        // Called before each test, so the tests below can each expect a logged-out start where
        // is_login is false until their own login succeeds.
        Host.reset();
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        LoginActivity login = start();
        type(login, R.id.ed_input_phone, "13900000001");
        click(login, R.id.btn_get_code);
        waitForCountdown(login);
        // A running countdown reads as digits and "s", such as "59s", and the idle label never
        // matches \d+s, so this proves a code was sent.
        assertTrue(((Button) login.findViewById(R.id.btn_get_code)).getText().toString().matches("\\d+s"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code_layout).getVisibility());

        // The code is read only after the countdown shows, since by then one has been issued for
        // this number.
        type(login, R.id.ed_input_ver_code, ApiStandIn.lastCode("13900000001"));
        click(login, R.id.btn_login);
        Host.waitFor(login::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
        assertFalse(SPUtils.getInstance().getString("use_id").isEmpty());
        assertFalse(SPUtils.getInstance().getString("auth_token").isEmpty());
        // Host.next checks that the finished login started MainActivity next.
        Host.next(MainActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongCodesAreRefused() {
        LoginActivity login = start();
        click(login, R.id.btn_login);
        // With both fields empty the phone check comes first, so the code check is not reached.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.ed_input_phone, "13900000002");
        click(login, R.id.btn_get_code);
        waitForCountdown(login);
        click(login, R.id.btn_login);
        // With a number but no code, the refusal moves on to the code field.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // Picks whichever of two six-digit strings differs from the issued code: if the code is
        // "000000" it types "111111", otherwise "000000", so the entry is always wrong.
        String wrong = ApiStandIn.lastCode("13900000002").equals("000000") ? "111111" : "000000";
        type(login, R.id.ed_input_ver_code, wrong);
        click(login, R.id.btn_login);
        Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A single wrong code gives only the toast, and no slide-check dialog is open yet.
        assertNull(ShadowDialog.getLatestDialog());

        // the server asks for the slide check (showWarn) after repeated wrong codes
        click(login, R.id.btn_login);
        // Counting the one before, this is the third wrong submission in a row; the dialog comes
        // with the server's answer, hence the wait.
        click(login, R.id.btn_login);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginCheckDialog);
        // The refused attempts must leave the user logged out.
        assertFalse(SPUtils.getInstance().getBoolean("is_login"));
    }

    @Test
    public void functionSwitchOffHidesWeChatButton() {
        // Set before start() so the login page sees the switch off when it opens.
        ApiStandIn.setFunction("wechatRegister", 0);
        LoginActivity login = start();
        Host.waitFor(() -> login.findViewById(R.id.iv_wx_login).getVisibility() == View.GONE);
        // Turns the switch back to 1 at the end of the test.
        ApiStandIn.setFunction("wechatRegister", 1);
    }

    @Test
    public void weChatLoginBindsPhoneThenLogsInAtOnce() {
        LoginActivity login = start();
        click(login, R.id.iv_wx_login);
        // Without the WeChat app the button only toasts, so the test plays WeChat's answer itself
        // below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The same code "wx-code-1" is granted again later in this test to show the identity is
        // then registered.
        weChatGrants("wx-code-1");
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CreateAccountDialog);
        assertEquals("该微信还未注册，确定后绑定手机号创建账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_top)).getText().toString());
        // Confirming the dialog puts the page into bind mode, where phone and code bind the WeChat
        // identity instead of plain login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        // no number, or one the server refuses, gets no code: no countdown starts
        click(login, R.id.btn_get_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The label staying at its idle text shows no countdown started.
        assertEquals("获取验证码", Host.text(login, R.id.btn_get_code));
        // Seven digits, which the server refuses as a badly formed number.
        type(login, R.id.ed_input_phone, "1390000");
        click(login, R.id.btn_get_code);
        Host.waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", Host.text(login, R.id.btn_get_code));
        type(login, R.id.ed_input_phone, "13900000003");
        click(login, R.id.btn_get_code);
        // Waits for a code to exist for this number, as that comes with the server's answer.
        Host.waitFor(() -> ApiStandIn.lastCode("13900000003") != null);

        // a wrong code fails the bind and opens the slide check, whose success closes it
        type(login, R.id.ed_input_ver_code, ApiStandIn.lastCode("13900000003").equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        // The failed bind opens the slide check dialog.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginCheckDialog);
        LoginCheckDialog check = (LoginCheckDialog) ShadowDialog.getLatestDialog();
        slide(check.findViewById(R.id.slide_view));
        // A slide across the full width passes the check, and the dialog closes.
        assertFalse(check.isShowing());

        type(login, R.id.ed_input_ver_code, ApiStandIn.lastCode("13900000003"));
        click(login, R.id.btn_login);
        Host.waitFor(login::isFinishing);
        // Kept to show the later WeChat-only login reaches the same account.
        String userId = SPUtils.getInstance().getString("use_id");
        Host.next(MainActivity.class);

        // the same WeChat identity is registered now: register 0 logs in without a phone
        SPUtils.getInstance().clear();
        // Cleared preferences make this a fresh logged-out start.
        LoginActivity second = start();
        // Same WeChat code as before; no bind dialog is needed, and the page finishes on its own.
        weChatGrants("wx-code-1");
        Host.waitFor(second::isFinishing);
        Host.next(MainActivity.class);
        assertEquals(userId, SPUtils.getInstance().getString("use_id"));
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
    }

    @Test
    public void loginFromAnotherPageReturnsItsResult() {
        Received received = new Received();
        // EventBus.getDefault() is one bus for the whole process, so the subscriber is
        // unregistered in finally even when an assertion fails.
        EventBus.getDefault().register(received);
        try {
            InviteLoginBean invite = new InviteLoginBean();
            invite.setNumber("3");
            LoginActivity login = pageLogin(invite);
            logIn(login, "13900000004");
            Host.waitFor(login::isFinishing);
            // Classes are compared exactly, so the event must be an InviteLoginBean itself, not a
            // subclass.
            assertSame(invite.getClass(), received.events.get(0).getClass());
            assertEquals("3", ((InviteLoginBean) received.events.get(0)).getNumber());

            // A null invite bean makes this a plain login from another page.
            LoginActivity plain = pageLogin(null);
            logIn(plain, "13900000004");
            Host.waitFor(plain::isFinishing);
            // Without an invite the page posts a StringEvent carrying LoginActivity.PAGE_RETURN
            // instead.
            assertEquals(LoginActivity.PAGE_RETURN, ((StringEvent) received.events.get(1)).getValue());
            // A login opened from another page returns to it rather than starting MainActivity.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(received);
        }
    }

    public static class Received {
        /**
         * Events in arrival order: the invited login's bean at 0, the plain login's StringEvent at
         * 1.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onInvite(InviteLoginBean bean) {
            events.add(bean);
        }

        @Subscribe
        public void onString(StringEvent event) {
            events.add(event);
        }
    }

    private static LoginActivity start() {
        // The welcome page is expected to start LoginActivity for a logged-out user; Host.next
        // returns that started activity.
        Robolectric.buildActivity(WelComeActivity.class).setup();
        return Host.next(LoginActivity.class);
    }

    private static LoginActivity pageLogin(InviteLoginBean invite) {
        // Opens login the way another page does, with "empty" set and an optional invite bean;
        // null sends none.
        ARouter.getInstance().build("/login/LoginActivity")
                .withBoolean("empty", true)
                .withSerializable("invite_login_bean", invite)
                .navigation();
        return Host.next(LoginActivity.class);
    }

    /**
     * Leaves login in progress: the caller waits for the page to finish.
     */
    private static void logIn(LoginActivity login, String phone) {
        type(login, R.id.ed_input_phone, phone);
        click(login, R.id.btn_get_code);
        waitForCountdown(login);
        type(login, R.id.ed_input_ver_code, ApiStandIn.lastCode(phone));
        click(login, R.id.btn_login);
    }

    /** Waits for the sent code: the code view shows and the get-code button counts down. */
    private static void waitForCountdown(LoginActivity login) {
        // Matches "60s" or "5s" but not the idle label.
        Host.waitFor(() -> Host.text(login, R.id.btn_get_code).matches("\\d+s"));
    }

    private static void type(AppCompatActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Plays WeChat: hands the granted login's auth code to the app's callback activity, in the
     * intent form that the WeChat SDK checks.
     */
    private static void weChatGrants(String code) {
        // Builds a successful auth response, ERR_OK with the given code, as WeChat would return
        // it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The content, SDK version and package are put in the extras and also passed to
        // com.tencent.mm.opensdk.channel.a.a.a, so the three must stay in step.
        String content = "weixin://sendresp";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        // A condition that is already true, used as a step that lets the callback's queued work
        // run.
        Host.waitFor(() -> true);
    }

    private static void slide(View slider) {
        // Down, move and up share one down time and are spaced 50 ms apart.
        long now = SystemClock.uptimeMillis();
        // Every touch is at the vertical middle of the slider.
        float y = slider.getHeight() / 2f;
        // Starts 2 px from the left edge and ends at the full width, e.g. from 2 to 300 on a 300
        // px slider, which the check takes as a complete slide.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
    }
}
