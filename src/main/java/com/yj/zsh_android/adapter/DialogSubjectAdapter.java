/*
 * Colours subject rows according to one selected index. convert compares each row's adapter
 * position with that index, and setPosition moves the highlight by redrawing every row.
 */
package com.yj.zsh_android.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.SubjectBean;

import java.util.List;

/**
 * Subjects of the bottom subject dialog; the selected one, the first until another is tapped, is
 * shown blue.
 */
public class DialogSubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is highlighted before any call to setPosition.
     */
    private int position;

    public DialogSubjectAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.item_dialog_subject_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        helper.setText(R.id.tv_subject, item.description);
        if (helper.getAdapterPosition() == position) {
            helper.setBackgroundRes(R.id.tv_subject, R.drawable.draw_radius_50_gradient_398bfb);
            helper.setTextColor(R.id.tv_subject, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.tv_subject, R.drawable.draw_radius_50_gradient_efefef);
            helper.setTextColor(R.id.tv_subject, mContext.getResources().getColor(R.color.color_666666));
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh is needed so the previously highlighted row also rebinds and loses its
        // blue style.
        notifyDataSetChanged();
    }
}
