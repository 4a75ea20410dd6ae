package com.yj.zsh_android.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.CheckInBean;

import java.util.List;

/**
 * The five-day check-in row. A checked day is blue with a tick; a past day that was missed is
 * grey with a cross; a future day is grey with a star and the money it brings.
 */
public class CheckInAdapter extends BaseQuickAdapter<CheckInBean, BaseViewHolder> {

    public CheckInAdapter(@Nullable List<CheckInBean> data) {
        super(R.layout.item_check_in_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInBean item) {
        helper.setText(R.id.tv_check_time, item.getTime());
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.layout_check_in, R.drawable.draw_radius_10_64a3fd);
            helper.setTextColor(R.id.tv_check_time, Color.WHITE);
            helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_mine_jxj_yes);
            helper.setGone(R.id.tv_check_point, false);
        } else {
            helper.setBackgroundRes(R.id.layout_check_in, R.drawable.draw_radius_10_f5f5f5);
            helper.setTextColor(R.id.tv_check_time, Color.parseColor("#2492FB"));
            if (item.isYet()) {
                helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_mine_jxj_no);
                helper.setGone(R.id.tv_check_point, false);
            } else {
                helper.setImageResource(R.id.iv_check_status, R.mipmap.ic_mine_jxj_start);
                helper.setGone(R.id.tv_check_point, true);
                helper.setText(R.id.tv_check_point, item.getPoint());
            }
        }
    }
}
