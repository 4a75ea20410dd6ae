/*
 * Robolectric tests that drive the personal information page and its four subpages through real
 * clicks, dialogs and picker wheels, then read the server's copy back through ApiService. Each
 * test logs in its own phone number, opens MainActivity, switches to the fifth bottom tab and
 * waits for the PersonFragment to show a name. It then opens PersonInformationActivity and reaches
 * each subpage through that page's menu list. Results arrive asynchronously, so every step that
 * depends on a reply goes through Host.waitFor before anything is asserted. The pick and pickMonth
 * helpers find the wheels of whichever dialog is showing by walking its view tree, turn them, and
 * press its "确定" button.
 */
package com.yj.zsh_android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.CharacteristicsBean;
import com.yj.zsh_android.bean.ExperienceBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.TeacherSchoolBean;
import com.yj.zsh_android.bean.TeacherTitleBean;
import com.yj.zsh_android.constant.ApiService;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.login.LoginActivity;
import com.yj.zsh_android.ui.person.PersonFragment;
import com.yj.zsh_android.ui.person.person_info.information.PersonInformationActivity;
import com.yj.zsh_android.ui.person.person_info.information.graduated_school.GraduatedSchoolActivity;
import com.yj.zsh_android.ui.person.person_info.information.teach_experience.TeachExperienceActivity;
import com.yj.zsh_android.ui.person.person_info.information.teacher_title.TeacherTitleActivity;
import com.yj.zsh_android.ui.person.person_info.information.teaching_characteristics.TeachingCharacteristicsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.ApiStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yj.zsh_android.host.Host.text;

/**
 * The personal information pages, reached from the person tab: subject, grade and teaching age,
 * graduated schools, teaching experience, teacher title and teaching characteristics.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test; each test also logs in a phone number no other test uses, so
        // saved profile fields and flags start from that account alone.
        Host.reset();
    }

    @Test
    public void subjectGradeAndAgeArePickedFromTheServersListsAndSaved() {
        PersonInformationActivity info = openInfo("13570890001");
        info.findViewById(R.id.layout_subject).performClick();
        // The subject dialog appears only once its list has arrived, so both the dialog and its
        // RecyclerView must exist before a row can be clicked.
        Host.waitFor(() -> shown() != null && shown().findViewById(R.id.rv_subject) != null);
        // Adapter position 1 is the row that the later assertion expects to read "数学".
        Dialog subjects = shown();
        ((RecyclerView) subjects.findViewById(R.id.rv_subject)).findViewHolderForAdapterPosition(1).itemView.performClick();
        subjects.findViewById(R.id.tv_dialog_confirm).performClick();
        waitText(info, R.id.tv_subject, "数学");

        info.findViewById(R.id.layout_teach_stage).performClick();
        // The first wheel is the start grade and the second the end grade; indexes 2 and 5 give
        // the label "三年级~六年级".
        pick(2, 5);
        waitText(info, R.id.tv_grade, "三年级~六年级");

        info.findViewById(R.id.layout_teach_age).performClick();
        // The single wheel at index 4 yields "5年".
        pick(4);
        waitText(info, R.id.tv_age, "5年");

        // Reading the profile through the API shows the three choices reached the server and were
        // not only displayed.
        PersonDetailBean detail = api().getPersonDetailData().blockingFirst().data;
        assertEquals("数学", detail.subject);
        assertEquals("三年级", detail.stageStart);
        assertEquals("六年级", detail.stageEnd);
        assertEquals("5年", detail.teachAge);

        // The next start shows the profile that the person tab reads from the server.
        for (String key : new String[]{"subject", "stageGRADE", "teachAge"}) {
            // The reopened page then has none of these stored values to fall back on, so what it
            // shows must come from the server's profile.
            SPUtils.getInstance().remove(key);
        }
        // Skips the login, so the reopen uses the same account and token.
        PersonInformationActivity again = openInfoLoggedIn();
        assertEquals("数学", text(again, R.id.tv_subject));
        assertEquals("三年级~六年级", text(again, R.id.tv_grade));
        assertEquals("5年", text(again, R.id.tv_age));
    }

    @Test
    public void graduatedSchoolIsAddedWithTheTimePickerAndEditedAgain() {
        PersonInformationActivity info = openInfo("13570890002");
        // Group 0's top line is the graduated-school entry.
        GraduatedSchoolActivity school = openMenu(info, 0, R.id.layout_top, GraduatedSchoolActivity.class);
        RecyclerView rows = school.findViewById(R.id.school_rv);
        // A fresh account gets a single empty row at position 0 to fill in.
        View row = row(rows, 0);
        ((EditText) row.findViewById(R.id.et_school_name)).setText("北京师范大学");
        ((EditText) row.findViewById(R.id.et_profession)).setText("数学教育");
        row.findViewById(R.id.tv_chose_education).performClick();
        // Education index 1 is shown later as "本科".
        pick(1);
        row.findViewById(R.id.tv_start_time).performClick();
        // pickMonth turns this into wheel indexes 112 and 8, shown as "2012-09".
        pickMonth(2012, 9);
        row.findViewById(R.id.tv_end_time).performClick();
        pickMonth(2016, 6);
        assertEquals("2016-06", ((TextView) row.findViewById(R.id.tv_end_time)).getText().toString());
        // The title-bar menu saves; the page finishes only after the save succeeds, which is what
        // the wait below detects.
        school.getTvMenu().performClick();
        Host.waitFor(school::isFinishing);

        // Reopening loads the saved row back from the server; only its end time is then changed.
        school = openMenu(info, 0, R.id.layout_top, GraduatedSchoolActivity.class);
        row = row(school.findViewById(R.id.school_rv), 0);
        assertEquals("北京师范大学", ((EditText) row.findViewById(R.id.et_school_name)).getText().toString());
        assertEquals("本科", ((TextView) row.findViewById(R.id.tv_chose_education)).getText().toString());
        assertEquals("2012-09", ((TextView) row.findViewById(R.id.tv_start_time)).getText().toString());
        row.findViewById(R.id.tv_end_time).performClick();
        pickMonth(2017, 7);
        school.getTvMenu().performClick();
        Host.waitFor(school::isFinishing);

        // One row after two saves shows the second save updated the entry rather than adding a new
        // one.
        List<TeacherSchoolBean.ListBean> saved = api().findTeacherSchool(page()).blockingFirst().data.list;
        assertEquals(1, saved.size());
        assertEquals("北京师范大学", saved.get(0).collegeName);
        assertEquals("数学教育", saved.get(0).majorName);
        // The server keeps a full date, with day 01 added to the picked month.
        assertEquals("2012-09-01", saved.get(0).startTime);
        assertEquals("2017-07-01", saved.get(0).endTime);
        // Saving a school also sets the profile's hasCollege flag.
        assertEquals(1, api().getPersonDetailData().blockingFirst().data.hasCollege);
    }

    @Test
    public void teachingExperienceIsSavedAndShowsAgainWhenThePageReopens() {
        PersonInformationActivity info = openInfo("13570890003");
        // Group 1's top line is the teaching-experience entry.
        TeachExperienceActivity page = openMenu(info, 1, R.id.layout_top, TeachExperienceActivity.class);
        // fillExperience always uses March for the start and July for the end.
        fillExperience(row(page.findViewById(R.id.experience_rv), 0), "初中数学", "带两个毕业班", 2015, 2018);
        page.getTvMenu().performClick();
        Host.waitFor(page::isFinishing);

        page = openMenu(info, 1, R.id.layout_top, TeachExperienceActivity.class);
        View first = row(page.findViewById(R.id.experience_rv), 0);
        assertEquals("初中数学", ((TextView) first.findViewById(R.id.tv_headline)).getText().toString());
        assertEquals("带两个毕业班", ((TextView) first.findViewById(R.id.et_experience_content)).getText().toString());
        // "2015-03" comes from the start year given above plus fillExperience's fixed March.
        assertEquals("2015-03", ((TextView) first.findViewById(R.id.tv_start_time)).getText().toString());
        ((EditText) first.findViewById(R.id.et_experience_content)).setText("带三个毕业班");
        // After a saved entry, the list offers a second empty row at position 1.
        fillExperience(row(page.findViewById(R.id.experience_rv), 1), "高中数学", "竞赛辅导", 2018, 2020);
        page.getTvMenu().performClick();
        Host.waitFor(page::isFinishing);

        List<ExperienceBean.ListBean> saved = api().queryExperience(page()).blockingFirst().data.getList();
        // The first entry is edited in place and the new one appended, so there are exactly two.
        assertEquals(2, saved.size());
        assertEquals("带三个毕业班", saved.get(0).getExperienceContent());
        assertEquals("高中数学", saved.get(1).getTitle());
        assertEquals("2018-03-01", saved.get(1).getStartTime());
    }

    @Test
    public void teacherTitleIsSavedWithAnUploadedCertificate() throws Exception {
        // Storage and camera permissions are granted up front, so the certificate tap goes on to
        // start the camera or picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        PersonInformationActivity info = openInfo("13570890004");
        TeacherTitleActivity page = openMenu(info, 0, R.id.layout_bottom, TeacherTitleActivity.class);
        tap(page, R.id.tv_chose_teacher_title);
        // Title index 3 is "一级教师".
        pick(3);
        assertEquals("一级教师", text(page, R.id.tv_chose_teacher_title));
        // A real PNG file in the cache directory, later handed back as the picture result.
        File photo = png("certificate.png");
        tap(page, R.id.iv_upload_certificate);
        // Returns the file as the result of the activity the page started for the certificate.
        answerPicker(page, photo);
        tap(page, R.id.btn_teacher_title);
        Host.waitFor(page::isFinishing);

        TeacherTitleBean saved = api().queryTeacherTitle(BasicMapParams.getParams()).blockingFirst().data;
        assertEquals("一级教师", saved.getTeachersTitleName());
        // The bytes served at the saved URL match the file byte for byte.
        assertArrayEquals(java.nio.file.Files.readAllBytes(photo.toPath()), read(saved.getAcademicLicenceUrl()));

        // Opened again, the saved title and certificate are kept; a new title is sent with them.
        page = openMenu(info, 0, R.id.layout_bottom, TeacherTitleActivity.class);
        // The saved title is loaded back into the page on reopen.
        assertEquals("一级教师", text(page, R.id.tv_chose_teacher_title));
        tap(page, R.id.tv_chose_teacher_title);
        // Index 4 is "高级教师".
        pick(4);
        tap(page, R.id.btn_teacher_title);
        Host.waitFor(page::isFinishing);
        TeacherTitleBean changed = api().queryTeacherTitle(BasicMapParams.getParams()).blockingFirst().data;
        assertEquals("高级教师", changed.getTeachersTitleName());
        // The same id and certificate URL show the record was updated and the earlier upload
        // reused.
        assertEquals(saved.getTeachersTitleId(), changed.getTeachersTitleId());
        assertEquals(saved.getAcademicLicenceUrl(), changed.getAcademicLicenceUrl());
    }

    @Test
    public void teachingCharacteristicsAreLoadedEditedAndSaved() {
        PersonInformationActivity info = openInfo("13570890005");
        TeachingCharacteristicsActivity page = openMenu(info, 1, R.id.layout_bottom, TeachingCharacteristicsActivity.class);
        // A new account has no characteristics text yet.
        assertEquals("", text(page, R.id.et_character_des));
        ((EditText) page.findViewById(R.id.et_character_des)).setText("启发式教学");
        tap(page, R.id.btn_character_complete);
        Host.waitFor(page::isFinishing);

        page = openMenu(info, 1, R.id.layout_bottom, TeachingCharacteristicsActivity.class);
        assertEquals("启发式教学", text(page, R.id.et_character_des));
        ((EditText) page.findViewById(R.id.et_character_des)).setText("启发式教学，注重思维训练");
        tap(page, R.id.btn_character_complete);
        Host.waitFor(page::isFinishing);

        CharacteristicsBean saved = api().queryCharacteristics(BasicMapParams.getParams()).blockingFirst().data;
        assertEquals("启发式教学，注重思维训练", saved.getTeachingContent());
        // Saving characteristics sets the profile's hasTeachCharacteristic flag.
        assertEquals(1, api().getPersonDetailData().blockingFirst().data.hasTeachCharacteristic);
    }

    @Test
    public void incompleteFormsAreRefusedWithAToastAndNothingIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        PersonInformationActivity info = openInfo("13570890006");
        info.findViewById(R.id.layout_teach_stage).performClick();
        // Start index 5 is after end index 2, which the page refuses.
        pick(5, 2);
        assertEquals("前面年级不能大于后面年级", ShadowToast.getTextOfLatestToast());

        GraduatedSchoolActivity school = openMenu(info, 0, R.id.layout_top, GraduatedSchoolActivity.class);
        school.getTvMenu().performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the page open.
        assertFalse(school.isFinishing());
        // Clears the earlier toast, so the next assertion can only pass on a fresh one.
        ShadowToast.reset();
        ((EditText) row(school.findViewById(R.id.school_rv), 0).findViewById(R.id.et_school_name)).setText("北京师范大学");
        // A school name alone is still incomplete: the major, education and times are missing.
        school.getTvMenu().performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertFalse(school.isFinishing());

        // Row 1 gets only a headline, which must still be refused.
        TeachExperienceActivity experience = openMenu(info, 1, R.id.layout_top, TeachExperienceActivity.class);
        ((EditText) row(experience.findViewById(R.id.experience_rv), 1).findViewById(R.id.tv_headline)).setText("初中数学");
        experience.getTvMenu().performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        TeacherTitleActivity title = openMenu(info, 0, R.id.layout_bottom, TeacherTitleActivity.class);
        // With no title chosen, the first check fails.
        tap(title, R.id.btn_teacher_title);
        assertEquals("请选择教师职称", ShadowToast.getTextOfLatestToast());
        tap(title, R.id.tv_chose_teacher_title);
        pick(1);
        tap(title, R.id.btn_teacher_title);
        // A title without a certificate photo is refused by the second check.
        assertEquals("请拍摄职称证书", ShadowToast.getTextOfLatestToast());

        TeachingCharacteristicsActivity character = openMenu(info, 1, R.id.layout_bottom, TeachingCharacteristicsActivity.class);
        ((EditText) character.findViewById(R.id.et_character_des)).setText("   ");
        // Whitespace only counts as empty text.
        tap(character, R.id.btn_character_complete);
        assertEquals("教学特点不能为空", ShadowToast.getTextOfLatestToast());

        // Lets any pending work run before the server is read.
        Host.waitFor(() -> true);
        PersonDetailBean detail = api().getPersonDetailData().blockingFirst().data;
        assertNull(detail.stageStart);
        // All four flags at 0, and no grade start, mean none of the refused forms reached the
        // server.
        assertEquals(0, detail.hasCollege + detail.hasTeachExperience + detail.hasTeachTitle + detail.hasTeachCharacteristic);
    }

    @Test
    public void aTokenEndedByALoginElsewhereOpensTheLogin() {
        PersonInformationActivity info = openInfo("13570890007");
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("codeType", "1");
        params.put("phone", "13570890007");
        // Asks for a login code; ApiStandIn.lastCode then reads the code recorded for that phone.
        api().sendCode(params).blockingFirst();
        params.put("smsCode", ApiStandIn.lastCode("13570890007"));
        // Logging in on another device ends the token that the app keeps.
        api().getLoginData(params).blockingFirst();

        // The next request still carries the old token; its rejection must open LoginActivity and
        // clear is_login.
        info.findViewById(R.id.layout_subject).performClick();
        Host.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.next(LoginActivity.class);
        assertFalse(SPUtils.getInstance().getBoolean("is_login"));
    }

    private static ApiService api() {
        // The app's own Retrofit service, so calls share its stored token and parameters.
        return RetrofitManager.getInstance().getRequestService();
    }

    private static Map<String, Object> page() {
        // Page 1 with size 3 covers every list these tests build, which have at most two entries.
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("pageNum", "1");
        params.put("pageSize", "3");
        return params;
    }

    private static PersonInformationActivity openInfo(String phone) {
        // Logs the phone in first; openInfoLoggedIn reuses whatever session exists.
        Host.loginAs(phone);
        return openInfoLoggedIn();
    }

    /** Person tab → personal information, once the tab has the profile. */
    private static PersonInformationActivity openInfoLoggedIn() {
        // setup() takes MainActivity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_bottom_bar)).getChildAt(4).performClick();
        // A non-empty name means the tab's profile request has answered; clicking sooner would
        // open the page without it.
        Host.waitFor(() -> person(main) != null && ((TextView) person(main).getView().findViewById(R.id.tv_name)).length() > 0);
        person(main).getView().findViewById(R.id.layout_person_info).performClick();
        // Host.next returns the activity of that type that the click started.
        return Host.next(PersonInformationActivity.class);
    }

    /**
     * Returns the first PersonFragment that has a view, or null until the tab has been created,
     * which the callers' waits rely on.
     */
    private static PersonFragment person(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonFragment && f.getView() != null) {
                return (PersonFragment) f;
            }
        }
        return null;
    }

    /** Clicks the top or bottom line of a menu group and waits for the page's first answer. */
    private static <T extends BaseActivity> T openMenu(PersonInformationActivity info, int group, int line, Class<T> type) {
        // Lets the information page settle before its menu is read.
        Host.waitFor(() -> true);
        RecyclerView menu = info.findViewById(R.id.menu_recycle);
        // The menu's adapter position is group + 1, so group 0 is item 1; line picks the top or
        // bottom entry in it.
        menu.findViewHolderForAdapterPosition(group + 1).itemView.findViewById(line).performClick();
        T page = Host.next(type);
        // The base loading view is hidden once the page's first request has answered.
        Host.waitFor(() -> page.findViewById(R.id.base_loading).getVisibility() != View.VISIBLE);
        return page;
    }

    private static View row(RecyclerView rows, int position) {
        // A holder exists only after the row is laid out, so this waits for it.
        Host.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void fillExperience(View row, String title, String content, int startYear, int endYear) {
        ((EditText) row.findViewById(R.id.tv_headline)).setText(title);
        ((EditText) row.findViewById(R.id.et_experience_content)).setText(content);
        row.findViewById(R.id.tv_start_time).performClick();
        pickMonth(startYear, 3);
        row.findViewById(R.id.tv_end_time).performClick();
        pickMonth(endYear, 7);
    }

    /** Answers the system camera or picker that the page started with the file. */
    private static void answerPicker(Activity page, File file) {
        // The page must have started an activity for a result; the assertion needs that intent to
        // carry an action, with the action as the failure message.
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        assertTrue(started.getAction(), started.getAction() != null);
        // Replies with RESULT_OK and the file's URI as data, as a gallery or camera would.
        shadowOf(page).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File png(String name) throws Exception {
        // A 40×30 RGB image with one pixel set, written as PNG below.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0x2890fb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private static byte[] read(String url) throws Exception {
        // try-with-resources closes the stream once all bytes are read.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static Dialog shown() {
        // Only a dialog still showing counts, so a dismissed earlier dialog gives null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** A click on a ButterKnife-bound view, then the looper runs so the next click is taken too. */
    private static void tap(Activity activity, int id) {
        // Runs the looper after the click so the view can take another click, as the Javadoc above
        // notes.
        activity.findViewById(id).performClick();
        Host.waitFor(() -> true);
    }

    private static void waitText(Activity activity, int id, String text) {
        // Waits until the view's text equals the expected value exactly.
        Host.waitFor(() -> text(activity, id).equals(text));
    }

    /** Turns the year and month wheels of the shown time picker and confirms. */
    private static void pickMonth(int year, int month) {
        // The year wheel counts from 1900 and months from zero, so 2016-06 becomes indexes 116 and
        // 5.
        pick(year - 1900, month - 1);
    }

    /** Turns the shown picker's wheels to the indexes and confirms. */
    private static void pick(int... indexes) {
        // Waits for a showing dialog that holds at least one visible wheel.
        Host.waitFor(() -> shown() != null && !wheels(shown().getWindow().getDecorView()).isEmpty());
        View root = shown().getWindow().getDecorView();
        List<WheelView> wheels = wheels(root);
        // Wheels are turned in view-tree order; any wheels beyond the given indexes keep their
        // position.
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setCurrentItem(indexes[i]);
        }
        // Fails if no "确定" view in the dialog accepted the click.
        assertTrue(click(root, "确定"));
        // Lets the confirm's effects run before the caller continues.
        Host.waitFor(() -> true);
    }

    /**
     * Depth-first, collecting visible WheelViews in tree order; a visible WheelView is added
     * without looking inside it.
     */
    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; a match whose performClick
     * returns false does not stop the search.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
