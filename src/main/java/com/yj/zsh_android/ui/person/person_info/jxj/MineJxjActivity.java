/*
 * Runs the scholarship screen: the balance, the consecutive check-in count, a five-day check-in
 * strip and a mission list, all loaded from the presenter. Each onResume calls getJXJCheck; its
 * success fills the header and strip, then calls missionPre, whose success calls getJXJMission,
 * whose success refills the mission list. Tapping a mission acts on its status: it receives the
 * mission, opens the screen that completes it, or claims the reward, and each success re-runs part
 * of that chain. Daily sharing goes through a bottom sheet, the share info request and a WeChat
 * share. An EventBus event with value 101 commits the share to the server.
 */
package com.yj.zsh_android.ui.person.person_info.jxj;

import android.Manifest;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.CheckInAdapter;
import com.yj.zsh_android.adapter.JxjMissionAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.CheckInBean;
import com.yj.zsh_android.bean.DayShareBean;
import com.yj.zsh_android.bean.JXJCheckInBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.WxShareInfo;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.ui.person.person_info.upload_photo.UploadPhotoActivity;
import com.yj.zsh_android.utils.BigDecimalUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.WxShareAndLoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_mine_jxj_layout)
@Route(path = "/jxj/MineJxjActivity")
public class MineJxjActivity extends BaseActivity<MineJXJPresent, MineJXJModel> implements MineJXJContract.View {

    @BindView(R.id.iv_jxj_back)
    ImageView ivBack;
    @BindView(R.id.iv_jxj_list)
    ImageView ivJxjList;
    @BindView(R.id.tv_jxj_money)
    TextView tvJxjMoney;
    @BindView(R.id.rv_check)
    RecyclerView rvCheck;
    @BindView(R.id.tv_mission_list)
    TextView tvMissionList;
    @BindView(R.id.rv_mission)
    RecyclerView rvMission;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    
    /**
     * Both the adapter and the list are rebuilt on every check-in response, in addAdapter's place
     * addCheckInLayout.
     */
    private CheckInAdapter checkInAdapter;
    private List<CheckInBean> checkInBeanList;

    private JxjMissionAdapter jxjMissionAdapter;
    /**
     * The same instance is handed to the adapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<JXJMissionBean> jxjMissionBeanList;

    /**
     * Set by the friend or moment tap just before getShareInfo, and read later in the permission
     * callback of getShareInfoSuccess, so it holds the most recent choice.
     */
    private int shareTo;

    /**
     * Filled by ARouter.inject in initView, forwarded to the profile and certification screens,
     * and read again in onDestroy.
     */
    @Autowired(name = "person_data")
    PersonDetailBean personDetailBean;
    /**
     * Built on the first share() and reused after that.
     */
    private BottomSheetDialog mBottomListDialog;

    @Override
    public void initView() {
        getmToolbar().setVisibility(View.GONE);
        // Injection has to run before any mission click, because those clicks forward
        // personDetailBean.
        ARouter.getInstance().inject(this);
        jxjMissionBeanList = new ArrayList<>();
        rvMission.setLayoutManager(new LinearLayoutManager(this));
        jxjMissionAdapter = new JxjMissionAdapter(jxjMissionBeanList,this);
        rvMission.setAdapter(jxjMissionAdapter);
        jxjMissionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 0 receives the mission by record id as a string, status 1 opens whatever
                // completes it, and status 2 claims the reward. For example, status 2 with record
                // id 15 calls getScholarship(2, 15).
                if (jxjMissionBeanList.get(position).missionStatus == 0){
                    mPresenter.receiveMission(jxjMissionBeanList.get(position).missionRecordId + "");
                }else if (jxjMissionBeanList.get(position).missionStatus == 1){
                    // TextUtils.equals compares codes exactly and does not throw on a null
                    // missionCode; a code that matches no branch does nothing.
                    if (TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"PERSON_INFO")){
                        ARouter.getInstance().build("/information/PersonInformationActivity")
                                .withParcelable("person_data", personDetailBean)
                                .navigation();
                    }else if (TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"AUTH_INFO")){
                        ARouter.getInstance().build("/information/CertificationCenterActivity")
                                .withParcelable("person_data", personDetailBean)
                                .navigation();
                    } else if (TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"FIRST_LEVEL_CHARM_VIDEO")
                            || TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"SECOND_LEVEL_CHARM_VIDEO")){
                        // Both video mission levels open the upload screen in video mode.
                        ARouter.getInstance().build("/upload_photo/UploadPhotoActivity")
                                .withInt("photo_video",UploadPhotoActivity.VIDEO_TYPE)
                                .navigation();
                    }else if (TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"SHARE_EVERYDATE")){
                        // The share is reported as done only later, through shareSuccess, which
                        // commits it to the server.
                        share();
                    } else if (TextUtils.equals(jxjMissionBeanList.get(position).missionCode,"TEACHER")){

                    }
                }else if (jxjMissionBeanList.get(position).missionStatus == 2){
                    mPresenter.getScholarship(jxjMissionBeanList.get(position).missionStatus,jxjMissionBeanList.get(position).missionRecordId);
                }
            }
        });
    }

    private void share() {
        // The sheet's three views route their clicks to onClick, which is why onClick has cases
        // for ids that are not in its @OnClick list.
        if (mBottomListDialog == null){
            mBottomListDialog = new BottomSheetDialog(this);
            View view = View.inflate(this, R.layout.dialog_wx_share, null);
            view.findViewById(R.id.civ_friend).setOnClickListener(this::onClick);
            view.findViewById(R.id.civ_moment).setOnClickListener(this::onClick);
            view.findViewById(R.id.tv_cancel_share).setOnClickListener(this::onClick);
            mBottomListDialog.setContentView(view);
        }
        mBottomListDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes both the header and the missions after the user
        // comes back from a mission's target screen.
        mPresenter.getJXJCheck();
    }

    @OnClick({R.id.iv_jxj_back, R.id.iv_jxj_list, R.id.tv_mission_list})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_jxj_back:
                finish();
                break;
            case R.id.iv_jxj_list:
                //跳转奖学金列表
                ARouter.getInstance().build("/jxj_list/JxjListActivity").navigation();
                break;
            case R.id.tv_mission_list:
                //跳转任务记录列表
                ARouter.getInstance().build("/mission_history/MissionHistoryActivity").navigation();
                break;
            case R.id.civ_friend:
                // Only the target is stored here; the share itself starts once the share info
                // arrives in getShareInfoSuccess.
                shareTo = WxShareAndLoginUtils.WECHAT_FRIEND;
                mPresenter.getShareInfo();
                break;
            case R.id.civ_moment:
                shareTo = WxShareAndLoginUtils.WECHAT_MOMENT;
                mPresenter.getShareInfo();
                break;
            case R.id.tv_cancel_share:
                // This id exists only inside the sheet, so mBottomListDialog has already been
                // created by the time it is clicked.
                mBottomListDialog.dismiss();
                break;
        }
    }

    @Override
    public void getJXJCheckSuccess(JXJCheckInBean bean) {
        tvJxjMoney.setText(BigDecimalUtils.deciamlDouble(bean.money));
        // The text is built from three spans, and only the day count uses the primary color. For
        // example, days 3 gives "已经连续签到" + "3" + "天".
        tvCheck.setText(new SpanUtils().append("已经连续签到").setForegroundColor(getResources().getColor(R.color.color_9f9f9f))
                .append(bean.days + "").setForegroundColor(getResources().getColor(R.color.colorPrimary))
                .append("天").setForegroundColor(getResources().getColor(R.color.color_9f9f9f)).create());
        addCheckInLayout(bean);
        //获取任务列表
        mPresenter.missionPre();
    }

    @Override
    public void getJXJMissionSuccess(List<JXJMissionBean> list) {
        // The list is cleared before addAll, so the response replaces the old contents instead of
        // being appended to them.
        jxjMissionBeanList.clear();
        jxjMissionBeanList.addAll(list);
        jxjMissionAdapter.notifyDataSetChanged();
    }

    @Override
    public void receiveMissionSuccess() {
        // Receiving a mission goes back through missionPre, so the list is re-fetched only after
        // that step succeeds.
        mPresenter.missionPre();
    }

    @Override
    public void missionPreSuccess() {
        // getJXJMission is called only after missionPre succeeds, never on its own.
        mPresenter.getJXJMission();
    }

    /**
     * Builds five cells in day order: two days back, one day back, today, one day ahead and two
     * days ahead. In a five-column grid they fill exactly one row.
     */
    private void addCheckInLayout(JXJCheckInBean bean){
        rvCheck.setLayoutManager(new GridLayoutManager(this,5));
        checkInBeanList = new ArrayList<>();
        CheckInBean checkInBean = new CheckInBean();
        checkInBean.setYet(true);
        // For past days, status 0 is drawn as checked and any other status as unchecked; both past
        // cells also set yet to true.
        if (bean.FiveDays.beforeTwo.status == 0){
            checkInBean.setCheck(true);
        }else {
            checkInBean.setCheck(false);
        }
        // Past cells and today show an empty point; only the two future cells show a money value.
        checkInBean.setPoint("");
        checkInBean.setTime(bean.FiveDays.beforeTwo.date);
        checkInBeanList.add(checkInBean);
        CheckInBean checkInBean1 = new CheckInBean();
        checkInBean1.setYet(true);
        if (bean.FiveDays.beforeOne.status == 0){
            checkInBean1.setCheck(true);
        }else {
            checkInBean1.setCheck(false);
        }
        checkInBean1.setPoint("");
        checkInBean1.setTime(bean.FiveDays.beforeOne.date);
        checkInBeanList.add(checkInBean1);
        CheckInBean checkInBean2 = new CheckInBean();
        // Today is always drawn as checked, whatever its status.
        checkInBean2.setCheck(true);
        checkInBean2.setPoint("");
        checkInBean2.setTime(bean.FiveDays.today.date);
        checkInBeanList.add(checkInBean2);
        CheckInBean checkInBean3 = new CheckInBean();
        checkInBean3.setCheck(false);
        // The money is turned into a string by concatenation, so 0.5 shows as "0.5".
        checkInBean3.setPoint(bean.FiveDays.behindOne.money + "");
        checkInBean3.setTime(bean.FiveDays.behindOne.date);
        checkInBeanList.add(checkInBean3);
        CheckInBean checkInBean4 = new CheckInBean();
        checkInBean4.setCheck(false);
        checkInBean4.setPoint(bean.FiveDays.behindTwo.money + "");
        checkInBean4.setTime(bean.FiveDays.behindTwo.date);
        checkInBeanList.add(checkInBean4);
        // A new adapter replaces the old one each time, so the strip always matches the latest
        // response.
        checkInAdapter = new CheckInAdapter(checkInBeanList);
        rvCheck.setAdapter(checkInAdapter);
    }

    @Override
    public void loadLoading() {
        loadLoadingView();
    }

    @Override
    public void loadContent() {
        loadContentView();
    }

    @Override
    public void loadError() {
        loadErrorView();
    }

    @Override
    public void getScholarshipSuccess() {
        // After a claim, the balance is reloaded and missionPre is called directly. Since
        // getJXJCheckSuccess also calls missionPre, the mission list is requested through both
        // paths.
        mPresenter.getJXJCheck();
        mPresenter.missionPre();
    }

    @Override
    public void getShareInfoSuccess(WxShareInfo result) {
        // READ_PHONE_STATE is asked for before sharing, but the share still goes ahead on an
        // ordinary denial. Only a permanent denial (quick) stops it, with a toast, and that case
        // leaves the sheet open.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        WxShareAndLoginUtils.WxUrlShare(MineJxjActivity.this,result
                                .getLink(),result.getTitle(),result.getDescInfo(),result.getIcon(),shareTo);
                        // The sheet is closed only after the share call has been made.
                        mBottomListDialog.dismiss();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick){
                            ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                        }else {
                            WxShareAndLoginUtils.WxUrlShare(MineJxjActivity.this,result
                                    .getLink(),result.getTitle(),result.getDescInfo(),result.getIcon(),shareTo);
                            mBottomListDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void commitDayShareSuccess(DayShareBean bean) {
        // A committed daily share refreshes the balance and the missions the same way a claim
        // does.
        mPresenter.getJXJCheck();
        mPresenter.missionPre();
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLongToken() {
        // An expired token is handed off to TokenUtil.TokenLogin.
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSuccess(StringEvent event){
        // Only events with value 101 act; every other StringEvent is ignored here.
        if (event.getValue() == 101){
            //分享上传服务器
            mPresenter.commitDayShare();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When the passed bean has isOrderSkip set, leaving this screen posts a StringEvent with
        // value 210 and a null string.
        if (personDetailBean.isOrderSkip){
            EventBus.getDefault().post(new StringEvent(null,210));
        }
    }

    @Override
    protected boolean isUseEventBus() {
        // Returning true turns on EventBus for this screen, which shareSuccess needs in order to
        // receive events.
        return true;
    }
}
