/*
 * Lists the students a user has invited, each row numbered by its place in the list, with the
 * signup time and the phone number.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.InvitationDetailBean;

import java.util.List;

public class inviteInfoAdapter extends BaseQuickAdapter<InvitationDetailBean.InvitedRecordBean, BaseViewHolder> {
    /**
     * @param data        实体类数据
     */
    public inviteInfoAdapter(@Nullable List<InvitationDetailBean.InvitedRecordBean> data) {
        // Delegates to the two-argument constructor with the default row layout.
        this(R.layout.item_invite_info, data);
    }

    public inviteInfoAdapter(int layoutResId, @Nullable List<InvitationDetailBean.InvitedRecordBean> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationDetailBean.InvitedRecordBean item) {

         // The number shown is one-based, so layout position 0 shows "1". It is recomputed on each
         // bind, so rows renumber only when rebound.
         helper.setText(R.id.tv_position,String.valueOf(helper.getLayoutPosition()+1));
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_phone,item.getInvitedStudentPhone());
    }


}
