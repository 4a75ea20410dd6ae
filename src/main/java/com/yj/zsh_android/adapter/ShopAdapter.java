/*
 * Shows search results for institutions, each row with a name and a logo loaded from a URL into a
 * rounded image.
 */
package com.yj.zsh_android.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.certification.OriginBean;
import com.yj.zsh_android.utils.GlideUtil;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<OriginBean.Item, BaseViewHolder> {
    private Activity activity;

    public ShopAdapter(Activity activity, @Nullable List<OriginBean.Item> data) {
        super(R.layout.item_search_result_layout, data);
        // The activity is kept only as the context for image loading.
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, OriginBean.Item item) {
        TextView textView = helper.getView(R.id.tv_shop_name);
        RoundedImageView roundedImageView = helper.getView(R.id.iv_shop_logo);
        textView.setText(item.organName);
        // A null or empty logo is passed straight to GlideUtil, which decides what the view shows.
        GlideUtil.loadUrl(activity, item.logo, roundedImageView);
    }
}
