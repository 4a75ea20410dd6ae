/*
 * Shows scholarship history rows with a title, a creation time and a signed amount. The
 * scholarship type code decides the sign and the colour of the amount: incoming types show in blue
 * with a plus sign, outgoing types in red with a minus sign.
 */
package com.yj.zsh_android.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.JXJListBean;

import java.util.List;

/**
 * 奖学金列表
 *
 */
public class JxjListAdapter extends BaseQuickAdapter<JXJListBean.ListBean, BaseViewHolder> {

    public JxjListAdapter(@Nullable List<JXJListBean.ListBean> data) {
        super(R.layout.item_jxj_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JXJListBean.ListBean item) {
        //设置标题
        helper.setText(R.id.tv_jxj_title, item.getResourceName());
        //设置时间
        helper.setText(R.id.tv_jxj_time, item.getCreateTime());
        //设置奖学金
        switch (item.getScholarshipType()) {
            //数字加号，颜色蓝色
            case 0:
            // Types 0 and 1 fall through to this branch, so money 5 is shown as "+5" in blue.
            case 1:
                helper.setText(R.id.tv_jxj_money, "+" + item.getMoney());
                helper.setTextColor(R.id.tv_jxj_money, Color.parseColor("#388BFB"));
                break;
            //数字负号，颜色红色
            case 2:
            case 3:
                // Types 2 and 3 share this branch, so money 5 is shown as "-5" in red. Any other
                // type leaves the amount text and colour as the row last had them.
                helper.setText(R.id.tv_jxj_money, "-" + item.getMoney());
                helper.setTextColor(R.id.tv_jxj_money, Color.parseColor("#FF6850"));
                break;
        }
    }
}
