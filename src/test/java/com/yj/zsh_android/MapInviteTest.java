/*
 * Drives the map invite tab under Robolectric: the map's student markers and carousel, city and
 * address choice, the invite dialog's checks, login, the qualification page, and the confirm and
 * pay page. Test data is laid down through the app's own Retrofit request service (qualify,
 * invite, invitations) and through InviteApi and ScholarshipApi, and a system property places the
 * device before any page asks for a location. started() reads each activity the app starts off the
 * Robolectric application, next() builds it and keeps its controller in opened, and tearDown
 * destroys those in reverse order. click and Host.waitFor let queued work run between steps.
 */
package com.yj.zsh_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.MapView;
import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.bean.InviteLoginBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.mapInvite.chose_address.ChooseAddressActivity;
import com.yj.zsh_android.ui.mapInvite.choose_city.ChooseCityActivity;
import com.yj.zsh_android.ui.mapInvite.invite_confirm.InviteConfirmActivity;
import com.yj.zsh_android.ui.mapInvite.invite_qualification.InviteInfoBean;
import com.yj.zsh_android.ui.mapInvite.invite_qualification.InviteQualificationActivity;
import com.yj.zsh_android.view.SideIndexBar;
import com.yj.zsh_android.view.inviteDialogActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.ApiStandIn;
import server.InviteApi;
import server.ScholarshipApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.toast;
import static com.yj.zsh_android.host.Host.text;

/**
 * The map invite tab and its invite flow: the map, city and address choice, the invite dialog,
 * the qualification check, confirm and pay.
 */
@RunWith(RobolectricTestRunner.class)
public class MapInviteTest {
    /** Where the location stand-in puts the device: Peking University, 颐和园路5号, Beijing. */
    private static final double LON = 116.310905, LAT = 39.992806;

    /**
     * Controllers of every activity a test built, in opening order, for tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void locate() {
        // The value is longitude, a comma, then latitude, e.g. "116.310905,39.992806"; the city
        // test writes a new one in the same form.
        System.setProperty("amap.location", LON + "," + LAT);
    }

    @AfterClass
    public static void unlocate() {
        System.clearProperty("amap.location");
    }

    @Before
    public void setUp() throws Exception {
        Host.reset();
    }

    /** EventBus outlives the test: what was opened is destroyed, which unregisters it; a moved device goes back. */
    @After
    public void tearDown() {
        // Newest first, so an activity is destroyed before the one that opened it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Puts the property back in case a test moved the device.
        locate();
    }

    @Test
    public void mapShowsCarouselAndNearStudentsAndOpensTheInviteDialog() {
        // The first user only sets up data: an invite of 2 for the carousel and three students,
        // one of them far away in another city.
        Host.loginAs("13800060001");
        invite("2", "0");
        InviteApi.addStudent(LON + 0.01, LAT + 0.005, "数学", "初二", 30);
        InviteApi.addStudent(LON - 0.005, LAT + 0.01, "英语", "高一", 50);
        InviteApi.addStudent(121.50, 31.29, "物理", "高三", 80);
        // A second user views the map, so the carousel shows the first user's invite.
        Host.loginAs("13800060002");

        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        ViewGroup map = main.findViewById(R.id.map_view);
        // Two markers for the two nearby students, and three texts for the one student card shown;
        // the far student gets no marker.
        Host.waitFor(() -> markers(map).size() == 2 && Host.texts(map).size() == 3);
        assertEquals(List.of("英语", "高一", "50"), Host.texts(map));
        // The carousel masks the middle four digits of 13800060001 to 138****0001.
        assertEquals("用户138****0001发出了2人的邀约", Host.texts(main.findViewById(R.id.carouse_view)).get(0));
        // The first marker swaps the card to the maths student.
        click(markers(map).get(0));
        assertEquals(List.of("数学", "初二", "30"), Host.texts(map));
        // A click on the map itself clears the card.
        click(map);
        assertEquals(List.of(), Host.texts(map));

        // Another fix of the device asks for the students again: the map shows the new answer's.
        InviteApi.addStudent(LON + 0.002, LAT - 0.003, "化学", "初三", 40);
        ((MapView) map).getMap().setMyLocationEnabled(true);
        // The new fix brings a third marker, and the card switches to the newly added student.
        Host.waitFor(() -> markers(map).size() == 3);
        assertEquals(List.of("化学", "初三", "40"), Host.texts(map));
        click(markers(map).get(1));
        assertEquals(List.of("英语", "高一", "50"), Host.texts(map));

        click(main.findViewById(R.id.iv_invite));
        // The invite button opens the invite dialog activity.
        next(inviteDialogActivity.class);
    }

    @Test
    public void cityListJumpsByLetterAndSendsThePickedCity() {
        Host.loginAs("13800060003");
        ChooseAddressActivity address = addressPage(dialog());
        // The address page opens with the city and street found for the starting location.
        assertEquals("北京市", text(address, R.id.tv_local_city));
        assertEquals("颐和园路5号", text(address, R.id.tv_address));
        // The device has moved to Tsinghua University when the user asks to locate again.
        System.setProperty("amap.location", "116.326836,40.003834");
        // Locating again reads the changed property, and the street updates once the answer
        // arrives.
        click(address.findViewById(R.id.tv_restart_gps));
        Host.waitFor(() -> text(address, R.id.tv_address).equals("双清路30号"));

        click(address.findViewById(R.id.tv_local_city));
        ChooseCityActivity cities = next(ChooseCityActivity.class);
        RecyclerView list = cities.findViewById(R.id.rv_city);
        Host.waitFor(() -> list.getChildCount() > 2);
        // The list opens with the headings and the located city, then the hot cities, before the
        // letter sections.
        assertEquals(List.of("当前定位城市", "北京", "热门城市", "北京", "上海", "广州", "深圳", "天津", "杭州", "南京", "成都", "武汉"),
                Host.texts(list).subList(0, 12));

        SideIndexBar index = cities.findViewById(R.id.cp_side_index_bar);
        // The middle of "W", the 24th of 28 letters drawn in a column centred in the bar.
        int slot = index.getHeight() / 28;
        // Example: a 570 px bar gives slot 20 and 10 px over, so y = 5 + 20 × 23.5 = 475, the
        // middle of the 24th slot.
        index.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, (index.getHeight() - slot * 28) / 2f + slot * 23.5f));
        // The overlay shows the letter under the finger.
        assertEquals("W", text(cities, R.id.cp_overlay));
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // The list has scrolled past its first three items once the W section is reached.
        Host.waitFor(() -> layout.findFirstVisibleItemPosition() > 2);
        View first = layout.findViewByPosition(layout.findFirstVisibleItemPosition());
        // The first row now on screen is the first W city.
        assertEquals("潍坊", ((TextView) first).getText().toString());

        click(first);
        // Picking a city finishes the city list and hands the name back to the address page.
        assertTrue(cities.isFinishing());
        assertEquals("潍坊", text(address, R.id.tv_local_city));
    }

    @Test
    public void addressSearchGoesByKeywordInTheChosenCityAndTheAddressIsKeptInHistory() {
        Host.loginAs("13800060004");
        inviteDialogActivity dialog = dialog();
        ChooseAddressActivity address = addressPage(dialog);
        RecyclerView rows = address.findViewById(R.id.rv_history);
        EditText keyword = address.findViewById(R.id.et_detail_address);
        // The history heading stays hidden while no address has been used.
        assertEquals(View.GONE, address.findViewById(R.id.tv2).getVisibility());
        keyword.setText("大学");
        // Each result row gives two texts, name and street, so six texts means three results.
        Host.waitFor(() -> Host.texts(rows).size() == 6);
        assertEquals(List.of("北京大学", "颐和园路5号", "清华大学", "双清路30号", "北京师范大学", "新街口外大街19号"), Host.texts(rows));

        click(address.findViewById(R.id.tv_local_city));
        ChooseCityActivity cities = next(ChooseCityActivity.class);
        Host.waitFor(() -> cities.findViewById(R.id.rv_hot_city) != null);
        // The second hot city, the one after 北京 in the list checked above.
        click(((RecyclerView) cities.findViewById(R.id.rv_hot_city)).getChildAt(1));
        assertEquals("上海", text(address, R.id.tv_local_city));
        // The keyword is cleared and typed again so a fresh search starts under the new city.
        keyword.setText("");
        keyword.setText("大学");
        Host.waitFor(() -> Host.texts(rows).equals(List.of("复旦大学", "邯郸路220号")));

        // Picking a result finishes the address page and fills the dialog's address.
        click(rows.getChildAt(0));
        assertTrue(address.isFinishing());
        assertEquals("邯郸路220号", text(dialog, R.id.tv_address));
        fill(dialog, "2", "光华楼101");
        click(dialog.findViewById(R.id.btn_invite));
        // The invite goes on to the qualification page, carrying the chosen address in its
        // InviteInfoBean.
        InviteInfoBean sent = next(InviteQualificationActivity.class).getIntent().getParcelableExtra("inviteInfoBean");
        assertEquals("邯郸路220号", sent.address);

        ChooseAddressActivity again = addressPage(dialog);
        // After one invite the history heading shows, and the history holds the detail just sent
        // and the located street.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv2).getVisibility());
        assertEquals(List.of("光华楼101", "颐和园路5号"), Host.texts(again.findViewById(R.id.rv_history)));
    }

    @Test
    public void inviteDialogRefusesMissingOrWrongDetailsAndPastTimes() {
        Host.loginAs("13800060005");
        inviteDialogActivity dialog = dialog();
        View invite = dialog.findViewById(R.id.btn_invite);
        // The checks fire in a fixed order: number, detail, date, then time range.
        click(invite);
        assertEquals("请填入邀约人数", toast());
        ((EditText) dialog.findViewById(R.id.et_invite_num)).setText("0");
        click(invite);
        assertEquals("请填入详细信息", toast());
        ((EditText) dialog.findViewById(R.id.et_detail_address)).setText("二教101");
        click(invite);
        assertEquals("请填入邀约日期", toast());

        click(dialog.findViewById(R.id.tv_invite_date));
        WheelView year = wheels(ShadowDialog.getLatestDialog()).get(0);
        // One row back on the year wheel, so the picked date lies in the past.
        year.setCurrentItem(year.getCurrentItem() - 1);
        click(button(ShadowDialog.getLatestDialog(), "确定"));
        assertEquals("不能选择之前的时间", toast());
        // A refused date leaves the field empty.
        assertEquals("", text(dialog, R.id.tv_invite_date));
        pickToday(dialog);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(dialog, R.id.tv_invite_date));
        click(invite);
        assertEquals("请填入时间范围", toast());

        click(dialog.findViewById(R.id.tv_invite_rang));
        Dialog range = ShadowDialog.getLatestDialog();
        // The range dialog opens with a start after its end and stays open when refused.
        click(range.findViewById(R.id.tv_dialog_confirm));
        assertEquals("开始时间不能大于结束时间", toast());
        assertTrue(range.isShowing());
        pickRange(range);
        // Start 9:00 and end 11:30 from pickRange.
        assertEquals("9时00分-11时30分", text(dialog, R.id.tv_invite_rang));
        click(invite);
        // The zero count is refused only after every other field is filled.
        assertEquals("邀约人数不能为0", toast());
        // No refusal may start any page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loggedOutInviteGoesThroughLoginAndOnToTheQualificationCheck() {
        // No user is logged in, so the invite goes to login first.
        inviteDialogActivity dialog = dialog();
        fill(dialog, "3", "二教101");
        click(dialog.findViewById(R.id.btn_invite));
        LoginActivity login = next(LoginActivity.class);
        // The dialog hands the invite to login as an InviteLoginBean, here with the typed count.
        assertEquals("3", ((InviteLoginBean) login.getIntent().getSerializableExtra("invite_login_bean")).getNumber());

        ((EditText) login.findViewById(R.id.ed_input_phone)).setText("13800060006");
        click(login.findViewById(R.id.btn_get_code));
        // the code view and countdown come with the server's answer
        Host.waitFor(() -> Host.text(login, R.id.btn_get_code).matches("\\d+s"));
        ((EditText) login.findViewById(R.id.ed_input_ver_code)).setText(ApiStandIn.lastCode("13800060006"));
        click(login.findViewById(R.id.btn_login));
        // After login the invite goes straight on to the qualification page, and login finishes.
        InviteInfoBean sent = next(InviteQualificationActivity.class).getIntent().getParcelableExtra("inviteInfoBean");
        assertTrue(login.isFinishing());
        // The range reaches the bean as "9:00~11:30", and the address is the street found for the
        // starting location.
        assertEquals(List.of("3", "二教101", "9:00~11:30", "颐和园路5号"),
                List.of(sent.inviteNumber, sent.addressDetail, sent.inviteTimeStage, sent.address));
    }

    @Test
    public void anExpiredTokenSendsTheInviteToLogin() {
        Host.loginAs("13800060007");
        inviteDialogActivity dialog = dialog();
        fill(dialog, "1", "二教101");
        // The saved token is replaced, so the server refuses the invite.
        SPUtils.getInstance().put("auth_token", "expired");
        click(dialog.findViewById(R.id.btn_invite));
        // The refused token sends the user to login and clears is_login.
        next(LoginActivity.class);
        assertFalse(SPUtils.getInstance().getBoolean("is_login"));
    }

    @Test
    public void qualificationShowsWhatIsMissingAndOpensEachPage() {
        Host.loginAs("13800060008");
        inviteDialogActivity dialog = dialog();
        fill(dialog, "1", "二教101");
        click(dialog.findViewById(R.id.btn_invite));
        InviteQualificationActivity check = next(InviteQualificationActivity.class);
        View page = check.findViewById(android.R.id.content);
        List<String> texts = Host.texts(page);
        // Four rows follow this heading, each a name and a status, so eight texts in all.
        int name = texts.indexOf("实名认证");
        assertEquals(List.of("实名认证", "尚未提供认证材料", "教师资格认证", "尚未提供认证材料", "学历认证", "尚未提供认证材料",
                "个人资料", "尚未提供认证材料"), texts.subList(name, name + 8));

        click(check.findViewById(R.id.btn_invite));
        // Neither real name nor personal data has been saved yet, so the invite is refused.
        assertEquals("您必须完成实名认证和个人资料认证", toast());
        int[] rows = {R.id.name_certification_layout, R.id.teacher_certification_layout, R.id.grade_certification_layout, R.id.person_info_layout};
        String[] pages = {"VerifiedActivity", "TeacherQualificationActivity", "AcademicCertificateActivity", "PersonInformationActivity"};
        // Pairs each row with the page it must start; started() consumes the intent, so the next
        // click's intent is checked alone.
        for (int i = 0; i < rows.length; i++) {
            click(check.findViewById(rows[i]));
            assertTrue(started().getComponent().getClassName().endsWith("." + pages[i]));
        }

        qualify();
        // Pausing and resuming the check page makes it load the saved data again.
        opened.get(opened.size() - 1).pause().resume();
        // The real-name status, the text just after its heading, changes once the data arrives.
        Host.waitFor(() -> Host.texts(page).get(name + 1).equals("已提供认证材料"));
        click(check.findViewById(R.id.name_certification_layout));
        Intent verified = started();
        assertTrue(verified.getComponent().getClassName().endsWith(".VerifiedActivity"));
        // Once real-name data exists, the page is opened with it as verifyInfo.
        assertNotNull(verified.getParcelableExtra("verifyInfo"));
    }

    @Test
    public void qualificationOpenedWithoutACheckRefusesTheInviteAndOpensTheCertificationPage() {
        Host.loginAs("13800060012");
        InviteInfoBean bean = new InviteInfoBean();
        bean.address = "颐和园路5号";
        bean.addressDetail = "二教101";
        bean.inviteNumber = "1";
        // The page is opened directly with a bad token, so its check request fails.
        SPUtils.getInstance().put("auth_token", "expired");
        ARouter.getInstance().build("/invite_qualification/InviteQualificationActivity").withParcelable("inviteInfoBean", bean).navigation();
        InviteQualificationActivity check = next(InviteQualificationActivity.class);
        // Waits until loading ends before clicking.
        Host.waitFor(() -> check.findViewById(R.id.base_loading).getVisibility() == View.GONE);

        click(check.findViewById(R.id.btn_invite));
        // A failed check leaves the page treating the user as unqualified.
        assertEquals("您必须完成实名认证和个人资料认证", toast());
        click(check.findViewById(R.id.name_certification_layout));
        assertTrue(started().getComponent().getClassName().endsWith(".VerifiedActivity"));
    }

    @Test
    public void scholarshipThatCoversTheFeeConfirmsWithoutOnlinePayment() {
        InviteConfirmActivity confirm = confirmPage(qualifiedWithScholarship("13800060009"), "1");
        // With 10.00 per person and 10.00 of scholarship, one person is fully covered and 0.00 is
        // left to pay.
        assertTrue(page(confirm).containsAll(List.of("1人", "10.00奖学金/人", "合计10.00", "(共10.00)", "已抵扣：¥10.00", "还需支付: ¥0.00")));

        // The agreement starts ticked, so this first click unticks it.
        click(confirm.findViewById(R.id.iv_agreement_check));
        click(confirm.findViewById(R.id.btn_pay));
        assertEquals("请先同意支付协议", toast());
        click(confirm.findViewById(R.id.iv_agreement_check));
        click(confirm.findViewById(R.id.btn_pay));
        MainActivity main = next(MainActivity.class);
        assertTrue(confirm.isFinishing());
        // The app returns to MainActivity with main_select 2.
        assertEquals(2, main.getIntent().getIntExtra("main_select", 0));
        Host.waitFor(() -> page(main).contains("待确认"));
        // The listed invitation joins the street and the detail.
        assertTrue(page(main).contains("颐和园路5号二教101"));
    }

    @Test
    public void alipayAnswersUnpaidAndWechatWithoutItsAppLeavesTheOrderOpen() {
        Host.loginAs("13800060010");
        qualify();
        inviteDialogActivity dialog = dialog();
        InviteConfirmActivity confirm = confirmPage(dialog, "2");
        // Two people at 10.00 each with no scholarship leaves 20.00 to pay.
        assertTrue(page(confirm).contains("还需支付: ¥20.00"));
        // The default payment way is taken, and the order comes back listed as unpaid.
        click(confirm.findViewById(R.id.btn_pay));
        MainActivity main = next(MainActivity.class);
        assertTrue(confirm.isFinishing());
        Host.waitFor(() -> page(main).contains("待支付"));

        // The same dialog is reused, so its fields are filled again for a second order.
        InviteConfirmActivity wechat = confirmPage(dialog, "2");
        click(wechat.findViewById(R.id.iv_wx_pay_check));
        // Without the WeChat app the payment cannot go on, but the order is still created.
        click(wechat.findViewById(R.id.btn_pay));
        Host.waitFor(() -> invitations().size() == 2);
        // The first listed invitation has status 3.
        assertEquals(3, invitations().get(0).getInviteStatus());
        assertFalse(wechat.isFinishing());
    }

    @Test
    public void payingMoreScholarshipThanIsLeftIsRefused() {
        InviteConfirmActivity confirm = confirmPage(qualifiedWithScholarship("13800060011"), "1");
        // Spends the user's 10.00 through the API after the page has shown it as available.
        invite("1", "10");
        click(confirm.findViewById(R.id.btn_pay));
        // The server refuses the payment for lack of scholarship, and the page stays open.
        Host.waitFor(() -> "奖学金余额不足".equals(toast()));
        assertFalse(confirm.isFinishing());
    }

    private <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        // Kept so tearDown destroys it after the test.
        opened.add(controller);
        return controller;
    }

    /** The next activity the app started, created and resumed, and destroyed after the test. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = started();
        // Fails at once if the app started some other page.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = track(Robolectric.buildActivity(type, intent).setup()).get();
        // Lets the new activity's first queued work run before the caller looks at it.
        Host.waitFor(() -> true);
        return activity;
    }

    /** The next activity the app started, waiting for it while a request is out. */
    private static Intent started() {
        // Peeking does not consume the intent, so the wait loses nothing; the get below takes it
        // off the queue.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The invite dialog, opened by its route as the map's invite button does. */
    private inviteDialogActivity dialog() {
        // Uses the dialog's route, so the next started activity is the dialog.
        ARouter.getInstance().build("/view/inviteDialogActivity").navigation();
        return next(inviteDialogActivity.class);
    }

    private ChooseAddressActivity addressPage(inviteDialogActivity dialog) {
        // The address field opens the address page.
        click(dialog.findViewById(R.id.tv_address));
        return next(ChooseAddressActivity.class);
    }

    private InviteConfirmActivity confirmPage(inviteDialogActivity dialog, String number) {
        fill(dialog, number, "二教101");
        click(dialog.findViewById(R.id.btn_invite));
        InviteConfirmActivity confirm = next(InviteConfirmActivity.class);
        // Multiplication binds before the string join: a count of "2" waits for "合计20.00".
        Host.waitFor(() -> page(confirm).contains("合计" + Integer.parseInt(number) * 10 + ".00"));
        return confirm;
    }

    /** A qualified user with 10.00 of scholarship from four days of check-ins, in the invite dialog. */
    private inviteDialogActivity qualifiedWithScholarship(String phone) {
        Host.loginAs(phone);
        qualify();
        // Four check-ins, from three days ago up to today.
        for (int i = 3; i >= 0; i--) {
            ScholarshipApi.checkIn(phone, LocalDate.now().minusDays(i));
        }
        return dialog();
    }

    /** Number, detail, today and 9:00 to 11:30, through the dialog's own views and pickers. */
    private static void fill(inviteDialogActivity dialog, String number, String detail) {
        ((EditText) dialog.findViewById(R.id.et_invite_num)).setText(number);
        ((EditText) dialog.findViewById(R.id.et_detail_address)).setText(detail);
        // The range dialog is the latest one open once the range field is clicked.
        pickToday(dialog);
        click(dialog.findViewById(R.id.tv_invite_rang));
        pickRange(ShadowDialog.getLatestDialog());
    }

    private static void pickToday(inviteDialogActivity dialog) {
        click(dialog.findViewById(R.id.tv_invite_date));
        // The year wheel starts at 1900, so the current year Y is item Y − 1900.
        wheels(ShadowDialog.getLatestDialog()).get(0).setCurrentItem(LocalDate.now().getYear() - 1900);
        click(button(ShadowDialog.getLatestDialog(), "确定"));
    }

    private static void pickRange(Dialog range) {
        // The start minutes stay at their first item, giving "9时00分".
        drag(range.findViewById(R.id.start_hour_wheelview), 9);
        drag(range.findViewById(R.id.end_hour_wheelview), 11);
        drag(range.findViewById(R.id.end_minutes_wheelview), 30);
        click(range.findViewById(R.id.tv_dialog_confirm));
    }

    /** Drags the wheel up by the given number of rows from its first item. */
    private static void drag(View wheel, int rows) {
        // Example: 9 rows at a scaledDensity of 1 end the drag at 1000 − 9 × 36 = 676, so 324 px
        // up.
        float y = 1000 - rows * 36 * wheel.getResources().getDisplayMetrics().scaledDensity;
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 1000));
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, y));
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, y));
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, with no meta state.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** Clicks, then lets the main looper run, which also lets ButterKnife take the next click. */
    private static void click(View view) {
        // performClick returns true only if a click listener ran.
        assertTrue(view.performClick());
        Host.waitFor(() -> true);
    }

    private static List<String> page(Activity activity) {
        // All texts of the activity's content view, in tree order.
        return Host.texts(activity.findViewById(android.R.id.content));
    }

    private static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> wheels = new ArrayList<>();
        // The date dialog's wheels are found in tree order; the year is the first.
        collect(dialog.getWindow().getDecorView(), WheelView.class, wheels);
        return wheels;
    }

    private static View button(Dialog dialog, String text) {
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        // Throws NoSuchElementException if no text in the dialog matches.
        return views.stream().filter(v -> v.getText().toString().equals(text)).findFirst().get();
    }

    private static <T> void collect(View view, Class<T> type, List<T> found) {
        // Depth first, parent before its children, so results follow the view tree's order.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static List<ImageView> markers(ViewGroup map) {
        List<ImageView> markers = new ArrayList<>();
        // Every ImageView under the map counts, in tree order.
        collect(map, ImageView.class, markers);
        return markers;
    }

    private static Map<String, Object> params(Object... kv) {
        // Starts from the app's base parameters; a key given here replaces the same key there.
        Map<String, Object> params = BasicMapParams.getParams();
        // Keys and values alternate, so kv must have even length or kv[i + 1] goes out of bounds.
        for (int i = 0; i < kv.length; i += 2) {
            params.put((String) kv[i], kv[i + 1]);
        }
        return params;
    }

    /** Real name and personal data of the logged-in user, saved through the app's API as their pages do. */
    private static void qualify() {
        // blockingFirst waits for each answer, so the data is saved before the caller goes on.
        RetrofitManager.getInstance().getRequestService().verifyCommit(params("authenticationType", "0", "realName", "张三",
                "idCard", "110101199001011234", "idCardFrontUrl", "front.png", "idCardBackUrl", "back.png")).blockingFirst();
        // Three teacher entries are saved one after another with educationType 0, 2 and 1.
        for (Map<String, Object> p : List.of(params("educationType", "0", "educationContent", "数学"),
                params("educationType", "2", "educationContent", "5"),
                params("educationType", "1", "educationGradeBefore", "初一", "educationGradeLater", "初三"))) {
            RetrofitManager.getInstance().getRequestService().addOrUpdateTeacherInfo(p).blockingFirst();
        }
    }

    /** Confirms an invitation through the app's API for the logged-in user, paying with scholarship. */
    private static void invite(String number, String discount) {
        // payType 1, and discountMoney is the scholarship to use.
        RetrofitManager.getInstance().getRequestService().getPayData(params("inviteNumber", number, "discountMoney", discount,
                "address", "颐和园路5号", "addressDetail", "二教101", "inviteTime", "2030-01-01", "inviteTimeStage", "09:00~11:00",
                "payType", 1)).blockingFirst();
    }

    /** The logged-in user's open invitations, read through the app's API. */
    private static List<InvitationListBean.ListBean> invitations() {
        // First page of up to 20, type "1"; blockingFirst waits for the answer.
        return RetrofitManager.getInstance().getRequestService().getInviteRecord(params("pageNum", "1", "pageSize", "20", "type", "1"))
                .blockingFirst().data.getList();
    }
}
