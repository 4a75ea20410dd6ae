/*
 * Renders the scholarship task list. The task code picks an icon, and the status code picks the
 * action button's text and background. Whether an expiry time is present decides between a
 * date-and-progress block and a plain reward amount. Clicks on the action button go to the
 * adapter's child-click listener, which must read the item's state itself.
 */
package com.yj.zsh_android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yj.zsh_android.R;
import com.yj.zsh_android.bean.JXJMissionBean;

import java.util.List;

/**
 * 奖学金任务
 *
 */
public class JxjMissionAdapter extends BaseQuickAdapter<JXJMissionBean, BaseViewHolder> {
    private Context context;

    public JxjMissionAdapter(@Nullable List<JXJMissionBean> data,Context context) {
        super(R.layout.item_jxj_mission_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, JXJMissionBean item) {
        //任务标题和图标
        helper.setText(R.id.tv_mission_title, item.missionContent);
        // Each known task code maps to one icon; an unmatched code leaves the icon from the row's
        // last bind.
        if (TextUtils.equals(item.missionCode, "PERSON_INFO")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_complete);
        } else if (TextUtils.equals(item.missionCode, "AUTH_INFO")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_certification);
        } else if (TextUtils.equals(item.missionCode, "FIRST_LEVEL_CHARM_VIDEO")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_video_first);
        } else if (TextUtils.equals(item.missionCode, "SECOND_LEVEL_CHARM_VIDEO")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_video_three);
        } else if (TextUtils.equals(item.missionCode, "SHARE_EVERYDATE")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_share);
        } else if (TextUtils.equals(item.missionCode, "TEACHER")) {
            helper.setImageResource(R.id.iv_mission_icon, R.mipmap.ic_mission_teacher);
        }

        //按钮文字-  按钮颜色
        switch (item.missionStatus) {
            // Status 0 asks the user to take the task, 1 sends them to do it, 2 offers the coin
            // reward, 3 shows it was claimed and 4 shows it expired. Statuses 3 and 4 share the
            // same grey background.
            case 0:
                helper.setText(R.id.btn_mission, "领取任务");
                helper.setBackgroundRes(R.id.btn_mission, R.drawable.draw_radius_50_gradient_398bfb);
                break;
            case 1:
                helper.setText(R.id.btn_mission, "立即前往");
                helper.setBackgroundRes(R.id.btn_mission, R.drawable.draw_radius_50_gradient_fe4145);
                break;
            case 2:
                helper.setText(R.id.btn_mission, "领取招生币");
                helper.setBackgroundRes(R.id.btn_mission, R.drawable.draw_radius_50_fdc72f);
                break;
            case 3:
                helper.setText(R.id.btn_mission, "招生币已领取");
                helper.setBackgroundRes(R.id.btn_mission, R.drawable.draw_radius_50_c3c3c3);
                break;
            case 4:
                helper.setText(R.id.btn_mission, "已经过期");
                helper.setBackgroundRes(R.id.btn_mission, R.drawable.draw_radius_50_c3c3c3);
                break;
        }

        //设置到期时间
        if (!TextUtils.isEmpty(item.expirationTime)) {
            // A task with an expiry time shows the date and progress block instead of the reward
            // amount.
            helper.setGone(R.id.tv_point, false);
            helper.setGone(R.id.cl_progress, true);
            // The date is drawn in red followed by the word for "expires" in grey, so an expiry
            // "T" reads "T到期".
            helper.setText(R.id.tv_date, new SpanUtils()
                    .append(item.expirationTime).setForegroundColor(Color.parseColor("#FE604E"))
                    .append("到期").setForegroundColor(Color.parseColor("#B4B4B4"))
                    .create());
            //需完成次数大于1时显示进度条
            if (item.missionFinishTimes > 1) {
                // Only tasks that need more than one completion show progress. For example, 3
                // required and 1 done gives a bar with max 3 and progress 1.
                helper.setGone(R.id.progressbar, true);
                helper.setGone(R.id.tv_times, true);
                ProgressBar progressBar = helper.getView(R.id.progressbar);
                progressBar.setMax(item.missionFinishTimes);
                progressBar.setProgress(item.realMissionFinishTimes);
            } else {
                // Single-completion tasks hide both the bar and the count text.
                helper.setGone(R.id.progressbar, false);
                helper.setGone(R.id.tv_times, false);
            }
        } else {
            helper.setGone(R.id.tv_point, true);
            helper.setGone(R.id.cl_progress, false);
            // Appending an empty string makes the amount into text, so it is shown as its digits.
            helper.setText(R.id.tv_point, item.missionMoney+"");
        }
        // Registers the button for child clicks; the handler should branch on missionStatus,
        // because every status uses the same button.
        helper.addOnClickListener(R.id.btn_mission);

    }
}
