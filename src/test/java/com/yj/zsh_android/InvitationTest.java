/*
 * Robolectric tests of the invitation screens. Invitations are created and changed straight
 * through the app's ApiService (invite, earnTenCoins, cancelUnPayOrder), and then the order tab's
 * lists, the detail panels, the pay buttons and the web list's JS bridge are driven and checked.
 * openTab builds MainActivity once per test, keeps it in main and switches the tab's pager; row,
 * item and openDetail reach rows, their beans and detail pages, while pull sends touch events to a
 * list's refresh layout. No WeChat app is present, so weChatRequests counts the SDK's failed-send
 * log lines to show that a request was made. newest and detail read the server's state back for
 * the checks.
 */
package com.yj.zsh_android;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.invite_list.InviteListActivity;
import com.yj.zsh_android.ui.invite_list.JSInterface;
import com.yj.zsh_android.ui.invite_list.invite_detail.InvitationDetailActivity;
import com.yj.zsh_android.ui.login.LoginActivity;

import server.InviteApi;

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

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.click;

/**
 * The invitations tab: the new and history lists, the detail, cancelling and paying, and the web
 * list's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    /**
     * Built by openTab or by the web test; tearDown takes it down and clears it, and one test
     * calls tearDown itself to reopen with a new token.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Stepping through pause and stop before destroy runs every teardown callback in
            // order, not only onDestroy.
            main.pause().stop().destroy();
            // Cleared so that openTab after a manual tearDown builds a fresh screen and the later
            // @After call does nothing.
            main = null;
        }
    }

    @Test
    public void listsShowNewAndHistoryInvitationsPageByPage() {
        Host.loginAs("13900070001");
        // 22 unpaid invitations, one more than fits a first page once one is cancelled.
        for (int i = 0; i < 22; i++) {
            invite(1, "0", "中关村大街" + i + "号");
        }
        // Cancelling the newest moves it to history, leaving 21 new invitations and one in
        // history.
        api().cancelUnPayOrder(String.valueOf(newest().getInviteInfoId())).blockingFirst();

        RecyclerView fresh = openTab(0);
        // A page holds 20 rows, newest first, so row 0 is the one numbered 20 once 21 was
        // cancelled.
        waitForRows(fresh, 20);
        assertEquals(Arrays.asList("待支付", "北京市中关村大街20号", "2030-01-02 上午"), Host.texts(row(fresh, 0)));
        fresh.scrollToPosition(19);
        // Scrolls to the last row and waits until the list can't scroll further down, so the
        // upward pull reaches the load-more footer.
        Host.waitFor(() -> !fresh.canScrollVertically(1));
        // A negative dy pulls up and loads the next page, which holds only the oldest invitation,
        // ending up at position 20.
        pull(fresh, -200);
        waitForRows(fresh, 21);
        assertEquals("北京市中关村大街0号", item(fresh, 20).getAddress() + item(fresh, 20).getAddressDetail());

        // A new invitation, then a downward pull at the top: refreshing reloads the first page,
        // again 20 rows, led by the new one.
        invite(1, "0", "新街口1号");
        fresh.scrollToPosition(0);
        Host.waitFor(() -> !fresh.canScrollVertically(-1));
        pull(fresh, 200);
        waitForRows(fresh, 20);
        assertEquals("新街口1号", item(fresh, 0).getAddressDetail());

        // History holds only the cancelled invitation.
        RecyclerView history = openTab(1);
        waitForRows(history, 1);
        assertEquals(Arrays.asList("已取消", "北京市中关村大街21号", "2030-01-02 上午"), Host.texts(row(history, 0)));
    }

    @Test
    public void rowOpensTheDetailPanelForItsState() {
        Host.loginAs("13900070002");
        // The first invitation uses 10 coins as its discount, so the coins are earned before it is
        // sent.
        earnTenCoins();
        invite(1, "10", "中关村大街1号");
        // InviteApi.finish marks it done with an attendee's phone number, which the finished panel
        // shows masked.
        InviteApi.finish(newest().getInviteInfoId(), "13800001111");
        // Two invitees with no discount, so it stays unpaid in the new list while the finished one
        // goes to history.
        invite(2, "0", "中关村大街2号");

        RecyclerView fresh = openTab(0);
        waitForRows(fresh, 1);
        InvitationDetailActivity unpaid = openDetail(fresh, 0);
        assertEquals("待支付", Host.text(unpaid, R.id.tv_status));
        List<String> texts = Host.texts(unpaid.findViewById(R.id.cl_dzf));
        // The unpaid panel cl_dzf shows 2 invitees at 10 each, 20.0 still to pay; the to-confirm
        // panel stays hidden.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2030-01-02 上午", "北京市", "中关村大街2号", "2人", "￥20.0", "仍需支付：￥20.0", "立即支付")));
        assertEquals(View.GONE, unpaid.findViewById(R.id.cl_dqr).getVisibility());

        RecyclerView history = openTab(1);
        waitForRows(history, 1);
        InvitationDetailActivity finished = openDetail(history, 0);
        assertEquals("已完成", Host.text(finished, R.id.tv_status));
        texts = Host.texts(finished.findViewById(R.id.cl_finish));
        // The whole 10 is covered by the 10.0 coins, so the finished panel totals 0.0.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中关村大街1号", "使用招生币（10.0）", "共计：￥0.0", "实到人数", "1人", "共0.0", "138****1111")));
        assertEquals(View.GONE, finished.findViewById(R.id.cl_dzf).getVisibility());
    }

    @Test
    public void cancellingAnInvitationMovesItToHistory() {
        Host.loginAs("13900070003");
        earnTenCoins();
        // The coin-paid invitation goes to confirming, the other stays unpaid; the newest is row
        // 0, so the coin one is row 1.
        invite(1, "10", "中关村大街1号");
        invite(1, "0", "中关村大街2号");
        RecyclerView fresh = openTab(0);
        waitForRows(fresh, 2);

        InvitationDetailActivity confirming = openDetail(fresh, 1);
        assertEquals("待确认", Host.text(confirming, R.id.tv_status));
        List<String> texts = Host.texts(confirming.findViewById(R.id.cl_dqr));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中关村大街1号", "1人", "使用招生币（共10.0）", "抵¥10.0", "共计：￥0.0", "取消订单")));
        click(confirming, R.id.btn_dqr_cancel_order);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling a confirming order keeps 2.00 of the coins used as compensation, and the
        // dialog states that before confirming.
        assertEquals("取消订单，将扣除您支付时使用的招生币的2.00作为应邀人的补偿。 是否确认取消？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        Host.waitFor(confirming::isFinishing);
        // After the cancel the list reloads to the one unpaid invitation.
        waitForRows(fresh, 1);

        InvitationDetailActivity unpaid = openDetail(fresh, 0);
        // An unpaid order is cancelled without any confirming dialog; the page finishes straight
        // after the click.
        click(unpaid, R.id.btn_dzf_cancel_order);
        Host.waitFor(unpaid::isFinishing);
        waitForRows(fresh, 0);
        // With no rows left the list shows only its empty view.
        assertEquals(Arrays.asList("暂无邀约"), Host.texts(fresh));

        RecyclerView history = openTab(1);
        waitForRows(history, 2);
        assertEquals("已取消", text(row(history, 0), R.id.tv_invitation_status));
        InvitationDetailActivity cancelled = openDetail(history, 1);
        assertEquals("已取消", Host.text(cancelled, R.id.tv_status));
        texts = Host.texts(cancelled.findViewById(R.id.cl_cancel));
        // The cancelled panel shows 2.0 deducted from the 10 coins and 8.0 as the remaining total.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("中关村大街1号", "扣除招生币", "2.0", "共8.0", "￥0.0")));
    }

    @Test
    public void payingAnUnpaidInvitationLeavesItToPayWhenNoPaymentComesBack() {
        Host.loginAs("13900070004");
        invite(1, "0", "中关村大街1号");
        RecyclerView fresh = openTab(0);
        waitForRows(fresh, 1);
        InvitationDetailActivity unpaid = openDetail(fresh, 0);
        int id = item(fresh, 0).getInviteInfoId();

        // Choosing WeChat and paying yields one SDK request, and the order's pay type becomes 2 on
        // the server.
        click(unpaid, R.id.iv_dzf_wx);
        click(unpaid, R.id.btn_dzf_pay_now);
        Host.waitFor(() -> weChatRequests() == 1);
        assertEquals(2, detail(id).getInviteOrder().getPayType());
        // The other option, chosen by its title, changes the order's pay type to 1.
        click(unpaid, R.id.tv_dzf_zfb_pay_title);
        click(unpaid, R.id.btn_dzf_pay_now);
        Host.waitFor(() -> detail(id).getInviteOrder().getPayType() == 1);
        // Idles half a second so any late result could arrive before checking that nothing
        // changed: the page stays, the status stays 3 and no activity was started.
        idleFor(500);
        assertFalse(unpaid.isFinishing());
        assertEquals(3, detail(id).getInviteOrder().getInviteStatus());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void webListBridgeOpensPagesAndStartsPayment() {
        Host.loginAs("13900070005");
        invite(1, "0", "中关村大街1号");
        // Child 3 of the bottom bar is the web invitations tab, whose fragment is found by its tag
        // below.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(3).performClick();
        Host.waitFor(() -> true);
        WebView list = main.get().getSupportFragmentManager().findFragmentByTag("邀约单").getView().findViewById(R.id.web_view);
        // The tab loads the web app's invitation list route.
        assertTrue(shadowOf(list).getLastLoadedUrl().endsWith("#/pages/invitation/list"));
        JSInterface bridge = bridge(list);
        // On this page the bridge's user info carries the saved auth token.
        assertTrue(bridge.get_user_info().contains(SPUtils.getInstance().getString("auth_token")));

        String url = "https://web.example/#/pages/invitation/detail";
        // jump opens a new InviteListActivity that loads the given URL in its own WebView, with
        // its own bridge.
        bridge.jump(url);
        InviteListActivity page = Host.next(InviteListActivity.class);
        WebView view = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertTrue(bridge(view).get_user_info().contains(SPUtils.getInstance().getString("auth_token")));
        // another host, or the app's own over cleartext, gets no token
        for (String address : Arrays.asList("https://other.example/#/pages/invitation/detail", "http://web.example/#/pages/invitation/detail")) {
            bridge.jump(address);
            WebView other = Host.next(InviteListActivity.class).findViewById(R.id.web_view);
            assertFalse(bridge(other).get_user_info().contains(SPUtils.getInstance().getString("auth_token")));
        }

        // Pay data with payType 1 goes to pay first: nothing is started and the page stays open.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("inviteInfoId", newest().getInviteInfoId());
        params.put("payType", 1);
        PayMessageBean pay = api().getOnlyPayData(params).blockingFirst().data;
        bridge(view).pay(new Gson().toJson(pay));
        idleFor(500);
        assertFalse(page.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With payType 2 the bridge hands exactly one request to the WeChat SDK.
        params.put("payType", 2);
        pay = api().getOnlyPayData(params).blockingFirst().data;
        bridge(view).pay(new Gson().toJson(pay));
        assertEquals(1, weChatRequests());
        // close finishes the page that holds the bridge.
        bridge(view).close();
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyListsShowTheirEmptyViewAndAnExpiredTokenOpensLogin() {
        Host.loginAs("13900070006");
        RecyclerView fresh = openTab(0);
        // With no invitations the list shows only its empty view text.
        Host.waitFor(() -> Host.texts(fresh).equals(Arrays.asList("暂无邀约")));
        // Called by hand so openTab builds a fresh main screen that fetches again with the expired
        // token.
        tearDown();

        SPUtils.getInstance().put("auth_token", "expired");
        openTab(0);
        // A rejected token clears the is_login flag and then the login page is started.
        Host.waitFor(() -> !SPUtils.getInstance().getBoolean("is_login"));
        Host.next(LoginActivity.class);
    }

    @Test
    public void detailActionsOnAChangedOrderShowTheServerErrorAndAnExpiredTokenOpensLogin() {
        Host.loginAs("13900070007");
        invite(1, "0", "中关村大街1号");
        RecyclerView fresh = openTab(0);
        waitForRows(fresh, 1);
        InvitationDetailActivity unpaid = openDetail(fresh, 0);
        // The order is cancelled behind the open detail, so the pay button hits a changed order
        // and the server's message is toasted while the page stays open.
        api().cancelUnPayOrder(String.valueOf(newest().getInviteInfoId())).blockingFirst();

        click(unpaid, R.id.btn_dzf_pay_now);
        Host.waitFor(() -> "订单状态已改变，请刷新".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(unpaid.isFinishing());

        // The expired token is set only now, so the cancel request is the one rejected, which
        // opens login.
        SPUtils.getInstance().put("auth_token", "expired");
        click(unpaid, R.id.btn_dzf_cancel_order);
        Host.waitFor(() -> !SPUtils.getInstance().getBoolean("is_login"));
        Host.next(LoginActivity.class);
    }

    private RecyclerView openTab(int tab) {
        // Only the first call builds the main screen and selects child 2 of the bottom bar, the
        // order tab; later calls only switch its pager.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(2).performClick();
            Host.waitFor(() -> true);
        }
        View fragment = main.get().getSupportFragmentManager().findFragmentByTag("订单").getView();
        ViewPager pager = fragment.findViewById(R.id.vp_invitation_list);
        ((ViewGroup) ((ViewGroup) fragment.findViewById(R.id.stl_tab)).getChildAt(0)).getChildAt(tab).performClick();
        Host.waitFor(() -> pager.getCurrentItem() == tab);
        // instantiateItem is used to get the fragment at that position, whose rv list is returned.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.rv);
    }

    private static void waitForRows(RecyclerView list, int rows) {
        // Waits on the adapter's data size rather than on laid-out rows; the child count still
        // holds for 0 rows, because the empty view is then a child.
        Host.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == rows
                && list.getChildCount() > 0);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first lets an off-screen row be bound, so its view holder exists.
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static InvitationListBean.ListBean item(RecyclerView list, int position) {
        // The raw BaseQuickAdapter's item is cast to the list bean the rows are built from.
        return (InvitationListBean.ListBean) ((BaseQuickAdapter) list.getAdapter()).getItem(position);
    }

    private static InvitationDetailActivity openDetail(RecyclerView list, int position) {
        row(list, position).performClick();
        InvitationDetailActivity detail = Host.next(InvitationDetailActivity.class);
        // The status text fills only once the detail has loaded, so a non-empty status marks the
        // page ready.
        Host.waitFor(() -> Host.text(detail, R.id.tv_status).length() > 0);
        return detail;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger pulling the list's refresh layout by dy pixels (down: refresh, up: load more). */
    private static void pull(RecyclerView list, float dy) {
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // A downward pull starts at y 50; an upward one starts at 50 − dy, e.g. 250 for dy −200,
        // so the finger ends back at 50 and stays on screen.
        float y = dy > 0 ? 50 : 50 - dy;
        // Each pair is an action and an offset: press, move halfway, move the full dy, then
        // release, all at x 100.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            // Every event uses t as both down time and event time.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, y + e[1], 0));
        }
    }

    private static void idleFor(long millis) {
        // Uses wall-clock time, so the wait lasts at least millis.
        long end = System.currentTimeMillis() + millis;
        Host.waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Pay requests handed to the WeChat SDK, which finds no WeChat app to send them to. */
    private static long weChatRequests() {
        // Counts log lines under that SDK tag that start with sendReq failed, one per pay request
        // handed over.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq failed")).count();
    }

    private static JSInterface bridge(WebView view) {
        // The bridge is read under the name the page registered it with.
        return (JSInterface) shadowOf(view).getJavascriptInterface("androidCallback");
    }

    /** An invitation sent as the invite flow's confirm page sends it (confirmPay). */
    private static void invite(int number, String discount, String addressDetail) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("address", "北京市");
        params.put("addressDetail", addressDetail);
        params.put("inviteNumber", String.valueOf(number));
        params.put("inviteTime", "2030-01-02");
        params.put("inviteTimeStage", "上午");
        params.put("payType", 1);
        // Each invitee costs 10, so totalMoney is 10 × number and actuallyMoney subtracts the
        // discount: 1 invitee with discount 10 pays 0, 2 with 0 pay 20.
        params.put("totalMoney", String.valueOf(10 * number));
        params.put("discountMoney", discount);
        params.put("actuallyMoney", String.valueOf(10 * number - Integer.parseInt(discount)));
        // getPayData creates the invitation; blockingFirst waits for it to be stored.
        api().getPayData(params).blockingFirst();
    }

    /** Ten coins, earned as the scholarship page does: fill in the personal data, take and draw its mission. */
    private static void earnTenCoins() {
        // Three education entries, one per educationType 0, 1 and 2, each with its own field and a
        // shared educationGradeLater.
        String[][] education = {{"0", "educationContent", "数学"}, {"1", "educationGradeBefore", "初一"}, {"2", "educationContent", "5"}};
        for (String[] e : education) {
            Map<String, Object> params = BasicMapParams.getParams();
            params.put("educationType", e[0]);
            params.put(e[1], e[2]);
            params.put("educationGradeLater", "初三");
            api().addOrUpdateTeacherInfo(params).blockingFirst();
        }
        // Missionpre is called before the mission list is read.
        api().Missionpre(BasicMapParams.getParams()).blockingFirst();
        for (JXJMissionBean m : api().getJXJMissionData(BasicMapParams.getParams()).blockingFirst().data) {
            // Only the PERSON_INFO mission is received, and then its scholarship is drawn with the
            // same missionRecordId.
            if (m.missionCode.equals("PERSON_INFO")) {
                Map<String, Object> params = BasicMapParams.getParams();
                params.put("missionRecordId", m.missionRecordId);
                api().receiveMissionData(params).blockingFirst();
                api().getScholarship(params).blockingFirst();
            }
        }
    }

    /**
     * The first type 1 record is taken as the newest invitation; the list test relies on it being
     * the last one sent.
     */
    private static InvitationListBean.ListBean newest() {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("type", "1");
        return api().getInviteRecord(params).blockingFirst().data.getList().get(0);
    }

    /**
     * Reads the server's current detail, so pay type and status can be checked after a button
     * press.
     */
    private static InvitationDetailBean detail(int inviteInfoId) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("inviteInfoId", inviteInfoId);
        return api().getInviteDetail(params).blockingFirst().data;
    }

    /**
     * The same Retrofit service the screens use, so setup calls go through the logged-in session.
     */
    private static ApiService api() {
        return RetrofitManager.getInstance().getRequestService();
    }
}
