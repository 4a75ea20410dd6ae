/*
 * Edits a list of teaching-experience entries in place. Each row binds the school name, the start
 * and end month, the education level and the major. The two text fields report edits through
 * OnTextChangeListener with the row position captured at bind time. Date and education fields are
 * only displayed here; taps on them go out as child clicks, so the host can open pickers and write
 * results back into the items.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.TeacherSchoolBean;
import com.yj.zsh_android.utils.TimeUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 教学经历
 *
 */
public class TeachSchoolAdapter extends BaseQuickAdapter<TeacherSchoolBean.ListBean, BaseViewHolder> {

    /**
     * Optional; while it is null, typed text goes nowhere.
     */
    private OnTextChangeListener mOnTextChangeListener;

    public TeachSchoolAdapter(@Nullable List<TeacherSchoolBean.ListBean> data) {
        super(R.layout.item_teacher_school_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TeacherSchoolBean.ListBean item) {
        //判断显示必填或选填
        if (helper.getAdapterPosition() == 0) {
            // Only the first row is marked as required; every later row shows the optional label.
            helper.setGone(R.id.tv_title_must, true);
            helper.setGone(R.id.tv_title_choose, false);
        } else {
            helper.setGone(R.id.tv_title_must, false);
            helper.setGone(R.id.tv_title_choose, true);
        }
        //学校名称
        EditText et_school_name = helper.getView(R.id.et_school_name);
        // The watcher of the row's last bind, kept in the tag, is taken off first: a recycled row
        // reports its text to the position of this bind only.
        et_school_name.removeTextChangedListener((TextWatcher) et_school_name.getTag());
        // The position is fixed at bind time, so if rows move without a rebind the watcher still
        // reports the old index.
        MyTextWatcher schoolWatcher = new MyTextWatcher(helper.getLayoutPosition(), et_school_name);
        et_school_name.addTextChangedListener(schoolWatcher);
        et_school_name.setTag(schoolWatcher);
        // The text is set after the new watcher is attached, so this call itself fires
        // afterTextChanged and echoes the stored value, or an empty string, to the listener for
        // this position.
        if (!TextUtils.isEmpty(item.collegeName)) {
            helper.setText(R.id.et_school_name, item.collegeName);
        } else {
            et_school_name.setText("");
        }

        //开始时间
        if (!TextUtils.isEmpty(item.startTime)) {
            // Set values are shown as year-month in dark grey; empty ones show a light-grey
            // placeholder.
            helper.setText(R.id.tv_start_time, ChangeTime(item.startTime));
            helper.setTextColor(R.id.tv_start_time, mContext.getResources().getColor(R.color.color_666666));
        } else {
            helper.setText(R.id.tv_start_time, "开始时间");
            helper.setTextColor(R.id.tv_start_time, mContext.getResources().getColor(R.color.color_e5e5e5));
        }
        //结束时间
        if (!TextUtils.isEmpty(item.endTime)) {
            helper.setText(R.id.tv_end_time, ChangeTime(item.endTime));
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.color_666666));

        } else {
            helper.setText(R.id.tv_end_time, "结束时间");
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.color_e5e5e5));

        }
        //学历
        if (!TextUtils.isEmpty(item.educationBackgroud)) {
            helper.setText(R.id.tv_chose_education, item.educationBackgroud);
            helper.setTextColor(R.id.tv_chose_education, mContext.getResources().getColor(R.color.color_666666));
        } else {
            helper.setText(R.id.tv_chose_education, "选择学历");
            helper.setTextColor(R.id.tv_chose_education, mContext.getResources().getColor(R.color.color_e5e5e5));

        }
        //专业
        EditText et_profession = helper.getView(R.id.et_profession);
        // The same swap keeps a recycled major field from reporting to an earlier row.
        et_profession.removeTextChangedListener((TextWatcher) et_profession.getTag());
        MyTextWatcher professionWatcher = new MyTextWatcher(helper.getLayoutPosition(), et_profession);
        et_profession.addTextChangedListener(professionWatcher);
        et_profession.setTag(professionWatcher);
        if (!TextUtils.isEmpty(item.majorName)) {
            helper.setText(R.id.et_profession, item.majorName);
        } else {
            et_profession.setText("");
        }
        // These three views open pickers through the child-click listener; the adapter never
        // changes them itself.
        helper.addOnClickListener(R.id.tv_start_time);
        helper.addOnClickListener(R.id.tv_end_time);
        helper.addOnClickListener(R.id.tv_chose_education);


    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mOnTextChangeListener = onTextChangeListener;
    }

    public interface OnTextChangeListener {
        /**
         * Gives the edited field, its full current text and the row position from the time the
         * watcher was created.
         */
        void onTextChange(EditText view, String s, int layoutPosition);
    }

    /**
     * Turns "yyyy-MM-dd" text into "yyyy-MM" by dropping the day. Empty input or a parse failure
     * returns an empty string, and a failure also prints the stack trace.
     */
    private String ChangeTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = TimeUtils.stringToDate(time, "yyyy-MM-dd");
                return TimeUtils.dateToString(date, "yyyy-MM");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Edit监听
     */
    class MyTextWatcher implements TextWatcher {
        /**
         * Set once at construction; each rebind makes a new watcher instead of updating this one.
         */
        private int position;
        private EditText mEditText;

        public MyTextWatcher(int position, EditText editText) {
            this.position = position;
            this.mEditText = editText;

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mOnTextChangeListener != null) {
                // Sends the whole text after every change, not just the changed range.
                mOnTextChangeListener.onTextChange(mEditText, s.toString(), position);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
