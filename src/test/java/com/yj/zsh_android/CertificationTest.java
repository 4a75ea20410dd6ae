/*
 * Robolectric tests that drive the certification center and its real-name, teacher-qualification,
 * academic and agency forms through their views, then read back what the server stored through the
 * app's own Retrofit service. Each test logs in with its own phone number after Host.reset. It
 * opens the center through center(), which builds MainActivity and keeps it in main so tearDown
 * can destroy it, and takes each started form with Host.next. photograph answers the camera intent
 * with a temporary file holding text, and the recognition and upload steps work on that text.
 * saved reads the stored record for a type code (0 real name, 1 teacher, 2 academic, 3 agency),
 * and fetch reads an uploaded file's body by its URL.
 */
package com.yj.zsh_android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.person.person_info.certification.CCPresent;
import com.yj.zsh_android.ui.person.person_info.certification.CertificationCenterActivity;
import com.yj.zsh_android.ui.person.person_info.certification.academic_certificate.AcademicCertificateActivity;
import com.yj.zsh_android.ui.person.person_info.certification.agency_certification.AgencyCertificationActivity;
import com.yj.zsh_android.ui.person.person_info.certification.agency_shop_chose.AgencyShopChoseActivity;
import com.yj.zsh_android.ui.person.person_info.certification.teacher_qualification.TeacherQualificationActivity;
import com.yj.zsh_android.ui.person.person_info.certification.verified.VerifiedActivity;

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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.PersonApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.toast;
import static com.yj.zsh_android.host.Host.text;
import static com.yj.zsh_android.host.Host.click;

/**
 * The certification center (person tab → 认证中心) and its four forms against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * Text written into the front photo. Recognition must turn it into the name and the 18-digit
     * number that the real-name test then expects in et_real_name and et_id_number.
     */
    private static final String ID_CARD = "姓名 张三\n性别 男 民族 汉\n公民身份号码 110101199003074514\n";

    /**
     * JUnit gives each test a new instance, so this is null until center() builds the main screen;
     * tearDown destroys whatever was built.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        // The forms open the camera and read and write photo files; granting these permissions up
        // front lets the pages' permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The main screen's tabs listen on EventBus: gone before the next test posts. */
    @After
    public void tearDown() {
        if (main != null) {
            main.destroy();
        }
    }

    /**
     * The academic record is committed through the API before the center opens, so only the
     * education button should read as certified.
     */
    @Test
    public void centerShowsEachStateFromTheServerAndOpensItsPage() {
        Host.loginAs("13800100001");
        // authenticationType 2 is the academic code, the same one saved("2") reads back; the other
        // keys are the academic form's fields.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("authenticationType", "2");
        params.put("educationUrl", "http://example.com/edu.jpg");
        params.put("graduationTime", "2012-07-01");
        params.put("graduationCertificateNumber", "GX2012");
        // blockingFirst waits for the commit's response, so the record is on the server before
        // center() queries the status.
        RetrofitManager.getInstance().getRequestService().verifyCommit(params).blockingFirst();

        CertificationCenterActivity center = center();
        // Button order in the list is real name, teacher, education, agency; only the committed
        // academic one differs.
        assertEquals(Arrays.asList("去认证", "去认证", "已认证", "去认证"), Arrays.asList(text(center, R.id.btn_certification),
                text(center, R.id.btn_teacher_qualification), text(center, R.id.btn_education), text(center, R.id.btn_mechanism)));
        // A certified button must be drawn in a different colour from an uncertified one, not only
        // with different text.
        assertNotEquals(((TextView) center.findViewById(R.id.btn_certification)).getCurrentTextColor(),
                ((TextView) center.findViewById(R.id.btn_education)).getCurrentTextColor());

        click(center, R.id.btn_education);
        // Waits until the click has actually started an activity, so Host.next has an intent to
        // take.
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AcademicCertificateActivity academic = Host.next(AcademicCertificateActivity.class);
        // The academic form arrives showing the committed graduation time and certificate number
        // rather than empty fields.
        assertEquals("2012-07-01", text(academic, R.id.tv_graduation_time));
        assertEquals("GX2012", text(academic, R.id.et_graduation_number));

        // The agency form is still uncertified, so it opens with its title and the empty organ
        // prompt.
        click(center, R.id.btn_mechanism);
        AgencyCertificationActivity agency = Host.next(AgencyCertificationActivity.class);
        assertEquals("机构认证", agency.getmTvTitle().getText().toString());
        assertEquals("请选择机构", text(agency, R.id.tv_agency_chose));
    }

    @Test
    public void realNameOcrFillsNameAndNumberAndSubmits() throws Exception {
        Host.loginAs("13800100002");
        click(center(), R.id.btn_certification);
        VerifiedActivity page = Host.next(VerifiedActivity.class);

        // The front photo is recognized asynchronously; the name field stays empty until the
        // result comes, hence the wait before both fields are checked.
        photograph(page, R.id.iv_id_facade, ID_CARD);
        Host.waitFor(() -> !text(page, R.id.et_real_name).isEmpty());
        assertEquals("张三", text(page, R.id.et_real_name));
        assertEquals("110101199003074514", text(page, R.id.et_id_number));
        // The back photo is only uploaded; its text is not expected to fill any field.
        photograph(page, R.id.iv_id_obverse, "签发机关 北京市公安局");
        click(page, R.id.btn_verified_complete);
        // The page finishes itself after a successful submit, so waiting on isFinishing places the
        // toast and server checks after the response.
        Host.waitFor(page::isFinishing);

        assertEquals("认证成功", toast());
        // Type 0 is the real-name record; the recognized name and number must be stored exactly as
        // shown in the fields.
        CVerifyInfoBean saved = saved("0");
        assertEquals("张三", saved.realName);
        assertEquals("110101199003074514", saved.idCard);
        // Front and back are uploaded as separate files, so the two stored URLs must differ.
        assertFalse(saved.idCardFrontUrl.equals(saved.idCardBackUrl));
        // The status query must now report the real-name certification as 1 in hasAuth.
        assertEquals(1, RetrofitManager.getInstance().getRequestService().queryVerifyStatus().blockingFirst().data.hasAuth);
    }

    @Test
    public void academicCertificateTakesPictureAndPickedTimeAndSubmits() throws Exception {
        Host.loginAs("13800100003");
        click(center(), R.id.btn_education);
        AcademicCertificateActivity page = Host.next(AcademicCertificateActivity.class);

        // The photo's text is stored as the certificate picture and is read back with fetch at the
        // end.
        photograph(page, R.id.iv_academic_certificate, "毕业证书");
        click(page, R.id.tv_graduation_time);
        // The graduation time comes from a date picker dialog; the latest dialog is taken and its
        // wheels are set directly instead of by swiping.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = views(picker.getWindow().getDecorView(), WheelView.class);
        ((WheelView) wheels.get(0)).setCurrentItem(2015 - 1900);
        ((WheelView) wheels.get(1)).setCurrentItem(6);
        // The confirm button is located by its label among every TextView in the dialog's view
        // tree.
        views(picker.getWindow().getDecorView(), TextView.class).stream()
                .filter(v -> "确定".equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        // Only year and month are set, so the day is whatever the picker already held and only the
        // prefix is asserted.
        assertTrue(text(page, R.id.tv_graduation_time).startsWith("2015-07-"));
        ((EditText) page.findViewById(R.id.et_graduation_number)).setText("GX2015");
        click(page, R.id.btn_academic_certificate_complete);
        Host.waitFor(page::isFinishing);

        assertEquals("认证完成", toast());
        CVerifyInfoBean saved = saved("2");
        // The stored time must equal the exact text the picker wrote, day included.
        assertEquals(text(page, R.id.tv_graduation_time), saved.graduationTime);
        assertEquals("GX2015", saved.graduationCertificateNumber);
        // Reading the upload back shows the photo's bytes reached storage unchanged.
        assertEquals("毕业证书", fetch(saved.educationUrl));
    }

    @Test
    public void agencyCertificationSearchesOrganThenShopAndSubmits() throws Exception {
        // Two top-level organs (parent 0) and two shops under the first. addOrgan returns the new
        // id as a string, which is parsed to become the shops' parent.
        String organ = PersonApi.addOrgan(0, "阳光教育", "北京");
        PersonApi.addOrgan(0, "星星培训", "上海");
        String shop = PersonApi.addOrgan(Integer.parseInt(organ), "阳光教育朝阳店", "朝阳区");
        PersonApi.addOrgan(Integer.parseInt(organ), "阳光教育海淀店", "海淀区");
        Host.loginAs("13800100004");
        click(center(), R.id.btn_mechanism);
        AgencyCertificationActivity page = Host.next(AgencyCertificationActivity.class);

        click(page, R.id.tv_agency_chose);
        // A search for the first organ's name prefix must list only that organ, not the other one;
        // choosing it fills the form.
        assertEquals(Arrays.asList("阳光教育"), choose(Host.next(AgencyShopChoseActivity.class), "阳光"));
        assertEquals("阳光教育", text(page, R.id.tv_agency_chose));
        click(page, R.id.tv_shop_chose);
        // The shop search is limited to the chosen organ's shops, and the prefix keeps only one of
        // them.
        assertEquals(Arrays.asList("阳光教育朝阳店"), choose(Host.next(AgencyShopChoseActivity.class), "朝阳"));
        assertEquals("阳光教育朝阳店", text(page, R.id.tv_shop_chose));
        // The work-card photo is taken once and kept through the organ changes below, as the final
        // stored URL shows.
        photograph(page, R.id.iv_agency_certification, "工作证");
        // Another organ: the store chosen under the first one is dropped.
        click(page, R.id.tv_agency_chose);
        choose(Host.next(AgencyShopChoseActivity.class), "星星");
        // Choosing a new organ resets the shop field to its prompt.
        assertEquals("请选择门店", text(page, R.id.tv_shop_chose));
        click(page, R.id.btn_agency_certification_complete);
        // Submitting without a shop is refused with the same prompt as a toast, and the page stays
        // open.
        assertEquals("请选择门店", toast());
        // Picking the first organ and its shop again makes the form complete.
        click(page, R.id.tv_agency_chose);
        choose(Host.next(AgencyShopChoseActivity.class), "阳光");
        click(page, R.id.tv_shop_chose);
        choose(Host.next(AgencyShopChoseActivity.class), "朝阳");
        click(page, R.id.btn_agency_certification_complete);
        Host.waitFor(page::isFinishing);

        CVerifyInfoBean saved = saved("3");
        // The record keeps both the ids returned by addOrgan and the names of organ and shop.
        assertEquals(Arrays.asList(organ, "阳光教育", shop, "阳光教育朝阳店"),
                Arrays.asList(saved.organId, saved.organName, saved.storeId, saved.storeName));
        assertEquals("工作证", fetch(saved.workCardUrl));
        // The agency page subscribes to EventBus and is never destroyed here, so it is
        // unregistered to keep later tests' posts from reaching it.
        EventBus.getDefault().unregister(page);
    }

    @Test
    public void teacherQualificationOcrFillsNumberAndSubmits() throws Exception {
        Host.loginAs("13800100005");
        click(center(), R.id.btn_teacher_qualification);
        TeacherQualificationActivity page = Host.next(TeacherQualificationActivity.class);

        // The certificate number is taken from the photo's text after its label; the heading line
        // is ignored.
        photograph(page, R.id.iv_teacher_qualification, "教师资格证书\n证书编号 20151100012345\n");
        // Recognition runs asynchronously, so the test waits until it fills the number field.
        Host.waitFor(() -> !text(page, R.id.et_teacher_qualification).isEmpty());
        assertEquals("20151100012345", text(page, R.id.et_teacher_qualification));
        click(page, R.id.btn_teacher_qualification_complete);
        Host.waitFor(page::isFinishing);

        assertEquals("认证完成", toast());
        // Type 1 is the teacher record; the recognized number is stored unchanged.
        assertEquals("20151100012345", saved("1").teacherCertificateNumber);
    }

    @Test
    public void realNameRefusesMissingPhotosAndReportsAFailedRecognition() throws Exception {
        Host.loginAs("13800100006");
        click(center(), R.id.btn_certification);
        VerifiedActivity page = Host.next(VerifiedActivity.class);

        // Missing items are reported one at a time in order: front photo, then back photo, then
        // the recognized fields.
        click(page, R.id.btn_verified_complete);
        assertEquals("请拍摄身份证正面照", toast());
        // Text holding only a number, without the labelled name, fails recognition: a toast is
        // shown and the name field stays empty.
        photograph(page, R.id.iv_id_facade, "110101199003074514");
        Host.waitFor(() -> "身份证识别失败".equals(toast()));
        assertEquals("", text(page, R.id.et_real_name));
        click(page, R.id.btn_verified_complete);
        assertEquals("请拍摄身份证反面照", toast());
        photograph(page, R.id.iv_id_obverse, "背面");
        // Both photos are now present but recognition failed, so the empty name and number block
        // the submit and the page stays open.
        click(page, R.id.btn_verified_complete);
        assertEquals("身份证姓名和身份证号码不能为空", toast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void formsRefuseMissingPictureAndChoicesAndShowServerErrors() throws Exception {
        Host.loginAs("13800100007");
        // One center instance serves all three forms; each is opened from it in turn.
        CertificationCenterActivity center = center();
        click(center, R.id.btn_education);
        AcademicCertificateActivity academic = Host.next(AcademicCertificateActivity.class);
        click(academic, R.id.btn_academic_certificate_complete);
        // The picture check runs first, before the number or time is looked at.
        assertEquals("您必须选择毕业证书图片", toast());
        photograph(academic, R.id.iv_academic_certificate, "毕业证书");
        ((EditText) academic.findViewById(R.id.et_graduation_number)).setText("GX1");
        click(academic, R.id.btn_academic_certificate_complete);
        // With picture and number but no picked time, the time check fails.
        assertEquals("毕业时间不能为空", toast());

        click(center, R.id.btn_mechanism);
        AgencyCertificationActivity agency = Host.next(AgencyCertificationActivity.class);
        // Choosing a shop before an organ is refused with a toast and no chooser is started, as
        // the null peek below confirms.
        click(agency, R.id.tv_shop_chose);
        assertEquals("您必须先选择机构", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        click(agency, R.id.btn_agency_certification_complete);
        // With no organ, shop or work card, the missing work card is the first thing reported.
        assertEquals("请上传工作证或工作证明", toast());
        EventBus.getDefault().unregister(agency);

        // An empty picture: the server refuses the upload and the page stays with its message.
        click(center, R.id.btn_teacher_qualification);
        TeacherQualificationActivity teacher = Host.next(TeacherQualificationActivity.class);
        // Submitting without a photo is refused before any upload.
        click(teacher, R.id.btn_teacher_qualification_complete);
        assertEquals("情上传教师资格证书照片", toast());
        // An empty photo file is uploaded; the server refuses it with a message the page shows,
        // and hasTeachCert stays 0.
        photograph(teacher, R.id.iv_teacher_qualification, "");
        ((EditText) teacher.findViewById(R.id.et_teacher_qualification)).setText("20151100012345");
        click(teacher, R.id.btn_teacher_qualification_complete);
        Host.waitFor(() -> "没有收到文件".equals(toast()));
        assertFalse(teacher.isFinishing());
        assertEquals(0, RetrofitManager.getInstance().getRequestService().queryVerifyStatus().blockingFirst().data.hasTeachCert);
    }

    /** Opens the center as a person does: the person tab, then 认证中心; waits for the states. */
    private CertificationCenterActivity center() {
        // Stored in main so tearDown destroys it; each call builds a new main screen.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        Host.waitFor(() -> true);
        click(main.get(), R.id.layout_auth_center);
        CertificationCenterActivity center = Host.next(CertificationCenterActivity.class);
        // Returning only once the presenter holds the status keeps the tests' clicks from opening
        // an empty form.
        Host.waitFor(() -> statusLoaded(center));
        return center;
    }

    /** The center keeps the last status in its presenter; a click before it arrives opens an empty form. */
    private static boolean statusLoaded(CertificationCenterActivity center) {
        try {
            // mPresenter is declared on BaseActivity, so it is looked up there rather than on the
            // center class, and setAccessible lets the test read it whatever its access.
            java.lang.reflect.Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            return ((CCPresent) presenter.get(center)).verifyBean != null;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test with the cause attached instead of quietly
            // returning false.
            throw new AssertionError(e);
        }
    }

    /** Plays the camera: answers the page's capture request with a small file holding the text. */
    private static void photograph(Activity page, int id, String content) throws Exception {
        click(page, id);
        // getNextStartedActivity takes the capture intent off the queue, so a later peek or
        // Host.next sees only what starts after it.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The file sits in the page's cache directory and its bytes are the given text in UTF-8;
        // an empty string gives an empty file.
        File file = File.createTempFile("photo", ".jpg", page.getCacheDir());
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        // receiveResult delivers RESULT_OK with the file Uri as data to the page's
        // onActivityResult for this request, as a camera app would.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.waitFor(() -> true);
    }

    /** Searches the chooser by name, taps the first row and returns the names that were listed. */
    private static List<String> choose(AgencyShopChoseActivity chooser, String name) {
        EditText search = chooser.findViewById(R.id.et_search);
        search.setText(name);
        // Firing the IME search action on the field starts the query.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = chooser.findViewById(R.id.rv_search_result);
        // Waits for results both in the adapter and laid out as rows, since a row view is clicked
        // next.
        Host.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Names are collected before the click, because the chooser finishes after it.
        List<String> names = Host.texts(list);
        // Tapping the first row hands that item back to the form and closes the chooser.
        list.getChildAt(0).performClick();
        Host.waitFor(chooser::isFinishing);
        return names;
    }

    /**
     * Returns the stored record of one certification type for the logged-in user, through the same
     * service the screens use.
     */
    private static CVerifyInfoBean saved(String type) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("authenticationType", type);
        return RetrofitManager.getInstance().getRequestService().getVerifyDetailInfo(params).blockingFirst().data;
    }

    private static String fetch(String url) throws Exception {
        // Opens the URL with the JDK's own connection, not the app's Retrofit client, and reads
        // the whole body as UTF-8.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Depth-first walk that collects the root and each descendant that is an instance of type, in
     * child order, used to find the picker's wheels and its confirm label.
     */
    private static List<View> views(View root, Class<?> type) {
        List<View> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
