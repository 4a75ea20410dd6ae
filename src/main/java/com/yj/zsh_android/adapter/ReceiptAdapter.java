/*
 * Lists received payments, showing each payer's name and the payment time. A payer with no name is
 * shown under a fixed anonymous label.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;

import java.util.List;

/**
 * 收款记录
 *
 */
public class ReceiptAdapter extends BaseQuickAdapter<ReceiptMoneyListBean, BaseViewHolder> {

    public ReceiptAdapter(@Nullable List<ReceiptMoneyListBean> data) {
        super(R.layout.item_receipt_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiptMoneyListBean item) {
        String name=item.getPayer();
//        付款人名称，如果为空显示“匿名用户”
        if(TextUtils.isEmpty(name)){
            // A null or empty payer name shows the label for "anonymous user".
            helper.setText(R.id.tv_name,"匿名用户");
        }else{
            helper.setText(R.id.tv_name,name);

        }
        helper.setText(R.id.tv_time,item.getCreateTime());
    }
}
