/*
 * Fills a strip of thumbnails for an introduction's media. Each item is either a photo or a video,
 * and a video gets a play icon drawn over its thumbnail. The image comes from a remote path when
 * one is set, and otherwise from a bundled drawable resource.
 */
package com.yj.zsh_android.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.ResBean;
import com.yj.zsh_android.utils.GlideUtil;

import java.util.List;

/**
 * 简介头图
 *
 */
public class IntroductionResAdapter extends BaseQuickAdapter<ResBean, BaseViewHolder> {

    private Context context;
    /**
     * These must match the type codes in the item data: 1 marks a video and 2 marks a photo.
     */
    private final int VIDEO_TYPE = 1;
    private final int PHOTO_TYPE = 2;
    public IntroductionResAdapter(@Nullable List<ResBean> data,Context context) {
        super(R.layout.item_introduction_res_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResBean item) {
        //设置播放符号显示 和 隐藏
        if(item.getType() == PHOTO_TYPE){
            helper.setGone(R.id.iv_play,false);
        }else if(item.getType() == VIDEO_TYPE){
            helper.setGone(R.id.iv_play,true);
        }
        // A non-empty path takes priority over the resource id and is loaded as a URL.
        if(!TextUtils.isEmpty(item.getPath())){
            GlideUtil.loadUrl(context, item.getPath(), false, helper.getView(R.id.iv_thumb_img));
        }else{
            // A resource id of 0 means no local image, so the thumbnail view is left untouched.
            if(item.getRes()!=0){
                GlideUtil.loadRes(context, item.getRes(), helper.getView(R.id.iv_thumb_img));
                // A bundled placeholder is never playable, so its play icon is hidden whatever the
                // item's type is.
                helper.setGone(R.id.iv_play,false);
            }
        }
    }
}
