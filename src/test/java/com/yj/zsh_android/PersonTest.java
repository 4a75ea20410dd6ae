/*
 * Robolectric tests for MainActivity's person tab and the settings pages reached from it: profile
 * display, intent routing, sharing, head image, nickname, WeChat binding, logout and the
 * server-loaded text pages. Accounts are prepared through ApiService calls, then the UI is driven
 * and the server's profile is read back through detail(). Activities obtained through next are
 * recorded in started, and the MainActivity controller from openTab is kept in main, so tearDown
 * can unregister the activities from EventBus and take MainActivity through pause, stop and
 * destroy. Asynchronous replies are awaited with Host.waitFor before asserting.
 */
package com.yj.zsh_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.mapInvite.MapInviteFragment;
import com.yj.zsh_android.ui.person.PersonFragment;
import com.yj.zsh_android.ui.person.person_info.set.PersonSetActivity;
import com.yj.zsh_android.ui.person.person_info.set.about_zsh.AboutZSHActivity;
import com.yj.zsh_android.ui.person.person_info.set.platform_protocol.PlatformProtocolActivity;
import com.yj.zsh_android.ui.person.person_info.set.update_name.UpdateNameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.toast;

/**
 * The person tab and the settings pages, from MainActivity's last tab.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {
    /**
     * Log tag under which wxFailures counts "sendReq failed" entries.
     */
    private static final String WX_TAG = "MicroMsg.SDK.WXApiImplV10";
    /**
     * Every activity returned by next, unregistered from EventBus in tearDown.
     */
    private final List<Activity> started = new ArrayList<>();
    /**
     * Set by openTab; stays null in a test that never opens the tab.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @After
    public void tearDown() {
        // An activity still registered with EventBus is unregistered, so it cannot receive events
        // posted by a later test.
        for (Activity activity : started) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        if (main != null) {
            // Takes MainActivity through the rest of its lifecycle once the test is done.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void personTabShowsTheProfileAndOpensItsMenuByRoute() throws IOException {
        Host.loginAs("13700000401");
        // Gives the account a head image on the server before the tab loads the profile.
        ApiService api = giveHeadImage();
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("educationType", "0");
        params.put("educationContent", "数学");
        // Sets a teacher info entry on the server before the tab loads.
        api.addOrUpdateTeacherInfo(params).blockingFirst();

        View tab = openTab().getView();
        TextView name = tab.findViewById(R.id.tv_name);
        ImageView head = tab.findViewById(R.id.iv_head_img);
        // No placeholder is set for an address: a drawable comes only from a finished load.
        Host.waitFor(() -> name.length() > 0 && head.getDrawable() != null);
        assertEquals("用户0401", name.getText().toString());
        // A zero balance, shown with two decimals.
        assertEquals("共有0.00个", ((TextView) tab.findViewById(R.id.tv_jxj_number)).getText().toString());

        // Each view id is paired by index with the page it must start.
        int[] menu = {R.id.layout_person_info, R.id.layout_auth_center, R.id.layout_jxj, R.id.btn_get_money, R.id.iv_set};
        String[] pages = {"information.PersonInformationActivity", "certification.CertificationCenterActivity",
                "jxj.MineJxjActivity", "set_money.SetMoneyActivity", "set.PersonSetActivity"};
        for (int i = 0; i < menu.length; i++) {
            tab.findViewById(menu[i]).performClick();
            // nextIntent idles the main looper and fails if nothing was started.
            Intent intent = nextIntent();
            assertEquals("com.yj.zsh_android.ui.person.person_info." + pages[i], intent.getComponent().getClassName());
            // Index 3, the withdraw button, is not checked for a person_data extra.
            if (i != 3) {
                PersonDetailBean person = intent.getParcelableExtra("person_data");
                assertEquals("13700000401", person.mobile);
                assertEquals(11, person.progressBar);
            }
        }
    }

    @Test
    public void loggedOutPersonTabAsksNothingAndItsSettingsOpenWithoutAProfile() {
        View tab = openTab().getView();
        // Lets pending work run so that any request or activity start would have happened.
        Host.waitFor(() -> true);
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_name)).getText().toString());
        // Logged out, the tab starts no activity; in particular, it does not open the login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // No profile was loaded: the settings still open the name editor, empty.
        tab.findViewById(R.id.iv_set).performClick();
        // next records the activity so tearDown can unregister it.
        PersonSetActivity settings = next(PersonSetActivity.class);
        settings.findViewById(R.id.layout_person_info).performClick();
        assertEquals("", ((EditText) next(UpdateNameActivity.class).findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void shareGoesToWeChatOnceThePhonePermissionIsGranted() {
        Host.loginAs("13700000402");
        View tab = openTab().getView();
        tab.findViewById(R.id.iv_zsb).performClick();
        // The share sheet is the latest dialog after the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        sheet.findViewById(R.id.civ_friend).performClick();
        // Without the phone-state permission the share is refused with a toast, and the sheet
        // stays open.
        Host.waitFor(() -> toast() != null);
        assertEquals("被永久拒绝授权，请手动授予权限", toast());
        assertTrue(sheet.isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // Counts earlier failures so only the one this tap causes is measured.
        int logs = wxFailures();
        sheet.findViewById(R.id.civ_moment).performClick();
        // The sheet closes once the share goes ahead.
        Host.waitFor(() -> !sheet.isShowing());
        // One more failed send under the WeChat SDK's tag shows the request reached the SDK.
        assertEquals(logs + 1, wxFailures());
    }

    @Test
    public void settingsChangeTheHeadImage() throws IOException {
        PersonSetActivity settings = openSettings("13700000403");
        settings.findViewById(R.id.tv_update_img).performClick();
        // The album option is chosen in the dialog opened by the update tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Returns an 80×60 picture as the gallery result.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(80, 60))));
        // Waits until the server's profile has a head image URL.
        Host.waitFor(() -> detail().data.headImageUrl != null);
        try (InputStream in = new URL(detail().data.headImageUrl).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            // The served image keeps the picture's 80×60 size.
            assertEquals(80, served.getWidth());
            assertEquals(60, served.getHeight());
        }
        // Changing the image leaves the nickname as it was.
        assertEquals("用户0403", detail().data.nickName);
    }

    @Test
    public void settingsChangeTheNickname() {
        PersonSetActivity settings = openSettings("13700000404");
        settings.findViewById(R.id.layout_person_info).performClick();
        UpdateNameActivity update = next(UpdateNameActivity.class);
        EditText name = update.findViewById(R.id.et_name);
        assertEquals("用户0404", name.getText().toString());
        // Surrounding spaces are trimmed before saving, as the two assertions below show.
        name.setText(" 王老师 ");
        update.getTvMenu().performClick();
        // The page finishes only after a successful save.
        Host.waitFor(update::isFinishing);
        // The settings page shows the new name once the editor has finished.
        assertEquals("王老师", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("王老师", detail().data.nickName);
    }

    @Test
    public void settingsBindWeChatEndsWhereTheSdkFindsNoWeChat() {
        PersonSetActivity settings = openSettings("13700000405");
        TextView wx = settings.findViewById(R.id.tv_wx_name);
        assertEquals("未绑定", wx.getText().toString());
        wx.performClick();
        // With no WeChat app present, the bind tap ends in this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutEndsTheSessionClearsTheImageCacheAndReturnsToTheFirstTab() throws IOException {
        Host.loginAs("13700000406");
        giveHeadImage();
        // null: the login above is kept.
        PersonSetActivity settings = openSettings(null);
        // Glide's disk cache for photos, counted by images().
        File cache = Glide.getPhotoCacheDir(settings);
        // all written before the logout: the source and the head image at the tab's and the settings' sizes
        Host.waitFor(() -> images(cache) == 3);
        // Kept so the old token can be tried again after the logout.
        String token = SPUtils.getInstance().getString("auth_token");
        settings.findViewById(R.id.btn_quite).performClick();
        // The logout clears the token and empties the image cache.
        Host.waitFor(() -> SPUtils.getInstance().getString("auth_token").isEmpty() && images(cache) == 0);
        assertFalse(SPUtils.getInstance().getBoolean("is_login"));
        assertEquals("", SPUtils.getInstance().getString("use_id"));
        assertEquals("", SPUtils.getInstance().getString("subject"));

        Intent intent = nextIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The restart of MainActivity carries PersonSetActivity.LOGIN_OUT in "main_select".
        assertEquals(PersonSetActivity.LOGIN_OUT, intent.getIntExtra("main_select", -1));
        ActivityController<MainActivity> back = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // With that extra, MainActivity shows the fragment tagged "邀约".
        assertTrue(back.get().getSupportFragmentManager().findFragmentByTag("邀约") instanceof MapInviteFragment);
        assertFalse(back.get().getSupportFragmentManager().findFragmentByTag("邀约").isHidden());
        back.pause().stop().destroy();

        SPUtils.getInstance().put("auth_token", token);
        // The restored old token is rejected with 401, so the logout also ended the session on the
        // server.
        assertEquals(401, detail().code);
    }

    @Test
    public void aboutAndProtocolPagesLoadTheirTextsFromTheServer() throws IOException {
        PersonSetActivity settings = openSettings("13700000407");
        settings.findViewById(R.id.tv_about_zsh).performClick();
        AboutZSHActivity about = next(AboutZSHActivity.class);
        assertEquals("关于招生汇", about.getmTvTitle().getText().toString());
        // The about page loads the server's "aboutZSH" page.
        assertPage(about, "aboutZSH", "关于我们");

        settings.findViewById(R.id.tv_agreement).performClick();
        PlatformProtocolActivity protocol = next(PlatformProtocolActivity.class);
        assertEquals("平台协议", protocol.getmTvTitle().getText().toString());
        assertPage(protocol, "platformProtocol", "平台协议");

        // Clearing is_login makes the welcome screen go on to the login page, whose agreement link
        // opens the registration protocol.
        SPUtils.getInstance().put("is_login", false);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        LoginActivity login = next(LoginActivity.class);
        login.findViewById(R.id.tv_agreement).performClick();
        PlatformProtocolActivity register = next(PlatformProtocolActivity.class);
        assertEquals("用户注册协议", register.getmTvTitle().getText().toString());
        assertPage(register, "registerProtocol", "用户注册协议");
    }

    @Test
    public void emptyNicknameIsRefusedAndAnExpiredTokenOpensLogin() {
        PersonSetActivity settings = openSettings("13700000408");
        settings.findViewById(R.id.layout_person_info).performClick();
        UpdateNameActivity update = next(UpdateNameActivity.class);
        // iv_clean empties the name field.
        update.findViewById(R.id.iv_clean).performClick();
        update.getTvMenu().performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());

        ((EditText) update.findViewById(R.id.et_name)).setText("王老师");
        SPUtils.getInstance().put("auth_token", "expired");
        // The save is sent with the replaced token; its rejection clears is_login and opens the
        // login.
        update.getTvMenu().performClick();
        Host.waitFor(() -> !SPUtils.getInstance().getBoolean("is_login"));
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The editor stays open and the settings page keeps the old name.
        assertFalse(update.isFinishing());
        assertEquals("用户0408", ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
    }

    private PersonFragment openTab() {
        // Kept in main so tearDown can destroy it.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        Host.waitFor(() -> true);
        return (PersonFragment) main.get().getSupportFragmentManager().findFragmentByTag("我的");
    }

    /** Logs the phone in (null: already logged in), opens the tab and its settings. */
    private PersonSetActivity openSettings(String phone) {
        if (phone != null) {
            Host.loginAs(phone);
        }
        View tab = openTab().getView();
        TextView name = tab.findViewById(R.id.tv_name);
        // The settings page copies the tab's name, so the profile must have arrived before the
        // tap.
        Host.waitFor(() -> name.length() > 0);
        tab.findViewById(R.id.iv_set).performClick();
        PersonSetActivity settings = next(PersonSetActivity.class);
        assertEquals(name.getText().toString(), ((TextView) settings.findViewById(R.id.tv_name)).getText().toString());
        // The phone number is shown as "137", five asterisks and three digits.
        assertTrue(((TextView) settings.findViewById(R.id.tv_phone_number)).getText().toString().matches("137\\*{5}\\d{3}"));
        return settings;
    }

    /** Uploads a picture as multipart and makes it the logged-in user's head image, as another device would. */
    private static ApiService giveHeadImage() throws IOException {
        ApiService api = RetrofitManager.getInstance().getRequestService();
        Map<String, Object> params = BasicMapParams.getParams();
        // The upload's data field is the value stored as headImage.
        params.put("headImage", api.uploadFile(RetrofitManager.getUploadFileParams(picture(40, 30).getPath())).blockingFirst().data);
        api.modifyUser(params).blockingFirst();
        return api;
    }

    /** A PNG file of the size, as a picture on the phone. */
    private static File picture(int width, int height) throws IOException {
        // The file name includes only the width.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture" + width + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Fills the whole bitmap red before it is written as PNG.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private <T extends Activity> T next(Class<T> type) {
        T activity = Host.next(type);
        // Recorded for tearDown's EventBus cleanup.
        started.add(activity);
        return activity;
    }

    private static Intent nextIntent() {
        // Idles the main looper so starts posted to it are recorded before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent;
    }

    private static BaseHttpResponse<PersonDetailBean> detail() {
        // The whole response, so callers can check the code as well as the data.
        return RetrofitManager.getInstance().getRequestService().getPersonDetailData().blockingFirst();
    }

    private static int wxFailures() {
        int n = 0;
        // Only entries containing "sendReq failed" are counted.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WX_TAG)) {
            if (item.msg.contains("sendReq failed")) {
                n++;
            }
        }
        return n;
    }

    private static void assertPage(Activity page, String name, String text) throws IOException {
        WebView web = page.findViewById(R.id.wv_platform_protocol);
        // Waits until the WebView has been asked to load a URL.
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must end with "/page/" plus the page's name.
        assertTrue(url, url.endsWith("/page/" + name));
        // The "\\A" delimiter makes next() return the whole response body, which must contain the
        // text.
        try (java.util.Scanner in = new java.util.Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            assertTrue(in.next().contains(text));
        }
    }

    /** The images in Glide's disk cache (its journal aside). */
    private static int images(File cache) {
        // list() gives null when the directory is missing, which counts as zero images.
        String[] names = cache.list();
        int images = 0;
        for (String name : names == null ? new String[0] : names) {
            // Entries whose names start with "journal" are not counted.
            if (!name.startsWith("journal")) {
                images++;
            }
        }
        return images;
    }
}
