/*
 * Edits up to three teaching-experience entries shown as RecyclerView rows and submits them when
 * the menu item is tapped. initView builds the adapter with three blank rows and then asks the
 * presenter for stored entries. getExperienceSuccess replaces the blanks with server rows and pads
 * back to three. Text edits and picker choices write straight into the adapter's ListBean objects,
 * so the adapter data list is the state that saveTeachExperience later validates, converts and
 * sends. On a successful save a has-experience flag is stored and the screen closes.
 */
package com.yj.zsh_android.ui.person.person_info.information.teach_experience;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.ExperienceAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.ExperienceBean;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Layout(R.layout.activity_teach_experience_layout)
@Route(path = "/teach_experience/TeachExperienceActivity")
public class TeachExperienceActivity extends BaseActivity<TeachExperiencePresent, TeachExperienceModel> implements TeachExperienceContract.View, ExperienceAdapter.OnTextChangeListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.experience_rv)
    RecyclerView experienceRv;
    /**
     * Its getData() list is the shared state read and written by every handler below.
     */
    private ExperienceAdapter mExperienceAdapter;
    /**
     * Created lazily on the first tap and reused afterwards; one instance serves every row, which
     * is why the target row is kept in mPickerPosition rather than captured.
     */
    private TimePickerView mTimePickerStart;
    private TimePickerView mTimePickerEnd;
    private List<String> monthList;
    private List<String> yearList;
    private boolean hasData;
    //当前正在选择时间的条目位置，时间选择器复用时使用
    private int mPickerPosition;

    @Override
    public void initView() {
        getTvMenu().setText("完成");
        getTvMenu().setVisibility(View.VISIBLE);
        getmTvTitle().setText("教学经历");
        monthList = TimeUtils.getAllMonthList();
        yearList = TimeUtils.getAllYearList();
        getTvMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTeachExperience();
            }
        });

        // The adapter must exist before the request is sent, because getExperienceSuccess reads
        // and refills mExperienceAdapter.getData().
        addData();
        mPresenter.getExperienceList();
    }

    /**
     * Seeds three empty rows so the form has slots to fill even when the server returns no
     * entries.
     */
    private void addData() {
        List<ExperienceBean.ListBean> experienceBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ExperienceBean.ListBean experienceBean = new ExperienceBean.ListBean();
            experienceBeans.add(experienceBean);
        }
        mExperienceAdapter = new ExperienceAdapter(experienceBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        experienceRv.setLayoutManager(linearLayoutManager);
        experienceRv.setAdapter(mExperienceAdapter);
        // Binding the adapter to the RecyclerView is what lets getViewByPosition find row views
        // later when a picked date is shown.
        mExperienceAdapter.bindToRecyclerView(experienceRv);
        mExperienceAdapter.setOnTextChangeListener(this);
        mExperienceAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Called by the adapter as the user types; the text is copied into the bean at position
     * according to which field fired, so nothing is read back from the views on save. Views with
     * other ids are ignored.
     */
    @Override
    public void onTextChange(EditText view, String text, int position) {
        ExperienceBean.ListBean experienceBean = mExperienceAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.et_experience_content:
                experienceBean.setExperienceContent(text);
                break;
            case R.id.tv_headline:
                experienceBean.setTitle(text);
                break;
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // Stored in a field because the picker and its listener are built only once; the
                // listener reads this field to know which row the chosen date belongs to.
                mPickerPosition = position;
                if (mTimePickerStart == null) {
                    Calendar calendar = Calendar.getInstance();//时间选择器 ，自定义时间选择器对话框
                    mTimePickerStart = new TimePickerView.Builder(TeachExperienceActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // Keeps only year and month, matching the picker type that shows just
                            // those two columns; a pick in May 2019 gives 2019-05.
                            String time = TimeUtils.dateToString(date, "yyyy-MM");
                            mExperienceAdapter.getData().get(mPickerPosition).setStartTime(time);
                            // The row view is null when that row is not laid out, for example
                            // scrolled away; the bean has already been updated either way.
                            TextView viewByPosition = (TextView) adapter.getViewByPosition(mPickerPosition, R.id.tv_start_time);
                            if (viewByPosition != null) {
                                viewByPosition.setText(time);
                                viewByPosition.setTextColor(getResources().getColor(R.color.color_666666));
                            }
                        }
                    }).setType(true, true, false, false, false, false)
                            .setTitleText("请选择开始时间")
                            .setCancelColor(getResources().getColor(R.color.color_666666)).setLabel("年", "月", null, null, null, null)
                            .setDate(calendar).build();
                }
                mTimePickerStart.show();

                // Closes the keyboard that may still be open from editing a text field in a row.
                KeyboardUtils.hideSoftInput(TeachExperienceActivity.this);
                break;
            case R.id.tv_end_time:
                mPickerPosition = position;
                if (mTimePickerEnd == null) {
                    Calendar calendar = Calendar.getInstance();//时间选择器 ，自定义时间选择器对话框
                    mTimePickerEnd = new TimePickerView.Builder(TeachExperienceActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String time = TimeUtils.dateToString(date, "yyyy-MM");
                            // Same flow as the start picker, but writes endTime and the end-time
                            // view.
                            mExperienceAdapter.getData().get(mPickerPosition).setEndTime(time);
                            TextView viewByPosition = (TextView) adapter.getViewByPosition(mPickerPosition, R.id.tv_end_time);
                            if (viewByPosition != null) {
                                viewByPosition.setText(time);
                                viewByPosition.setTextColor(getResources().getColor(R.color.color_666666));
                            }
                        }
                    }).setType(true, true, false, false, false, false)
                            .setTitleText("请选择结束时间")
                            .setCancelColor(getResources().getColor(R.color.color_666666)).setLabel("年", "月", null, null, null, null)
                            .setDate(calendar).build();
                }
                mTimePickerEnd.show();

                KeyboardUtils.hideSoftInput(TeachExperienceActivity.this);
                break;

        }
    }

    @Override
    public void addOrUpdateExperienceSuccess() {
        PersonSpUtil.saveHasTeachExperience(1);//1是存有经验
        finish();
    }

    @Override
    public void getExperienceSuccess(ExperienceBean experienceBean) {
        // Reuses the adapter's own list object, then hands it back through setNewData so the rows
        // are redrawn.
        List<ExperienceBean.ListBean> data = mExperienceAdapter.getData();
        List<ExperienceBean.ListBean> list = experienceBean.getList();
        // An empty server list leaves the three blank rows from addData in place.
        if (list.size() > 0) {
            data.clear();
            // Pads to three rows: one server entry plus two blanks, or two entries plus one blank.
            if (list.size() == 1) {
                data.addAll(list);
                data.add(new ExperienceBean.ListBean());
                data.add(new ExperienceBean.ListBean());
            } else if (list.size() == 2) {
                data.addAll(list);
                data.add(new ExperienceBean.ListBean());
            } else if (list.size() == 3) {
                data.addAll(list);
            }
        }
        hasData = true;
        mExperienceAdapter.setNewData(data);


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
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(TeachExperienceActivity.this, msg);
    }


    /**
     * Validates each row, collects those to send, and converts their times to full dates before
     * the presenter call.
     */
    private void saveTeachExperience() {
        List<ExperienceBean.ListBean> data = mExperienceAdapter.getData();
        List<ExperienceBean.ListBean> tempList = new ArrayList<>();
        for (ExperienceBean.ListBean experienceBean : data) {
            //判断输入信息是否完善
            if (!TextUtils.isEmpty(experienceBean.getEndTime()) || !TextUtils.isEmpty(experienceBean.getStartTime()) || !TextUtils.isEmpty(experienceBean.getTitle()) || !TextUtils.isEmpty(experienceBean.getExperienceContent())) {
                // A partly filled row stops the whole save with a prompt; for example a title with
                // no end time shows the toast and nothing is sent. Rows with all four fields empty
                // are skipped.
                if (TextUtils.isEmpty(experienceBean.getEndTime()) || TextUtils.isEmpty(experienceBean.getStartTime()) || TextUtils.isEmpty(experienceBean.getTitle()) || TextUtils.isEmpty(experienceBean.getExperienceContent())) {
                    ToastUtil.showToast(TeachExperienceActivity.this, "请完善信息");
                    return;
                } else {
                    tempList.add(experienceBean);
                }
            }
            // These steps run for every row, including blank ones not added above; the user id is
            // read from SPUtils under the key use_id and parsed as an integer.
            experienceBean.setUserId(Integer.parseInt(SPUtils.getInstance().getString("use_id")));
            // Turns the yyyy-MM value from the picker into yyyy-MM-dd form; a blank time stays
            // blank. tempList holds these same bean objects, so they are sent with converted
            // times.
            experienceBean.setStartTime(timeChange(experienceBean.getStartTime()));
            experienceBean.setEndTime(timeChange(experienceBean.getEndTime()));

        }
        mPresenter.addOrUpdateExperience(tempList);
    }

    /**
     * Returns an empty string for empty input or when the text does not parse as yyyy-MM, so the
     * caller never sees the ParseException.
     */
    private String timeChange(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return TimeUtils.dateToString(TimeUtils.stringToDate(time, "yyyy-MM"), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same conversion with caller-chosen input and output patterns, and the same handling of empty
     * input and parse failure.
     */
    private String timeChange(String time, String parse, String format) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return TimeUtils.dateToString(TimeUtils.stringToDate(time, parse), format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
