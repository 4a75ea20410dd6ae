/*
 * Binds "my" page menu cards. Each card has a title and a top and a bottom key/value pair, and
 * each half can be clicked on its own. The text comes straight from the item's public fields.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.PersonMenuBean;

import java.util.List;

/**
 * 我的菜单
 *
 */
public class PersonMenuAdapter extends BaseQuickAdapter<PersonMenuBean, BaseViewHolder> {

    public PersonMenuAdapter(@Nullable List<PersonMenuBean> data) {
        super(R.layout.item_person_info_menu_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PersonMenuBean item) {
        helper.setText(R.id.tv_menu_title, item.title);
        helper.setText(R.id.tv_menu_top_key, item.menuTopKey);
        helper.setText(R.id.tv_menu_bottom_key, item.menuBottomKey);
        helper.setText(R.id.tv_menu_top_value, item.menuTopValue);
        helper.setText(R.id.tv_menu_bottom_value, item.menuBottomValue);

        // The two halves are registered separately, so the child-click listener can tell by view
        // id whether the top or the bottom entry was tapped.
        helper.addOnClickListener(R.id.layout_top);
        helper.addOnClickListener(R.id.layout_bottom);
    }
}
