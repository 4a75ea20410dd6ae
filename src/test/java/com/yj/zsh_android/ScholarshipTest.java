/*
 * Exercises the scholarship pages reached from MainActivity's person tab under Robolectric: the
 * mission list and its button states, the daily share round trip through the WeChat SDK, the paged
 * and filtered records, and the mission history. openScholarship logs in, opens the tab and the
 * scholarship entry, then builds MineJxjActivity from the intent the app started; next does the
 * same for later pages. Server state is prepared or changed mid-test through ApiService and the
 * ScholarshipApi and ApiStandIn helpers, then the UI is awaited with Host.waitFor. Helpers force a
 * 1080×1920 layout before reading RecyclerView rows, and every built activity goes into opened for
 * tearDown.
 */
package com.yj.zsh_android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.yj.zsh_android.adapter.JxjMissionAdapter;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.person.person_info.jxj.MineJxjActivity;
import com.yj.zsh_android.ui.person.person_info.jxj_list.JxjListActivity;
import com.yj.zsh_android.ui.person.person_info.mission_history.MissionHistoryActivity;
import com.yj.zsh_android.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.ScholarshipApi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.toast;
import static com.yj.zsh_android.host.Host.text;

/**
 * My scholarship (check-in, missions), the daily share, the records and the mission
 * history, reached from the person tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ScholarshipTest {
    /**
     * Six mission titles; openScholarship returns only once the mission adapter holds exactly this
     * many.
     */
    private static final String[] MISSIONS = {"完善个人资料", "完成实名认证", "完成教师资格认证", "上传1个风采视频", "上传3个风采视频", "每日分享"};
    /**
     * Every controller built by openScholarship and next, destroyed in tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // Pages that have already been destroyed are skipped.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void myScholarshipShowsCheckInAndMissionsWhoseButtonsReceiveOpenAndDraw() {
        ActivityController<MineJxjActivity> page = openScholarship("13811000001");
        MineJxjActivity jxj = page.get();
        assertEquals("1.00", text(jxj, R.id.tv_jxj_money));
        assertEquals("已经连续签到1天", text(jxj, R.id.tv_check));
        RecyclerView strip = jxj.findViewById(R.id.rv_check);
        // The check-in strip holds five days, one of which must show today as MM.dd.
        assertEquals(5, strip.getAdapter().getItemCount());
        layout(jxj);
        assertTrue(Host.texts(strip).contains(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM.dd"))));
        // The mission title is the failure message, so a wrong button names its mission.
        for (String m : MISSIONS) assertEquals(m, "领取任务", button(jxj, m).getText().toString());

        // Each pair is a mission title and the end of the activity class its "立即前往" button must
        // start, after receiving moves it from status 0 to 1.
        String[][] opens = {{"完善个人资料", "PersonInformationActivity"}, {"完成实名认证", "CertificationCenterActivity"},
                {"上传1个风采视频", "UploadPhotoActivity"}};
        for (String[] o : opens) {
            button(jxj, o[0]).performClick();
            // Status is read from the adapter's data, not the row, and polled until the receive
            // reply has arrived.
            waitStatus(jxj, o[0], 1);
            assertEquals("立即前往", buttonText(jxj, o[0]));
            button(jxj, o[0]).performClick();
            // Reading the started intent consumes it, so each loop pass sees only its own
            // navigation.
            Intent next = started();
            assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith(o[1]));
        }
        // the photo page uploaded a video; back on the scholarship page the mission pays out
        Map<String, Object> video = BasicMapParams.getParams();
        video.put("styleType", 1);
        video.put("styleUrl", "http://127.0.0.1/v.mp4");
        api().uploadPhotoOrVideo(video).blockingFirst();
        // Pausing and resuming brings the page back to the foreground, as after returning from the
        // photo page.
        page.pause().resume();
        waitStatus(jxj, "上传1个风采视频", 2);
        assertEquals("领取招生币", buttonText(jxj, "上传1个风采视频"));
        button(jxj, "上传1个风采视频").performClick();
        waitStatus(jxj, "上传1个风采视频", 3);
        assertEquals("招生币已领取", buttonText(jxj, "上传1个风采视频"));
        // The balance goes from 1.00 to 6.00: the video mission pays 5, the same amount the
        // history shows.
        Host.waitFor(() -> "6.00".equals(text(jxj, R.id.tv_jxj_money)));
    }

    @Test
    public void dailyShareGoesToWeChatAndItsReportMakesTheMissionPay() {
        MineJxjActivity jxj = openScholarship("13811000002").get();
        button(jxj, "每日分享").performClick();
        waitStatus(jxj, "每日分享", 1);
        button(jxj, "每日分享").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());

        // refused phone permission: the share stops with a hint
        sheet.findViewById(R.id.civ_friend).performClick();
        Host.waitFor(() -> "被永久拒绝授权，请手动授予权限".equals(toast()));
        // The sheet stays open after the refusal.
        assertTrue(sheet.isShowing());

        // With the phone permission granted, sharing to moments goes ahead and the sheet closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sheet.findViewById(R.id.civ_moment).performClick();
        Host.waitFor(() -> !sheet.isShowing());
        assertEquals("每日分享 still waits for WeChat", "立即前往", buttonText(jxj, "每日分享"));

        // WeChat answers that the link was shared
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // errCode 0 means success in the SDK's response; the bundle also carries the SDK's token
        // key so the message is accepted.
        resp.errCode = 0;
        resp.transaction = "webpage1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The response is sent to this app's own package with its WeChat app id, so
        // WXEntryActivity receives it like a real reply.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + com.yj.zsh_android.utils.WxShareAndLoginUtils.WX_APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // WXEntryActivity handles the response and finishes at once.
        assertTrue(Host.next(WXEntryActivity.class).isFinishing());

        waitStatus(jxj, "每日分享", 2);
        assertEquals("领取招生币", buttonText(jxj, "每日分享"));
        button(jxj, "每日分享").performClick();
        waitStatus(jxj, "每日分享", 3);
        // The daily share pays 1, taking the balance from 1.00 to 2.00.
        Host.waitFor(() -> "2.00".equals(text(jxj, R.id.tv_jxj_money)));
        assertEquals("招生币已领取", buttonText(jxj, "每日分享"));
    }

    @Test
    public void recordsListByMonthAndTypeWithRefreshAndLoadMore() {
        String phone = "13811000003";
        Host.loginAs(phone);
        LocalDate today = LocalDate.now();
        // Twelve check-ins from 12 days ago up to yesterday; with today's check-in and the
        // deduction below the account has 14 records.
        for (int d = 12; d >= 1; d--) ScholarshipApi.checkIn(phone, today.minusDays(d));
        Map<String, Object> pay = BasicMapParams.getParams();
        pay.put("inviteNumber", 1);
        pay.put("discountMoney", "10");
        pay.put("inviteTime", today.toString());
        pay.put("inviteTimeStage", "上午");
        pay.put("addressDetail", "一号楼");
        // A 10-unit deduction, listed as "邀约抵扣" with "-10.00" and filtered under "使用".
        api().getPayData(pay).blockingFirst();

        MineJxjActivity jxj = openScholarship(null).get();
        jxj.findViewById(R.id.iv_jxj_list).performClick();
        JxjListActivity list = next(JxjListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.jxj_rv);
        // The first page holds 10 of the 14 records.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        layout(list);
        List<String> first = Host.texts(rv);
        assertEquals("签到奖励", first.get(0));
        assertTrue(first.contains("邀约抵扣"));
        assertTrue(first.contains("-10.00"));

        View refresh = list.findViewById(R.id.jxj_refresh);
        // Pulling up at the end loads the last 4 records; a second pull finds nothing more and the
        // count stays 14; pulling down reloads page one.
        pull(list, refresh, -1);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 14);
        pull(list, refresh, -1);
        Host.waitFor(() -> true);
        assertEquals(14, rv.getAdapter().getItemCount());
        pull(list, refresh, 1);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        pickStatus(list, "使用");
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("使用", text(list, R.id.tv_status));
        assertTrue(Host.texts(rv).contains("-10.00"));

        // all types again, then the month of the first check-in
        pickStatus(list, "全部");
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 10);
        LocalDate firstDay = today.minusDays(12);
        String prefix = firstDay.toString().substring(0, 7);
        // Records in the first check-in's month: the 13 days from firstDay to today that share its
        // prefix, plus 1 for the deduction when today is in that month. If today is the 20th,
        // firstDay is the 8th, all 13 match, inMonth is 14 and the page shows 10.
        int inMonth = (int) java.util.stream.Stream.iterate(firstDay, d -> d.plusDays(1)).limit(13)
                .filter(d -> d.toString().startsWith(prefix)).count() + (today.toString().startsWith(prefix) ? 1 : 0);
        list.findViewById(R.id.tv_date).performClick();
        PopupWindow picker = popup();
        View pickerView = picker.getContentView();
        // The popup's content is laid out on its own so its year and month rows exist.
        layout(pickerView);
        clickRow(pickerView.findViewById(R.id.rv_year), String.valueOf(firstDay.getYear()));
        clickRow(pickerView.findViewById(R.id.rv_month), firstDay.getMonthValue() + "月");
        picker.dismiss();
        // Besides the count, every shown record must have a creation time in the chosen month.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == Math.min(10, inMonth)
                && ((com.yj.zsh_android.adapter.JxjListAdapter) rv.getAdapter()).getData().stream()
                .allMatch(b -> b.getCreateTime().startsWith(prefix)));
        // The label shows the year, a dot and the month without padding, followed by "月".
        assertEquals(firstDay.getYear() + "." + firstDay.getMonthValue() + "月", text(list, R.id.tv_date));
    }

    @Test
    public void missionHistoryShowsTheFinishedMissions() {
        String phone = "13811000004";
        Host.loginAs(phone);
        // Missionpre is called before the mission list is read for the new account.
        api().Missionpre(BasicMapParams.getParams()).blockingFirst();
        int id = 0;
        for (JXJMissionBean m : api().getJXJMissionData(BasicMapParams.getParams()).blockingFirst().data) {
            // id stays 0 if no mission has this code.
            if ("FIRST_LEVEL_CHARM_VIDEO".equals(m.missionCode)) id = m.missionRecordId;
        }
        Map<String, Object> p = BasicMapParams.getParams();
        p.put("missionRecordId", id);
        api().receiveMissionData(p).blockingFirst();
        Map<String, Object> video = BasicMapParams.getParams();
        video.put("styleType", 1);
        video.put("styleUrl", "http://127.0.0.1/v.mp4");
        api().uploadPhotoOrVideo(video).blockingFirst();
        // The reward is claimed with the same record id, so the history holds exactly one finished
        // mission: title, reward 5 and state.
        api().getScholarship(p).blockingFirst();

        MineJxjActivity jxj = openScholarship(null).get();
        jxj.findViewById(R.id.tv_mission_list).performClick();
        MissionHistoryActivity history = next(MissionHistoryActivity.class).get();
        RecyclerView rv = history.findViewById(R.id.usual_rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(history);
        assertEquals(java.util.Arrays.asList("上传1个风采视频", "5", "招生币已领取"), Host.texts(rv));

        // a login on another phone ends this session: the next pull stops and opens the login
        loginElsewhere(phone);
        SmartRefreshLayout refresh = history.findViewById(R.id.usual_refresh);
        pull(history, refresh, 1);
        // The refresh is running right after the gesture, then ends when the request fails, and
        // the login page is started.
        assertEquals(RefreshState.Refreshing, refresh.getState());
        Host.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void aChangedMissionIsRefusedAndAnExpiredLoginOpensLogin() {
        String phone = "13811000005";
        MineJxjActivity jxj = openScholarship(phone).get();
        int id = 0;
        for (JXJMissionBean m : api().getJXJMissionData(BasicMapParams.getParams()).blockingFirst().data) {
            if ("PERSON_INFO".equals(m.missionCode)) id = m.missionRecordId;
        }
        // received on another device meanwhile
        Map<String, Object> p = BasicMapParams.getParams();
        p.put("missionRecordId", id);
        // Receiving on the server first makes the page's own receive hit a changed status, which
        // it answers with the toast.
        api().receiveMissionData(p).blockingFirst();
        button(jxj, "完善个人资料").performClick();
        Host.waitFor(() -> "任务状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast()));

        // a login on another phone ends this session
        loginElsewhere(phone);
        button(jxj, "完成实名认证").performClick();
        // Host.next asserts that the login page was the next activity started.
        Host.next(LoginActivity.class);
    }

    /** The same phone logs in on another device, which ends this session's token. */
    private static void loginElsewhere(String phone) {
        Map<String, Object> login = BasicMapParams.getParams();
        login.put("codeType", "1");
        login.put("phone", phone);
        api().sendCode(login).blockingFirst();
        login.put("smsCode", server.ApiStandIn.lastCode(phone));
        api().getLoginData(login).blockingFirst();
    }

    private ActivityController<MineJxjActivity> openScholarship(String phone) {
        // A null phone keeps the login already made by the caller.
        if (phone != null) Host.loginAs(phone);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        Host.waitFor(() -> text(main.get(), R.id.tv_jxj_number).length() > 0);
        main.get().findViewById(R.id.layout_jxj).performClick();
        ActivityController<MineJxjActivity> page = next(MineJxjActivity.class);
        RecyclerView rv = page.get().findViewById(R.id.rv_mission);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == MISSIONS.length);
        return page;
    }

    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // The activity is built from the started intent, so it gets the same extras the app sent.
        Intent intent = started();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    private static Intent started() {
        // Idling the main looper first runs posted work that may start the activity; the intent
        // read is consumed.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return intent;
    }

    private static ApiService api() {
        return RetrofitManager.getInstance().getRequestService();
    }

    private static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    private static void layout(View v) {
        shadowOf(getMainLooper()).idle();
        // Exact 1080×1920 specs give RecyclerViews room to bind the rows the helpers search.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static TextView button(MineJxjActivity a, String mission) {
        layout(a);
        RecyclerView rv = a.findViewById(R.id.rv_mission);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (mission.equals(((TextView) row.findViewById(R.id.tv_mission_title)).getText().toString())) {
                // Null when the mission's row is not among the laid-out children.
                return row.findViewById(R.id.btn_mission);
            }
        }
        return null;
    }

    private static void waitStatus(MineJxjActivity a, String mission, int status) {
        RecyclerView rv = a.findViewById(R.id.rv_mission);
        Host.waitFor(() -> ((JxjMissionAdapter) rv.getAdapter()).getData().stream()
                .anyMatch(m -> mission.equals(m.missionContent) && m.missionStatus == status));
    }

    private static String buttonText(MineJxjActivity a, String mission) {
        TextView b = button(a, mission);
        return b == null ? null : b.getText().toString();
    }

    private static PopupWindow popup() {
        shadowOf(getMainLooper()).idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p;
    }

    private static void pickStatus(JxjListActivity list, String status) {
        list.findViewById(R.id.tv_status).performClick();
        View menu = popup().getContentView();
        TextView first = menu.findViewById(R.id.tv_menu1);
        (status.equals(first.getText().toString()) ? first : menu.findViewById(R.id.tv_menu2)).performClick();
    }

    private static void clickRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A row matches when any text inside it equals the wanted text.
            if (Host.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A finger drags the refresh layout: up (-1) at its list's end loads more, down (1) refreshes. */
    private static void pull(Activity a, View layout, int direction) {
        // The layout's first child is taken as its RecyclerView.
        RecyclerView rv = (RecyclerView) ((ViewGroup) layout).getChildAt(0);
        layout(a);
        // The list is scrolled to its end before an upward pull and to its top before a downward
        // one, then laid out again so the scroll takes effect.
        if (direction < 0) rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        else rv.scrollToPosition(0);
        layout(a);
        long t = SystemClock.uptimeMillis();
        // The finger starts at y = 400 and ends 300 px away: up to 100 via 250, or down to 700 via
        // 550.
        float y = 400, to = y + direction * 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (y + to) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, to, 0));
    }
}
