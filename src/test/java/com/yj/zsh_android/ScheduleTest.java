/*
 * Drives the schedule tab of MainActivity under Robolectric against the Host harness. Each test
 * resets Host, usually logs in, seeds schedules straight through the Retrofit request service,
 * then opens the tab and checks the month title, the day grid and the time line of the chosen day.
 * Adding, modifying and deleting go through AddNewActivity, followed with Host.next, whose time
 * picker is turned by synthetic touch drags on its wheels. Asynchronous results are awaited with
 * Host.waitFor on a condition. The main and calendar fields are set by openCalendar, which must
 * run before schedules, box or openSchedule read them.
 */
package com.yj.zsh_android;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;
import com.yj.zsh_android.bean.QuerySchduleBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.host.Host;
import com.yj.zsh_android.ui.calendars.addnewschedule.AddNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The schedule tab: the month calendar with the day's schedules, and adding, modifying and
 * deleting a schedule.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * Formatted once from the clock when the class loads; schedule times are built by appending "
     * HH:mm" to it, and the add page shows picked times on this same date.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Null until openCalendar runs, so tearDown destroys the activity only in tests that opened
     * it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the fragment tagged "日程"; every lookup in schedules, box and openSchedule
     * starts here.
     */
    private View calendar;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset Host and logs in with its own phone number, so schedules
        // seeded by one test do not show in another.
        Host.reset();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void calendarShowsTodayAndTheSchedulesOfTheChosenDay() {
        Host.loginAs("13900000501");
        Calendar now = Calendar.getInstance();
        // other is 15, or 16 when today is the 15th, so the second tapped day never equals today
        // and its time line must differ.
        int day = now.get(Calendar.DAY_OF_MONTH), other = day == 15 ? 16 : 15;
        Calendar next = Calendar.getInstance();
        // The day is set to 1 before a month is added, so next is the first of the following month
        // whatever today's day is.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        // Days are appended to these prefixes unpadded; 15, 16 and 20 all have two digits, so the
        // results are valid yyyy-MM-dd dates.
        String month = new SimpleDateFormat("yyyy-MM-").format(now.getTime());
        String nextMonth = new SimpleDateFormat("yyyy-MM-").format(next.getTime());
        // Two schedules today, one on day other and one on the 20th of next month, so each tapped
        // day has exactly one known title to wait for.
        add("今天的课", TODAY + " 09:00", TODAY + " 10:00");
        add("午间的课", TODAY + " 11:30", TODAY + " 12:00");
        add("月中的课", month + other + " 14:00", month + other + " 15:30");
        add("下月的课", nextMonth + "20 08:00", nextMonth + "20 09:00");

        openCalendar();
        TextView title = calendar.findViewById(R.id.tv_month);
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月\t", title.getText().toString());
        GridView grid = calendar.findViewById(R.id.gridview);
        // The grid's items are day strings, and day d sits at leading + d - 1: a month starting on
        // a Wednesday has 3 leading cells, so day 1 is item 3.
        assertEquals(String.valueOf(day), grid.getAdapter().getItem(leading(now) + day - 1));
        waitForSchedules("今天的课");
        assertTrue(schedules().contains("09:00~10:00"));
        // on the time line an hour is one label row: 11:30~12:00 starts 2.5 rows below 09:00
        // and is half a row tall
        ViewGroup hours = calendar.findViewById(R.id.include_layout);
        float row = hours.getChildAt(0).getLayoutParams().height;
        ViewGroup.MarginLayoutParams nine = box("今天的课"), half = box("午间的课");
        // The 1-pixel tolerance absorbs rounding of row heights to whole pixels.
        assertEquals(row, nine.height, 1);
        assertEquals(row / 2, half.height, 1);
        assertEquals(row * 2.5f, half.topMargin - nine.topMargin, 1);

        // The item click needs no view, only the grid position of day other.
        grid.performItemClick(null, leading(now) + other - 1, 0);
        waitForSchedules("月中的课");
        assertFalse(schedules().contains("今天的课"));

        // A 400-pixel leftward fling moves to the next month; the rightward fling below returns to
        // the current one.
        fling(grid, -400);
        assertEquals(next.get(Calendar.YEAR) + "年" + (next.get(Calendar.MONTH) + 1) + "月\t", title.getText().toString());
        // leading(next) is used because the next month can start on another weekday.
        grid.performItemClick(null, leading(next) + 20 - 1, 0);
        waitForSchedules("下月的课");

        fling(grid, 400);
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月\t", title.getText().toString());
    }

    @Test
    public void loggedOutTheCalendarQueriesNothing() {
        openCalendar();
        GridView grid = calendar.findViewById(R.id.gridview);
        // leading + 14 is the cell of day 15.
        grid.performItemClick(null, leading(Calendar.getInstance()) + 14, 0);
        // Right after the tap the loading view is still GONE.
        assertEquals(View.GONE, calendar.findViewById(R.id.base_loading).getVisibility());
        Host.waitFor(() -> true);
        // With no login the time line stays empty even after pending work runs.
        assertEquals("", schedules());
    }

    @Test
    public void addedScheduleAppearsOnTheCalendar() {
        Host.loginAs("13900000502");
        openCalendar();
        calendar.findViewById(R.id.img_add_new).performClick();
        AddNewActivity page = Host.next(AddNewActivity.class);
        assertEquals("新增日程", page.getmTvTitle().getText().toString());
        text(page, R.id.ed_title).setText("数学辅导");
        text(page, R.id.ed_address).setText("一号教室");
        text(page, R.id.ed_content).setText("函数");
        // Hour wheel index equals the hour and minute index 1 means 30, so this yields 09:30 on
        // today's date.
        pick(text(page, R.id.tv_start_time), 9, 1);
        pick(text(page, R.id.tv_end_time), 11, 0);
        assertEquals(TODAY + " 09:30", text(page, R.id.tv_start_time).getText().toString());
        assertEquals(TODAY + " 11:00", text(page, R.id.tv_end_time).getText().toString());

        text(page, R.id.btn_quite).performClick();
        Host.waitFor(page::isFinishing);
        waitForSchedules("09:30~11:00");
        assertTrue(schedules().contains("数学辅导"));
        Map<String, Object> query = BasicMapParams.getParams();
        query.put("queryTime", TODAY);
        // Only one schedule exists for this account today, so the first item of the day's query is
        // the one just added.
        QuerySchduleBean saved = RetrofitManager.getInstance().getRequestService().QuerySchedule(query).blockingFirst().data.get(0);
        // Location and content do not appear on the time line, so they are checked on the stored
        // schedule.
        assertEquals("一号教室|函数", saved.getLocation() + "|" + saved.getContent());
    }

    @Test
    public void addRefusesAnEmptyTitleOrTimeAndAStartNotBeforeTheEnd() {
        Host.loginAs("13900000503");
        // Built directly, without an intent from the calendar, so the page is in add mode.
        AddNewActivity page = Robolectric.buildActivity(AddNewActivity.class).setup().get();
        // Each submit shows the toast of the first rule still broken, in this order: title, start
        // time, end time, start before end.
        submit(page);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        text(page, R.id.ed_title).setText("语文");
        submit(page);
        assertEquals("开始时间不能为空", ShadowToast.getTextOfLatestToast());

        pick(text(page, R.id.tv_start_time), 10, 0);
        submit(page);
        assertEquals("结束时间不能为空", ShadowToast.getTextOfLatestToast());

        // An end equal to the start (10:00) and an end before it (09:00) are both refused.
        for (int hour : new int[]{10, 9}) {
            pick(text(page, R.id.tv_end_time), hour, 0);
            submit(page);
            assertEquals("开始时间不能大于或等于结束时间", ShadowToast.getTextOfLatestToast());
        }
        Host.waitFor(() -> true);
        // No submit was accepted, so the page has not finished.
        assertFalse(page.isFinishing());
    }

    @Test
    public void scheduleOpenedFromTheCalendarIsModified() {
        Host.loginAs("13900000504");
        add("英语", TODAY + " 08:00", TODAY + " 09:00");
        openCalendar();
        AddNewActivity page = openSchedule("英语");
        assertEquals("修改日程", page.getmTvTitle().getText().toString());
        // The page of an existing schedule shows its start with seconds, unlike the picker's
        // HH:mm.
        assertEquals(TODAY + " 08:00:00", text(page, R.id.tv_start_time).getText().toString());

        text(page, R.id.ed_title).setText("英语口语");
        // Only the end moves, to 10:00, so the time line must read 08:00~10:00.
        pick(text(page, R.id.tv_end_time), 10, 0);
        text(page, R.id.btn_quite).performClick();
        Host.waitFor(page::isFinishing);
        waitForSchedules("08:00~10:00");
        assertTrue(schedules().contains("英语口语"));
    }

    @Test
    public void deletedScheduleIsGoneFromTheCalendar() {
        Host.loginAs("13900000505");
        add("物理", TODAY + " 13:00", TODAY + " 14:00");
        openCalendar();
        AddNewActivity page = openSchedule("物理");
        // The menu icon is visible on an opened schedule; tapping it removes the schedule and
        // finishes the page.
        assertEquals(View.VISIBLE, page.getIvMenu().getVisibility());

        page.getIvMenu().performClick();
        Host.waitFor(page::isFinishing);
        Host.waitFor(() -> schedules().isEmpty());
    }

    /**
     * Seeds a schedule on the server for the logged-in account without the UI; start and end use
     * the yyyy-MM-dd HH:mm form.
     */
    private static void add(String title, String start, String end) {
        AddNewScheduleReqBean req = new AddNewScheduleReqBean();
        req.setTitle(title);
        req.setStartTime(start);
        req.setEndTime(end);
        assertEquals(200, RetrofitManager.getInstance().getRequestService().addNewSchedule(req).blockingFirst().code);
    }

    /** MainActivity with its schedule tab tapped. */
    private void openCalendar() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup bar = main.get().findViewById(R.id.ll_main_bottom_bar);
        // Child 1 of the bottom bar is the schedule tab.
        bar.getChildAt(1).performClick();
        Host.waitFor(() -> true);
        calendar = main.get().getSupportFragmentManager().findFragmentByTag("日程").getView();
        assertTrue(calendar.isShown());
    }

    /** Taps the schedule on the time line and follows to the page that opens. */
    private AddNewActivity openSchedule(String title) {
        waitForSchedules(title);
        ViewGroup line = calendar.findViewById(R.id.fl_tv);
        // Taps the first box of the time line; each caller seeds a single schedule for the day, so
        // it is the wanted one.
        line.getChildAt(0).performClick();
        return Host.next(AddNewActivity.class);
    }

    /** Taps 完成 and lets the button's debounce end. */
    private static void submit(AddNewActivity page) {
        text(page, R.id.btn_quite).performClick();
        Host.waitFor(() -> true);
    }

    private static TextView text(AddNewActivity page, int id) {
        return page.findViewById(id);
    }

    private String schedules() {
        // All texts under the time line joined with "|", so a contains check matches any box's
        // text; an empty line gives "".
        return String.join("|", Host.texts(calendar.findViewById(R.id.fl_tv)));
    }

    /** Where the time line places the schedule showing the text. */
    private ViewGroup.MarginLayoutParams box(String text) {
        ViewGroup line = calendar.findViewById(R.id.fl_tv);
        for (int i = 0; i < line.getChildCount(); i++) {
            // The first child whose text contains the given text wins; each child is read as a
            // TextView.
            if (((TextView) line.getChildAt(i)).getText().toString().contains(text)) {
                return (ViewGroup.MarginLayoutParams) line.getChildAt(i).getLayoutParams();
            }
        }
        throw new AssertionError("no schedule " + text);
    }

    private void waitForSchedules(String text) {
        Host.waitFor(() -> schedules().contains(text));
    }

    /** Grid cells before the first day of the date's month. */
    private static int leading(Calendar date) {
        Calendar first = (Calendar) date.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so the count assumes a Sunday-first grid: 0 when the month
        // starts on a Sunday, 6 on a Saturday.
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** A quick horizontal swipe over the view by dx pixels. */
    private static void fling(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // The stroke is centred on x = 500: for dx = -400 it runs from 700 to 300 within 20 ms,
        // fast enough to be a fling.
        float x = 500 - dx / 2, y = 100;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        Host.waitFor(() -> true);
    }

    /** Opens the label's time picker, turns the hour and minute wheels (minute 0: 00, 1: 30) and confirms. */
    private static void pick(TextView label, int hour, int halfHours) {
        label.performClick();
        Host.waitFor(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<WheelView> wheels = new ArrayList<>();
        View submit = null;
        for (View v : views) {
            if (v instanceof WheelView) {
                wheels.add((WheelView) v);
            } else if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                submit = v;
            }
        }
        // The fourth and fifth WheelView in depth-first order are turned as hour and minute.
        turn(wheels.get(3), hour);
        turn(wheels.get(4), halfHours);
        // submit stays null, and this throws, when no "确定" view is found.
        submit.performClick();
        Host.waitFor(() -> !dialog.isShowing());
    }

    /** Drags the wheel to its first item, then up by the given number of items. */
    private static void turn(WheelView wheel, int items) {
        // The wheel height is split into five visible items.
        float itemHeight = wheel.getHeight() / 5f;
        assertTrue("wheel not laid out", itemHeight > 0);
        // A huge downward drag first pins the wheel at item 0 whatever it showed, so the upward
        // drag of items × itemHeight lands on index items, e.g. 9 items of 60 px is a 540 px drag.
        drag(wheel, 100_000);
        drag(wheel, -items * itemHeight);
        assertEquals(items, wheel.getCurrentItem());
    }

    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Drags from the view's centre, with 100 ms between the events.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Pre-order: each parent is listed before its children, which sets the wheel order used in
     * pick.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
