/*
 * Lets a teacher enter up to three graduated schools, each with an education level, start and end
 * month, school name and major, and submit them in one request. initView fills the list with three
 * empty rows and asks the presenter for saved data, which replaces the rows when it arrives.
 * Pickers and text-change callbacks write straight into the row objects in teacherSchoolBeans. The
 * menu button validates the rows, converts their months to full dates and sends the complete rows;
 * on success a college flag is saved and the screen closes.
 */
package com.yj.zsh_android.ui.person.person_info.information.graduated_school;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.TeachSchoolAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.TeacherSchoolBean;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * description：学校信息
 */
@Route(path = "/graduated_school/GraduatedSchoolActivity")
@Layout(R.layout.activity_graduated_school_layout)
public class GraduatedSchoolActivity extends BaseActivity<GraduatedSchoolPresent, GraduatedSchoolModel> implements GraduatedSchoolContract.View, BaseQuickAdapter.OnItemChildClickListener, TeachSchoolAdapter.OnTextChangeListener {

    @BindView(R.id.school_rv)
    RecyclerView schoolRv;




    /**
     * Both time pickers and the options picker are built lazily on first use and reused
     * afterwards, so their listeners read currentPosition at selection time rather than a captured
     * row index.
     */
    private TimePickerView mTimePickerStart;
    private TimePickerView mTimePickerEnd;
    private OptionsPickerView mPvOptions;

    private List<String> monthList, yearList;
    /**
     * Backing list shared with teachSchoolAdapter; rows are edited in place, so the adapter's
     * views and the submitted data come from the same objects.
     */
    private List<TeacherSchoolBean.ListBean> teacherSchoolBeans;
    private TeachSchoolAdapter teachSchoolAdapter;
    /**
     * True when the server returned at least one saved school; when false, the first row is
     * treated as required on completion.
     */
    private boolean hasData;//是否有数据
    /**
     * Row index of the last tapped child view, read later by the picker listeners.
     */
    private int currentPosition;//当前点击的条目

    @Override
    public void initView() {
        // The toolbar's menu text acts as the finish button; its click runs completeSchoolClick.
        getTvMenu().setText("完成");
        getTvMenu().setVisibility(View.VISIBLE);
        getmTvTitle().setText("毕业院校");

        monthList = TimeUtils.getAllMonthList();

        yearList = TimeUtils.getAllYearList();


        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeSchoolClick();
            }
        });

        // The adapter gets three empty rows before the request is sent, so the form is usable
        // before the saved data arrives.
        addData();

        mPresenter.getSchoolListData();
    }

    /**
     * 添加默认数据，让页面中现实三条的添加框
     */
    private void addData() {
        // Three placeholder rows give the form three entries; getSchoolListDataSuccess keeps this
        // count by padding.
        teacherSchoolBeans = new ArrayList<>();
        teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
        teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
        teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        schoolRv.setLayoutManager(linearLayoutManager);
        teachSchoolAdapter = new TeachSchoolAdapter(teacherSchoolBeans);
        // bindToRecyclerView lets the adapter find row views by position, which the picker
        // listeners need through getViewByPosition.
        teachSchoolAdapter.bindToRecyclerView(schoolRv);
        teachSchoolAdapter.setOnItemChildClickListener(this);
        teachSchoolAdapter.setOnTextChangeListener(this);
        schoolRv.setAdapter(teachSchoolAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimePickerStart != null) {
            mTimePickerStart.dismiss();
        }
        if (mTimePickerEnd != null) {
            mTimePickerEnd.dismiss();
        }
    }


    /**
     * 获取数据成功
     *
     * @param listBeans
     */
    @Override
    public void getSchoolListDataSuccess(List<TeacherSchoolBean.ListBean> listBeans) {
        // An empty result leaves the three placeholder rows untouched.
        if (listBeans.size() > 0) {
            teacherSchoolBeans.clear();

            // Saved rows are padded with empty rows up to three; for example two saved schools
            // become rows 0 and 1, with one blank row 2.
            if (listBeans.size() == 1) {
                teacherSchoolBeans.addAll(listBeans);
                teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
                teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
            } else if (listBeans.size() == 2) {
                teacherSchoolBeans.addAll(listBeans);
                teacherSchoolBeans.add(new TeacherSchoolBean.ListBean());
            } else if (listBeans.size() == 3) {
                teacherSchoolBeans.addAll(listBeans);
            }
        }
        // hasData comes from the raw result size, so it stays false for an empty result and the
        // first row becomes required on submit.
        hasData = listBeans.size() > 0;
        // A full refresh is used because the list may have been cleared and refilled with
        // different row objects.
        teachSchoolAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAddSchoolDataSuccess() {
        //标记已完善大学情况
        PersonSpUtil.saveHasCollege(1);
        finish();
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
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        // Stored before any picker opens because the shared picker listeners use it to know which
        // row to update.
        currentPosition = position;
        switch (view.getId()) {
            case R.id.tv_chose_education:
                //选择学历
                final List<String> strings = new ArrayList<>();
                strings.add("专科");
                strings.add("本科");
                strings.add("硕士");
                strings.add("博士");
                // Built once; later taps only show it again, so the list given to setNPicker and
                // captured by the listener is the one from the first tap.
                if (mPvOptions == null) {
                    mPvOptions = new OptionsPickerView.Builder(this,
                            new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    teacherSchoolBeans.get(currentPosition).educationBackgroud = strings.get(options1);

                                    // If the row is off screen, getViewByPosition yields null and
                                    // only the data object is updated.
                                    final TextView tvContent = (TextView) adapter.getViewByPosition(currentPosition, R.id.tv_chose_education);
                                    if (tvContent != null) {
                                        tvContent.setText(strings.get(options1));
                                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                    }
                                }
                            })
                            .setTitleText("请选择学历")
                            .setCancelColor(getResources().getColor(R.color.color_666666))
                            .build();
                    mPvOptions.setNPicker(strings, null, null);
                    mPvOptions.setKeyBackCancelable(false);
                }
                mPvOptions.show(false);
                break;
            case R.id.tv_start_time:
                if (mTimePickerStart == null) {
                    Calendar calendar = Calendar.getInstance();
                    mTimePickerStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            TextView textView = (TextView) adapter.getViewByPosition(currentPosition, R.id.tv_start_time);
                            // setType enables only the year and month fields, and the value is
                            // stored as text in the yyyy-MM pattern.
                            String startTime = TimeUtils.dateToString(date, "yyyy-MM");
                            textView.setText(startTime);
                            teacherSchoolBeans.get(currentPosition).startTime = startTime;
                            textView.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    }).setType(true, true, false, false, false, false)
                            .setTitleText("请选择开始时间")
                            .setCancelColor(getResources().getColor(R.color.color_666666))
                            .setLabel("年", "月", "日", null, null, null)
                            .setDate(calendar)
                            .build();
                }
                mTimePickerStart.show();
                // The soft keyboard is hidden so it does not cover the picker when a text field
                // had focus.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_end_time:
                if (mTimePickerEnd == null) {
                    Calendar calendar = Calendar.getInstance();
                    mTimePickerEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            TextView textView = (TextView) adapter.getViewByPosition(currentPosition, R.id.tv_end_time);
                            String endTime = TimeUtils.dateToString(date, "yyyy-MM");
                            textView.setText(endTime);
                            teacherSchoolBeans.get(currentPosition).endTime = endTime;
                            textView.setTextColor(getResources().getColor(R.color.color_666666));
                        }
                    }).setType(true, true, false, false, false, false)
                            .setTitleText("请选择结束时间")
                            .setCancelColor(getResources().getColor(R.color.color_666666))
                            .setLabel("年", "月", "日", null, null, null)
                            .setDate(calendar)
                            .build();
                }
                mTimePickerEnd.show();
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * 点击完成
     */
    private void completeSchoolClick() {
        // With no saved schools, row 0 is marked required, so at least one complete entry must be
        // submitted.
        if (!hasData) {
            //第一次添加
            teacherSchoolBeans.get(0).isMandatory = 1;
        }
        // Only complete rows go into submitData; blank optional rows are left out of the request.
        List<TeacherSchoolBean.ListBean> submitData = new ArrayList<>();
        for (TeacherSchoolBean.ListBean b : teacherSchoolBeans) {
            if (b.isMandatory == 1) {
                //必须完善
                if (TextUtils.isEmpty(b.endTime) || TextUtils.isEmpty(b.startTime) || TextUtils.isEmpty(b.collegeName) || TextUtils.isEmpty(b.majorName) || TextUtils.isEmpty(b.educationBackgroud)) {
                    // Any incomplete row stops the whole submission with a toast before anything
                    // is sent.
                    ToastUtil.showToast(this, "请完善信息");
                    return;
                } else {
                    submitData.add(b);
                }
            } else {
                //非必填项，填写了任一项则需填写完整
                if (!TextUtils.isEmpty(b.endTime) || !TextUtils.isEmpty(b.startTime) || !TextUtils.isEmpty(b.collegeName) || !TextUtils.isEmpty(b.majorName) || !TextUtils.isEmpty(b.educationBackgroud)) {
                    //如果为空，则不提交

                    if (TextUtils.isEmpty(b.endTime) || TextUtils.isEmpty(b.startTime) || TextUtils.isEmpty(b.collegeName) || TextUtils.isEmpty(b.majorName) || TextUtils.isEmpty(b.educationBackgroud)) {
                        ToastUtil.showToast(this, "请完善信息");
                        return;
                    } else {
                        submitData.add(b);
                    }

                }
            }
            // Every row in the list gets the user id stored in SPUtils under "use_id", parsed as
            // an int.
            b.setUserId(Integer.parseInt(SPUtils.getInstance().getString("use_id")));
            //转换成yyyy-MM-dd
            b.startTime = timeChange(b.startTime);
            // Times are rewritten in the row objects themselves: an empty month stays empty, and a
            // yyyy-MM value is reformatted with the yyyy-MM-dd pattern.
            b.endTime = timeChange(b.endTime);
        }
        mPresenter.AddSchoolData(submitData);

    }

    /**
     * 时间转换
     *
     * @param time
     * @return
     */
    private String timeChange(String time) {
        // Empty input and unparseable input both yield an empty string; the parse error is only
        // printed.
        if (!TextUtils.isEmpty(time)) {
            try {
                Date d = TimeUtils.stringToDate(time, "yyyy-MM");
                return TimeUtils.dateToString(d, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * General form of the conversion above with caller-chosen input and output patterns, returning
     * an empty string on empty or unparseable input.
     */
    private String timeChange(String time, String simpleDateFormat, String date_format) {
        if (!TextUtils.isEmpty(time)) {
            try {
                Date d = TimeUtils.stringToDate(time, simpleDateFormat);
                return TimeUtils.dateToString(d, date_format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    @Override
    public void onTextChange(EditText et, String s, int position) {
        // The adapter reports each edit with its EditText and row index; only the school-name and
        // major fields are stored, and other ids are ignored.
        if (et.getId() == R.id.et_school_name) {
            //学校名称
            teacherSchoolBeans.get(position).collegeName = s;
        }
        if (et.getId() == R.id.et_profession) {
            //专业名称
            teacherSchoolBeans.get(position).majorName = s;
        }

    }
}
