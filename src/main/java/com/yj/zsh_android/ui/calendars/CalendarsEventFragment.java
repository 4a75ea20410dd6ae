/*
 * Shows a month calendar grid above a time column of the selected day's schedules. The month
 * buttons and horizontal flings change the month offset and rebuild the CalendarAdapter. Tapping a
 * day stores the selection in the static CalendarsKey fields, saves a header parallax factor and
 * asks the presenter for that day's schedules. QueryScheduleSuccess hands the list to
 * configTaskView, which splits it into passes of overlapping items and calls addTextview to place
 * one TextView per item in fl_tv, positioned by time and column. initCalendars must run before any
 * month change, since it sets today's date fields, the scale and the gesture detector that the
 * grid's listeners use.
 */
package com.yj.zsh_android.ui.calendars;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.nineoldandroids.view.ViewHelper;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.CalendarAdapter;
import com.yj.zsh_android.base.mvp.view.BaseFragment;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.QuerySchduleBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.constant.CalendarsKey;
import com.yj.zsh_android.constant.SpecialCalendarKey;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.view.calendarsview.ScrollableLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_calendar_layout)
public class CalendarsEventFragment extends BaseFragment<QuerySchedulePresent, QueryScheduleModel> implements QueryScheduleContract.View, GestureDetector.OnGestureListener {

    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.tv_month)
    TextView topText;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout mScrollLayout;
    @BindView(R.id.rl_head)
    RelativeLayout mTopLayout;
    @BindView(R.id.img_add_new)
    ImageView img_add_new;

    @BindView(R.id.btn_prev_month)
    LinearLayout mBtnLeft;
    @BindView(R.id.btn_next_month)
    LinearLayout btn_next_month;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.include_layout)
    LinearLayout include_layout;
    @BindView(R.id.frame_lin)
    FrameLayout frame_lin;
    @BindView(R.id.fl_tv)
    FrameLayout fl_tv;

    private GestureDetector gestureDetector = null;
    private CalendarAdapter calV = null;
    /**
     * Static, so the month offset is shared by every instance of this fragment and kept when a new
     * instance is created; 0 is the current month, and the value is passed to every
     * CalendarAdapter and used in addGridView's month arithmetic.
     */
    private static int jumpMonth = 0;
    /**
     * Private and never reassigned, so it stays 0 wherever it is added to year_c.
     */
    private static int jumpYear = 0;
    /**
     * Today's year, month and day, parsed once in initCalendars; the adapter and addGridView add
     * the offsets to them.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";

    /**
     * Fraction of the scroll offset by which the header is translated; set from currentLoction,
     * selectLoction or the tapped cell's row.
     */
    private float location;
    /**
     * Factor for today's row, computed in initCalendars; selectLoction keeps the factor of the
     * last tapped day.
     */
    private float currentLoction = 1;
    private float selectLoction=1;

    /**
     * Selected day as zero-padded year-month-day text; compared with schedule start dates in
     * configTaskView and with RefreshEvent dates.
     */
    private String curSelDate;

    /**
     * Schedules not yet placed; configTaskView replaces it on every pass with the items deferred
     * from that pass.
     */
    private List<QuerySchduleBean> left;
    /**
     * Items placed side by side in the current pass; the first one is the reference item cur.
     */
    private List<QuerySchduleBean> overlapping;

    public static CalendarsEventFragment newInstance() {
        return new CalendarsEventFragment();
    }

    @Override
    protected void initView() {
        initCalendars();
        // Month buttons only shift jumpMonth and rebuild the grid; the selected day and the
        // schedule views stay as they are.
        mBtnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                jumpMonth--;
                upDateView();
            }
        });
        btn_next_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMonth++;
                upDateView();
            }
        });

        iv_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mScrollLayout.scrollTo(0, 0);
            }
        });

        img_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen without a "task" extra, unlike tapping a schedule view in
                // addTextview.
                ARouter.getInstance().build("/calendars/AddNewActivity").navigation();
            }
        });
    }

    /**
     * 更新删除日程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Reloads only when the changed schedule's date is the day on screen, since only that
        // day's views are shown.
        if (event.date != null && event.date.equals(curSelDate)) queryTaskByDate(curSelDate);
    }

    public void initCalendars() {
        Date date = new Date();
        // Unpadded pattern, so splitting on "-" yields plain numbers; curSelDate gets its padding
        // from formatDate.
        currentDate = (new SimpleDateFormat("yyyy-M-d")).format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        SpecialCalendarKey specialCalendarKey = new SpecialCalendarKey();
        boolean isLeapYear = specialCalendarKey.isLeapYear(year_c);
        int daysOfMonth = specialCalendarKey.getDaysOfMonth(isLeapYear, month_c);
        int weekOfMonth = specialCalendarKey.getWeekdayOfMonth(year_c, month_c);
        int currentmonthday = day_c;
        // weekOfMonth is used as the count of leading cells before day 1, with 7 treated as none.
        // daysOfMonth becomes the number of cells used and currentmonthday today's zero-based
        // cell: a 31-day month with offset 3 gives 34 cells, and day 10 lands in cell 12, row 1.
        if (weekOfMonth != 7) {
            daysOfMonth = daysOfMonth + weekOfMonth;
            currentmonthday = currentmonthday + weekOfMonth - 1;
        } else currentmonthday = currentmonthday - 1;

        // Up to 35 cells means five rows and a step of 0.25, otherwise six rows and 0.2. The
        // factor counts rows below today's row: cell 12 in a five-row month gives (4 - 1) * 0.25 =
        // 0.75.
        if (daysOfMonth <= 35) {
            CalendarsKey.scale = 0.25f;
            currentLoction = (4 - currentmonthday / 7) * CalendarsKey.scale;
        } else {
            CalendarsKey.scale = 0.2f;
            currentLoction = (5 - currentmonthday / 7) * CalendarsKey.scale;
        }
        location = currentLoction;

        mScrollLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {

            @Override
            public void onScroll(int currentY, int maxY) {
                // Moves the header by the chosen fraction of the scroll offset, so with 0.75 a 200
                // px scroll shifts it 150 px.
                ViewHelper.setTranslationY(mTopLayout, location * currentY);

            }
        });


        curSelDate = formatDate(String.valueOf(year_c), String.valueOf(month_c), String.valueOf(day_c));

        // This fragment receives the fling callbacks that change the month.
        gestureDetector = new GestureDetector(this);
        // Built before addTextToTopTextView, which reads the shown year and month from calV.
        calV = new CalendarAdapter(getActivity(), this.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);
        addGridView();
        gridView.setAdapter(calV);
        addTextToTopTextView(topText);

        queryTaskByDate(curSelDate);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false on down lets the GridView keep handling the touch, so item clicks still
        // fire, while the detector keeps getting later events through the touch listener.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal travel over 120 px picks the month: a leftward swipe goes forward, a
        // rightward one back; shorter flings return false and leave the touch to the grid.
        if (e1.getX() - e2.getX() > 120) {
            jumpMonth++;
            upDateView();
            return true;
        } else if (e1.getX() - e2.getX() < -120) {
            jumpMonth--;
            upDateView();
            return true;
        }
        return false;
    }

    private void upDateView() {
        addGridView();
        // A new adapter is built for each month because the offsets are only passed at
        // construction.
        calV = new CalendarAdapter(getActivity(), this.getResources(), jumpMonth, jumpYear, year_c, month_c, day_c);

        gridView.setAdapter(calV);

        addTextToTopTextView(topText);
    }

    public void addTextToTopTextView(TextView view) {
        StringBuffer textDate = new StringBuffer();
        // Shows the adapter's year and month followed by 年, 月 and a tab, in bold white.
        textDate.append(calV.getShowYear()).append("年").append(calV.getShowMonth()).append("月").append("\t");
        view.setText(textDate);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLongToken() {

    }


    private void addGridView() {
        // Back on the current month the factor resets to today's row; the check below then prefers
        // the tapped day's row when this month holds the selection. In other months the factor
        // keeps its last value.
        if (jumpMonth == 0)
            location = currentLoction;

        // Compared as strings because CalendarsKey.zYear and zMonth hold the adapter's show-year
        // and show-month texts, worked out here as the adapter does. They are empty after
        // onDestroyView.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        if ((months % 12 + 1 + "").equals(CalendarsKey.zMonth) && (months / 12 + "").equals(CalendarsKey.zYear))
            location = selectLoction;

        Log.d("location", "location == " + location + "   currentLoction == " + currentLoction);

        // Both listeners are set again on every rebuild, each replacing the previous one.
        gridView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int startPosition = calV.getStartPositon();
                int endPosition = calV.getEndPosition();

                // Six-row reading of the cell's row: cells 0–6 give 5, cells 35–41 give 0; this
                // stays as the factor when the tap is not handled below.
                int row = 5 - position / 7;

                location = (float) (row * 0.2);

                // Accepts positions from startPosition - 7 up to endPosition - 7; other taps
                // change only location.
                if (startPosition <= position + 7 && position <= endPosition - 7) {
                    // Only the text before the first dot is kept, giving the day number used for
                    // the query.
                    String scheduleDay = calV.getDateByClickItem(position).split("\\.")[0]; // 这一天的阳历
                    String scheduleYear = calV.getShowYear();
                    String scheduleMonth = calV.getShowMonth();

                    // Static fields outlive the view; addGridView compares against them to restore
                    // this row's factor when the month is shown again.
                    CalendarsKey.zYear = scheduleYear;
                    CalendarsKey.zMonth = scheduleMonth;
                    CalendarsKey.zDay = scheduleDay;

                    // Same formulas as initCalendars: position 16 in a five-row month gives (4 -
                    // 2) * 0.25 = 0.5; in a six-row month row 3 gives 0.6.
                    if (CalendarsKey.scale == 0.2f)
                        location = row * CalendarsKey.scale;
                    else
                        location = (4 - position / 7) * CalendarsKey.scale;
                    selectLoction = location;
                    // Draws the cells again after the CalendarsKey values change.
                    calV.notifyDataSetChanged();


                    // Zero-padded so it matches the date part of schedule start times in
                    // configTaskView.
                    curSelDate = formatDate(scheduleYear, scheduleMonth, scheduleDay);
                    queryTaskByDate(curSelDate);
                }
            }
        });


    }

    //转换日期格式:2017-10-9-->2017-10-09
    private String formatDate(String year, String month, String day) {
        StringBuilder data = new StringBuilder(year);
        data.append("-");
        // Only one-character parts get a leading zero; longer text is appended unchanged.
        if (month.length() == 1) {
            data.append("0").append(month);
        } else {
            data.append(month);
        }
        data.append("-");
        if (day.length() == 1) {
            data.append("0").append(day);
        } else {
            data.append(day);
        }
        return data.toString();

    }

    /**
     * 查询日程信息
     */
    private void queryTaskByDate(String date) {
        Map<String, Object> params = BasicMapParams.getParams();
        params.put("userId", SPUtils.getInstance().getString("use_id"));
        params.put("queryTime", date);
        // Without the stored login flag no request is sent, so the previous day's schedule views
        // stay on screen.
        if (SPUtils.getInstance().getBoolean("is_login"))
            mPresenter.QuerySchedule(params);
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The selection lives in static fields, so it is cleared here; otherwise a new view would
        // restore a stale row factor in addGridView.
        CalendarsKey.zYear = "";
        CalendarsKey.zMonth = "";
        CalendarsKey.zDay = "";
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(getActivity(), message);
    }


    @Override
    public void QueryScheduleSuccess(List<QuerySchduleBean> schduleBeans) {
        // Clears the previous day's views first, because configTaskView only adds views.
        fl_tv.removeAllViews();
        left = schduleBeans;
        configTaskView();
    }

    /**
     * 解析日程，并配置日程控件
     */
    private void configTaskView() {

        // Base case of the recursion; a null or empty response leaves fl_tv empty.
        if (left == null || left.isEmpty()) return;

        // Works on a copy, because left is rebuilt below to hold the items deferred to the next
        // pass.
        List<QuerySchduleBean> task = new ArrayList<>();
        task.addAll(left);
        overlapping = new ArrayList<>();
        left = new ArrayList<>();
        QuerySchduleBean cur = null;
        //找出在开始与结束时间内同重复的任务
        for (int i = 0; i < task.size(); i++) {

            QuerySchduleBean querySchduleBean = task.get(i);
            String s = querySchduleBean.getStartTime().split(" ")[0];
            String e = querySchduleBean.getEndTime().split(" ")[0];
            // A schedule spanning days is clipped to the selected day on the bean itself: starting
            // that day it ends at 24:00:00, otherwise it starts at 00:00:00 of its end date. The
            // clipped times stay on the bean for addTextview.
            if (s.compareTo(e) < 0) {
                if (this.curSelDate.equals(s))
                    querySchduleBean.setOriginEndTime(s + " 24:00:00");
                else querySchduleBean.setOriginStartTime(e + " 00:00:00");
            }

            // The first item of each pass becomes the reference cur and takes column 0.
            if (i == 0) {
                overlapping.add(querySchduleBean);
                cur = querySchduleBean;
            }
            if (i >= 1) {
                //一个任务的显示时间重复就加入当前任务，否则留在下次解析
                String start = querySchduleBean.getOriginStartTime() != null ?
                        querySchduleBean.getOriginStartTime() : querySchduleBean.getStartTime();
                String end = querySchduleBean.getOriginEndTime() != null ?
                        querySchduleBean.getOriginEndTime() : querySchduleBean.getEndTime();

                //轮询把日程分到第一层
                boolean flag1 = start.compareTo(cur.getStartTime()) >= 0 &&
                        querySchduleBean.getStartTime().compareTo(cur.getEndTime()) <= 0;
                boolean flag2 = end.compareTo(cur.getStartTime()) >= 0 &&
                        querySchduleBean.getEndTime().compareTo(cur.getEndTime()) <= 0;
                boolean flag3 = start.compareTo(cur.getStartTime()) <= 0 &&
                        end.compareTo(cur.getEndTime()) >= 0;
                // Tested against cur's raw times only: flag1 when the item starts inside cur,
                // flag2 when it ends inside, flag3 when it covers cur. On one day, A 09:00–10:00,
                // B 09:30–11:00 and C 13:00–14:00 put A and B in this pass and leave C for the
                // next.
                if (flag1 || flag2 || flag3) {
                    overlapping.add(querySchduleBean);
                } else {
                    left.add(querySchduleBean);
                }
            }
        }

        // Each item of the pass gets an equal column; with A and B above, each takes half the
        // usable width.
        for (int i = 0, length = overlapping.size(); i < length; i++) {
            addTextview(overlapping.get(i), overlapping.size(), i);
        }

        // Every pass places at least cur, so left shrinks and the recursion stops after at most as
        // many passes as items. Views from all passes share fl_tv, each pass with its own column
        // count.
        configTaskView();
    }

    /**
     * count is the number of columns in this pass, and column is this view's column index.
     */
    public void addTextview(final QuerySchduleBean querySchduleBean, int count, int column) {
        int scheduleType = querySchduleBean.getScheduleType();

        // Clipped times from configTaskView take priority for size and position; the text below
        // still shows the raw times.
        String startOrg = querySchduleBean.getOriginStartTime() == null ?
                querySchduleBean.getStartTime() :
                querySchduleBean.getOriginStartTime();

        String endOrg = querySchduleBean.getOriginEndTime() == null ?
                querySchduleBean.getEndTime() :
                querySchduleBean.getOriginEndTime();

        // Half-hour units. The height of halfHours*20 dp gives 40 dp per hour, matching getLine.
        // Example: 09:00–10:30 gives 1.5*2 = 3 units and 60 dp.
        float halfHours = end_start(startOrg, endOrg) * 2;

        // Characters 11–13 are the hour in a "yyyy-MM-dd HH:mm:ss" string; characters 14–16, used
        // for the top margin, are the minutes.
        int start = Integer.parseInt(startOrg.substring(11, 13));

        int end = Integer.parseInt(endOrg.substring(11, 13));

        String startTime = querySchduleBean.getStartTime();
        String endTime = querySchduleBean.getEndTime();
        String title = querySchduleBean.getContent();

        if (TextUtils.isEmpty(startTime)) startTime = "";
        if (TextUtils.isEmpty(endTime)) endTime = "";
        if (TextUtils.isEmpty(title)) title = "";

        final WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // Real size includes system bars on API 19 and above; the width sets the column size
        // below.
        if (Build.VERSION.SDK_INT >= 19) display.getRealSize(size);
        else display.getSize(size);
        int height = size.y;
        int width = size.x;

        TextView tv = new TextView(getActivity());

        // Type 1 shows the title on a red background; every other type shows location and content
        // on blue. Both start with the raw time range as HH:mm.
        if (1 == scheduleType) {

            SpannableStringBuilder span = new SpanUtils()
                    .append("  ")
                    .append(startTime.substring(11, 16) + "~" + endTime.substring(11, 16) + "\n  ").setFontSize(15, true).setBold()
                    .append(querySchduleBean.getTitle())
                    .create();

            tv.setBackground(getActivity().getResources().getDrawable(R.mipmap.ic_red_bg));
            tv.setTextColor(getResources().getColor(R.color.color_ff6d52));

            tv.setText(span);
        } else {

            SpannableStringBuilder span = new SpanUtils()
                    .append("  ")
                    .append(startTime.substring(11, 16) + "~" + endTime.substring(11, 16) + "\n  ").setFontSize(15, true).setBold()
                    .append(querySchduleBean.getLocation() + " \n  " + querySchduleBean.getContent())
                    .create();

            tv.setBackground(getActivity().getResources().getDrawable(R.mipmap.blue));
            tv.setTextColor(getResources().getColor(R.color.color_2491fb));

            tv.setText(span);
        }

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(fl_tv.getLayoutParams());

        // Integer division: 480 dpi gives 3 and 420 dpi gives 2. scal is always 0, so column 0
        // starts at the left edge.
        int scalingFactor = this.getActivity().getResources().getDisplayMetrics().densityDpi / 160;
        int scal = scalingFactor * 0;

        // A gutter of 50 times scalingFactor is kept and the rest split evenly: 1080 px with
        // factor 3 and two columns gives (1080 - 150) / 2 = 465 px each.
        int columnWidth = (width - scal - scalingFactor * 50) / count; //单个宽度
        // The left margin puts the view in its column; the top margin is getLine of the hour plus
        // 40 dp per hour for the minutes, so 09:30 gives 380 + 20 = 400 dp.
        lp.setMargins(scal + column * columnWidth,
                dp2px(getLine(start) + Integer.parseInt(startOrg.substring(14, 16)) * 40 / 60f), dp2px(0), 0);

        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm1 = getActivity().getWindowManager();
        wm1.getDefaultDisplay().getMetrics(metric);

        // Copies the margins into LinearLayout params, then sets the column width and the
        // half-hour height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(lp);
        params.width = columnWidth;
        params.height = dp2px(halfHours * 20);
        tv.setPadding(10, 10, 0, 0);
        tv.setLayoutParams(params);
        fl_tv.addView(tv, params);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped bean, including any clipped origin times, as the "task" extra.
                ARouter.getInstance().build("/calendars/AddNewActivity").withParcelable("task",querySchduleBean).navigation();
            }
        });

    }

    public int dp2px(float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5, truncated to 26.
        float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    /**
     * Hour difference plus the minute difference in hours: 09:15–10:45 gives 1.5 and 09:45–10:15
     * gives 0.5. Any parse failure returns 0, which gives a zero-height view. An hour of "24" from
     * a clipped end parses as 24.
     */
    public float end_start(String start, String end) {
        float a, b;
        try {
            String s = start.split(" ")[1].split(":")[0];
            String e = end.split(" ")[1].split(":")[0];
            String sm = start.split(" ")[1].split(":")[1];
            String em = end.split(" ")[1].split(":")[1];

            float a1;
            // An hour like "09" is read from its second digit; "00" gives 0.
            if (s.startsWith("0"))
                a1 = Float.parseFloat(String.valueOf(s.charAt(1)));
            else a1 = Float.parseFloat(s);
            float a2;
            if (e.startsWith("0"))
                a2 = Float.parseFloat(String.valueOf(e.charAt(1)));
            else a2 = Float.parseFloat(e);

            a = a2 - a1;
            b = (Integer.parseInt(em) - Integer.parseInt(sm)) / 60f;
        } catch (Exception e) {
            return 0;
        }
        return a + b;
    }


    public void setTextviewLenx(TextView tv, int length) {
        // Every branch caps lines at twice length, 1 giving 2 and 2 giving 4; longer text ends in
        // an ellipsis.
        if (length == 1) {
            tv.setMaxLines(2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        } else if (length == 2) {
            tv.setMaxLines(4);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            tv.setMaxLines(length * 2);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * Hour boundary in dp at 40 dp per hour, with 20 dp for hour 0.
     */
    public int getEndLine(int end) {
        return end == 0 ? 20 : end * 40;
    }

    /**
     * Top offset in dp of an hour: a 20 dp lead plus 40 dp per hour, so hour 9 gives 380; hour 0
     * gives the same 20.
     */
    public int getLine(int start) {
        return start == 0 ? 20 : 20 + start * 40;
    }
}
