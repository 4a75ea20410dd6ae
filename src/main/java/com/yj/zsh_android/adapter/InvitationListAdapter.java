/*
 * Lists the invitations a user has sent. Each row shows a coloured status label, the address and
 * the invitation time. The status code picks both the label text and its colour, and the other
 * fields are plain string joins.
 */
package com.yj.zsh_android.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.InvitationListBean;

import java.util.List;

/**
 * 已发送邀请记录
 *
 */
public class InvitationListAdapter extends BaseQuickAdapter<InvitationListBean.ListBean, BaseViewHolder> {
    public InvitationListAdapter(@Nullable List<InvitationListBean.ListBean> data) {
        super(R.layout.item_invitation_list, data);
    }

    /**
     * Lets a caller reuse this binding with a different row layout, as long as that layout has the
     * same view ids.
     */
    public InvitationListAdapter(int layoutResId, @Nullable List<InvitationListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationListBean.ListBean item) {
        // Status codes map to pending confirmation (0), completed (1), cancelled (2) and awaiting
        // payment (3), each with its own colour resource.
        switch (item.getInviteStatus()) {
            case 0:
                helper.setText(R.id.tv_invitation_status, "待确认");
                helper.setTextColor(R.id.tv_invitation_status, mContext.getResources().getColor(R.color.color_fe574b));
                break;
            case 1:
                helper.setText(R.id.tv_invitation_status, "已完成");
                helper.setTextColor(R.id.tv_invitation_status, mContext.getResources().getColor(R.color.color_2492fb));
                break;
            case 2:
                helper.setText(R.id.tv_invitation_status, "已取消");
                helper.setTextColor(R.id.tv_invitation_status, mContext.getResources().getColor(R.color.color_cfcfcf));
                break;
            case 3:
                helper.setText(R.id.tv_invitation_status, "待支付");
                helper.setTextColor(R.id.tv_invitation_status, mContext.getResources().getColor(R.color.color_fdab3f));
                break;
            default:
                // An unknown status clears the label but does not reset its colour, so a recycled
                // row keeps the colour of its last bind.
                helper.setText(R.id.tv_invitation_status, null);
                break;
        }
        // The area and the detailed address are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getAddress()+item.getAddressDetail());
        // The date and the time slot are joined with one space, for example "D" and "S" give "D
        // S".
        helper.setText(R.id.tv_time, item.getInviteTime()+" "+item.getInviteTimeStage());
    }
}
