package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.ExperienceBean;
import com.yj.zsh_android.utils.TimeUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 教学经历: one row per experience, with headline, content, and start and end times picked by the
 * host through child clicks on tv_start_time and tv_end_time.
 */
public class ExperienceAdapter extends BaseQuickAdapter<ExperienceBean.ListBean, BaseViewHolder> {

    private OnTextChangeListener mOnTextChangeListener;

    public ExperienceAdapter(@Nullable List<ExperienceBean.ListBean> data) {
        super(R.layout.item_experience_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceBean.ListBean item) {
        helper.setText(R.id.tv_experience_index, "教学经历" + (helper.getLayoutPosition() + 1));
        bindEdit(helper, R.id.tv_headline, item.getTitle());
        bindEdit(helper, R.id.et_experience_content, item.getExperienceContent());
        bindTime(helper, R.id.tv_start_time, item.getStartTime(), "开始时间");
        bindTime(helper, R.id.tv_end_time, item.getEndTime(), "结束时间");
        helper.addOnClickListener(R.id.tv_start_time);
        helper.addOnClickListener(R.id.tv_end_time);
    }

    /**
     * The watcher of an earlier bind is removed first, so a recycled view reports only for the row
     * it now shows.
     */
    private void bindEdit(BaseViewHolder helper, int viewId, String text) {
        EditText editText = helper.getView(viewId);
        Object old = editText.getTag(viewId);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setText(text);
        TextWatcher watcher = new MyTextWatcher(helper.getLayoutPosition(), editText);
        editText.addTextChangedListener(watcher);
        editText.setTag(viewId, watcher);
    }

    /**
     * Times are shown as yyyy-MM, whether stored as yyyy-MM or yyyy-MM-dd; empty shows the hint.
     */
    private void bindTime(BaseViewHolder helper, int viewId, String time, String hint) {
        if (!TextUtils.isEmpty(time)) {
            String text = time;
            try {
                text = TimeUtils.dateToString(TimeUtils.stringToDate(time, "yyyy-MM"), "yyyy-MM");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            helper.setText(viewId, text);
            helper.setTextColor(viewId, mContext.getResources().getColor(R.color.color_666666));
        } else {
            helper.setText(viewId, hint);
            helper.setTextColor(viewId, mContext.getResources().getColor(R.color.color_e5e5e5));
        }
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mOnTextChangeListener = onTextChangeListener;
    }

    /**
     * The edited view is passed so the host can tell the headline from the content.
     */
    public interface OnTextChangeListener {
        void onTextChange(EditText view, String text, int position);
    }

    class MyTextWatcher implements TextWatcher {
        private int position;
        private EditText mEditText;

        MyTextWatcher(int position, EditText editText) {
            this.position = position;
            this.mEditText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mOnTextChangeListener != null) {
                mOnTextChangeListener.onTextChange(mEditText, s.toString(), position);
            }
        }
    }
}
