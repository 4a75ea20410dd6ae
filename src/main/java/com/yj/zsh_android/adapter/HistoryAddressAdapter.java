/*
 * Binds each saved address to one list row, putting the full address in the main text view and the
 * street in the smaller one below it.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.HistoryAddressBean;

import java.util.List;

/**
 * address
 *
 */
public class HistoryAddressAdapter extends BaseQuickAdapter<HistoryAddressBean, BaseViewHolder> {

    public HistoryAddressAdapter(@Nullable List<HistoryAddressBean> data) {
        // All rows share this one layout, so the adapter has no view types to choose between.
        super(R.layout.item_history_locational_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryAddressBean item) {
        //设置详细地址
        helper.setText(R.id.tv_poiName, item.getAddress());
        //设置小地址
        helper.setText(R.id.tv_street, item.getStreet());
    }
}
