/*
 * Screen for adding, editing or viewing one schedule entry, chosen by whether a task was passed in
 * and by that task's schedule type. initView sets the mode. The save button then checks the fields
 * and asks the presenter to add or modify, and the menu icon asks it to delete. Time fields are
 * filled from a picker whose minutes are snapped to 00 or 30. On any success callback the screen
 * closes and posts a RefreshEvent with the start date.
 */
package com.yj.zsh_android.ui.calendars.addnewschedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;
import com.yj.zsh_android.bean.QuerySchduleBean;
import com.yj.zsh_android.ui.calendars.RefreshEvent;
import com.yj.zsh_android.utils.MLog;
import com.yj.zsh_android.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.activity_add_new)
@Route(path = "/calendars/AddNewActivity")
public class AddNewActivity extends BaseActivity<AddNewPresent, AddNewModel> implements AddNewContract.View {

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.btn_quite)
    Button btnQuite;

    /**
     * Null when the screen opens without a "task" extra. showTask reads it to choose add mode, so
     * it has to be filled before initView runs.
     */
    @Autowired
    QuerySchduleBean task;

    /**
     * True for a new entry; it is set only in showTask and read by initView and the save button.
     */
    private boolean isAddTask;

    TimePickerView pvTime;
    @Override
    public void initView() {


        // Runs first because it sets isAddTask, which the branches below depend on.
        showTask();

        if (isAddTask) {
            getmTvTitle().setText("新增日程");
            getIvMenu().setVisibility(View.INVISIBLE);
            btnQuite.setText("完成");
        } else {
            // Type 1 entries are editable and deletable; any other type opens read-only with the
            // delete icon hidden.
            if (task.getScheduleType() == 1) {
                getmTvTitle().setText("修改日程");
                btnQuite.setText("完成");
                getIvMenu().setVisibility(View.VISIBLE);
                getIvMenu().setImageResource(R.mipmap.ic_res_del);


            } else {
                getmTvTitle().setText("查看日程");
                btnQuite.setText("完成");
                getIvMenu().setVisibility(View.GONE);
                // Read-only mode: the fields keep the values showTask copied in, with editing
                // turned off.
                edTitle.setFocusable(false);
                edAddress.setFocusable(false);
                edContent.setFocusable(false);
                tvEndTime.setClickable(false);
                tvStartTime.setClickable(false);
            }
        }


        // The listener is attached in every mode and reads task, so deleting relies on the icon
        // being visible only for a non-null task of type 1.
        getIvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除任务
                Map<String, Object> map = new HashMap<>();
                // scheduleId goes in as the bean returns it, while userId is sent as a string.
                map.put("scheduleId", task.getScheduleId());
                map.put("userId", String.valueOf(task.getUserId()));
                mPresenter.deleteSchedule(map);
            }
        });
    }

    /**
     * Hides the soft keyboard using edContent's window token; the token belongs to the window, not
     * to that field alone.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(edContent.getWindowToken(), 0);
        }
    }

    /**
     * Decides add versus edit by whether task is null and, when editing, copies the task's fields
     * into the form.
     */
    private void showTask() {
        if (task == null) {
            //添加任务
            isAddTask = true;
        } else {
            //修改任务
            isAddTask = false;
            edTitle.setText(task.getTitle());
            edAddress.setText(task.getLocation());
            edContent.setText(task.getContent());
            tvStartTime.setText(task.getStartTime());
            tvEndTime.setText(task.getEndTime());
        }

    }


    @OnClick({R.id.ed_title, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_quite})
    public void onViewClicked(View view) {
        // The start and end time cases differ only by the type passed to initTimePicker: 1 writes
        // tvStartTime and 2 writes tvEndTime.
        switch (view.getId()) {
            case R.id.ed_title:
                break;

            case R.id.tv_start_time:
                initTimePicker(1);
                break;

            case R.id.tv_end_time:
                initTimePicker(2);
                break;

            case R.id.btn_quite:
                // Values are trimmed, so whitespace-only input counts as empty in the checks
                // below.
                String title = edTitle.getText().toString().trim();
                String address = edAddress.getText().toString().trim();
                String startTime = tvStartTime.getText().toString().trim();
                String endTime = tvEndTime.getText().toString().trim();
                String content = edContent.getText().toString().trim();

                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast(this, "标题不能为空");
                    return;
                }
                // "选择时间" is the same text the picker uses as its title; a field showing it is
                // treated the same as an empty one.
                if (TextUtils.isEmpty(startTime) || "选择时间".equals(startTime)) {
                    ToastUtil.showToast(this, "开始时间不能为空");
                    return;
                }
                if (TextUtils.isEmpty(endTime) || "选择时间".equals(endTime)) {
                    ToastUtil.showToast(this, "结束时间不能为空");
                    return;
                }
                // Plain string comparison works because picker times use the fixed-width
                // "yyyy-MM-dd HH:mm" format, so "… 09:30" sorts before "… 10:00". Equal times are
                // rejected as well.
                if (startTime.compareTo(endTime) >= 0) {
                    ToastUtil.showToast(this, "开始时间不能大于或等于结束时间");
                    return;
                }

                if (isAddTask) {
                    //添加任务
                    submit(title, address, startTime, endTime, content);
                } else {
                    //修改任务

                    editTask(title, address, startTime, endTime, content);
                }

                break;
        }
    }

    /**
     * Only type 1 entries are sent for modification, with both ids taken from task. Any other type
     * just closes the screen, matching the read-only view.
     */
    private void editTask(String title, String address, String startTime, String endTime, String
            content) {
        if (task.getScheduleType() == 1) {

            AddNewScheduleReqBean req = new AddNewScheduleReqBean();
            req.setTitle(title);
            req.setContent(content);
            req.setStartTime(startTime);
            req.setEndTime(endTime);
            req.setLocation(address);
            req.setUserId(String.valueOf(task.getUserId()));
            req.setScheduleId(String.valueOf(task.getScheduleId()));

            mPresenter.modifySchedule(req);
        } else {
            finish();
        }


    }

    /**
     * New entries take the user id from the "use_id" preference instead of from a task, and carry
     * no schedule id.
     */
    public void submit(String
                               title, String address, String startTime, String endTime, String content) {
        AddNewScheduleReqBean req = new AddNewScheduleReqBean();
        req.setTitle(title);
        req.setContent(content);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        req.setLocation(address);
        req.setUserId(SPUtils.getInstance().getString("use_id"));

        mPresenter.addNewSchedule(req);

    }




    /**
     * 初始化时间选择器 时间选择器
     */
    public void initTimePicker(final int type) {//初始化时间对话框
        hideKeyboard();//确保时间选择器弹窗显示时键盘隐藏
        // selectedDate opens the picker at the current time. startDate and endDate bound the
        // wheels; months are zero-based, so 0 and 11 mean the first and last month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(2040, 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // getTime formats to "yyyy-MM-dd HH:mm", so the last two characters are the
                // minutes.
                String time = getTime(date);
                if (StringUtils.isEmpty(time)) return;
                //判断分钟是否为"00"，否则按"30"处理
                if ("00".equals(time.substring(time.length() - 2, time.length()))) {
                    //时间结尾是00
                    if (type == 1) {
                        tvStartTime.setText(time);
                    } else {
                        tvEndTime.setText(time);

                    }
                } else {
                    // Any other minute is replaced by 30, so 09:15 and 09:45 both become 09:30 and
                    // picker-set times end in 00 or 30.
                    if (type == 1) {
                        tvStartTime.setText(time.substring(0, time.length() - 2) + "30");
                    } else {
                        tvEndTime.setText(time.substring(0, time.length() - 2) + "30");
                    }
                }


            }
        }).setType(true, true, true, true, true, false)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setIsVisible00Or30(true)
                .setCancelColor(getResources().getColor(R.color.color_666666))//取消按钮文字颜色
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(false)
                .isCyclic(false)//是否循环滚动
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Each tap builds a new picker and replaces pvTime, so the settings above apply on every
        // opening.
        pvTime.show();
    }

    /**
     * Minute precision only; seconds are dropped from the text.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void ToastErrorMessage(String message) {

    }

    @Override
    public void onLongToken() {

    }


    /**
     * Returns the part before the first space, such as "yyyy-MM-dd" from a picker time. Text
     * without a space comes back whole, and an exception yields an empty string.
     */
    private String getStartDate() {
        try {
            String s = tvStartTime.getText().toString().trim().split(" ")[0];
            MLog.i("AddNewActivity",s);
            return s;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * finish() only schedules the close, so the views can still be read when the event's date is
     * taken next.
     */
    private void postEvent() {
        finish();
        EventBus.getDefault().post(new RefreshEvent(getStartDate()));
    }

    /**
     * All three success callbacks end the same way: close the screen and post a RefreshEvent.
     */
    @Override
    public void addNewScheduleSuccess() {
        postEvent();

    }

    @Override
    public void deleteScheduleSuccess() {
        postEvent();

    }

    @Override
    public void modifyScheduleSuccess() {
        postEvent();

    }
}
