/*
 * Presents a full-screen, dialog-like form for creating an invite: the starting address comes from
 * the app's stored map location, and the user adds a head count, a detail address, a date and a
 * time range. On submit, a logged-in user's input is copied into the shared bean, a history
 * address is saved, and the presenter's checkInviteInfo is called. A user who is not logged in is
 * sent to login with the raw input, and onLoginReturn repeats the same steps when an
 * InviteLoginBean event arrives. The presenter's answer comes back in showUIAfterCheckInvite,
 * which passes the same bean on to either the qualification screen or the confirm screen.
 */
package com.yj.zsh_android.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yj.zsh_android.R;
import com.yj.zsh_android.ZshApplication;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.HistoryAddressBean;
import com.yj.zsh_android.bean.InviteLoginBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;
import com.yj.zsh_android.event.AddressEvent;
import com.yj.zsh_android.ui.mapInvite.invite_qualification.IQContract;
import com.yj.zsh_android.ui.mapInvite.invite_qualification.InviteInfoBean;
import com.yj.zsh_android.utils.MLog;
import com.yj.zsh_android.utils.TimeUtils;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.dialog_invite_layout)
@Route(path = "/view/inviteDialogActivity")
public class inviteDialogActivity extends BaseActivity<IQContract.Present,IQContract.Model> implements IQContract.View{

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_invite_num)
    EditText etInviteNum;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_invite_date)
    TextView tvInviteDate;
    @BindView(R.id.tv_invite_rang)
    TextView tvInviteRang;
    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.layout_invite)
    LinearLayout layoutInvite;
    private TimePickerView mTimePickerStart;
    /**
     * This is read once in initView and may be null, in which case no street is shown and no
     * history address is saved.
     */
    private AMapLocation aMapLocation;
    private String street = "";
    private HistoryAddressBean historyAddressBean;
    /**
     * This object is filled just before each checkInviteInfo call and is later passed on as a
     * parcelable in showUIAfterCheckInvite. It must therefore be filled before the presenter is
     * called.
     */
    private InviteInfoBean bean = new InviteInfoBean();
    private BottomInviteRangDialog bottomInviteRangDialog;


    @Override
    public void initView() {
        getmToolbar().setVisibility(View.GONE);
        aMapLocation = ZshApplication.getInstance().mapLocations;
        // 设置窗口占满屏幕
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The card is 80% of the screen width, for example 864 px on a 1080 px screen, and is
        // centered with a 70 dp top margin.
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT); //LinearLayout的布局参数
        linearParams.gravity= Gravity.CENTER;// 相对于父控件的位置
        linearParams.setMargins(0,ConvertUtils.dp2px(70),0,0);
        layoutInvite.setLayoutParams(linearParams);
        setData();
    }

    /**
     * When no location is available, street stays "" and the address field shows empty text.
     */
    private void setData() {
        if (aMapLocation != null) {
            street  = aMapLocation.getStreet() + aMapLocation.getStreetNum() ;
        }
        tvAddress.setText(street);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent addressEvent) {
        // An event with an empty address is ignored, so the current address text stays.
        if(!TextUtils.isEmpty(addressEvent.getAddress())) {
            tvAddress.setText(addressEvent.getAddress());
        }
    }


    /**
     * Mirrors the logged-in branch of the btn_invite case, using the values carried through login.
     * The address is read from tvAddress at the moment the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginReturn(InviteLoginBean bean) {
        historyAddressBean = new HistoryAddressBean();
        if (aMapLocation != null) {
            historyAddressBean.setAddress(bean.getAddressDetail());
            historyAddressBean.setStreet(aMapLocation.getStreet() + aMapLocation.getStreetNum());
            saveAddressData();
        }
        this.bean.address = tvAddress.getText().toString();
        this.bean.inviteNumber = bean.getNumber();
        this.bean.addressDetail = bean.getAddressDetail();
        this.bean.inviteTime = bean.getDate();
        // Converts the picker text into the server format. For example "9时30分-11时00分" becomes
        // "9:30~11:00".
        this.bean.inviteTimeStage = bean.getRang().replace("时",":").replace("分","").replace("-","~");
        mPresenter.checkInviteInfo(this.bean.address,this.bean.inviteNumber,this.bean.inviteTime,this.bean.inviteTimeStage);
    }

    private void showTimeDialog() {
        // The picker is built on the first tap only and reused afterward, so a date chosen earlier
        // persists between openings.
        if (mTimePickerStart == null) {
            Calendar startDate = Calendar.getInstance();
            mTimePickerStart = new TimePickerView.Builder(this,
                    new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // A date that TimeUtils.isDateBigger rejects only shows a toast and
                            // leaves the previous date text unchanged.
                            if (TimeUtils.isDateBigger(date)) {
                                String format = TimeUtils.dateToString(date, "yyyy-MM-dd");
                                tvInviteDate.setText(format);
                            } else {
                                ToastUtil.showToast(inviteDialogActivity.this, "不能选择之前的时间");
                            }
                        }
                    }).setType(true, true, true, false, false, false)// 只显示年月日
                    .setTitleText("请选择开始时间")
                    .setLabel("年", "月", "日", null, null, null)
                    .setDate(startDate)
                    .build();

        }
        mTimePickerStart.show();
    }

    @OnClick({R.id.iv_close, R.id.tv_address,R.id.tv_invite_date,R.id.tv_invite_rang,R.id.btn_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            //点击X关闭界面
            case R.id.iv_close:
                finish();
                break;
            //点击进行地址选择
            case R.id.tv_address:
                // The chosen address returns through an AddressEvent handled by onEvent, not
                // through an activity result.
                ARouter.getInstance().build("/chose_address/ChooseAddressActivity")
                        .navigation();

                break;
            //选择邀约日期
            case R.id.tv_invite_date:
                KeyboardUtils.hideSoftInput(this);
                showTimeDialog();
                break;
            //时间范围
            case R.id.tv_invite_rang:
                KeyboardUtils.hideSoftInput(this);
                // A new dialog is built on each tap. The selected text goes into tvInviteRang and
                // is reformatted only on submit.
                bottomInviteRangDialog = new BottomInviteRangDialog.Builder(this)
                        .setTitleString("请选择时间范围")
                        .setOnClickWithPosition(new BottomInviteRangDialog.onListItemClickListener() {
                            @Override
                            public void onListItemClickListener(String type, String text) {
                                tvInviteRang.setText(text);
                            }
                        })
                        .create();
                bottomInviteRangDialog.show();
                break;
                //提交邀约
            case R.id.btn_invite:
                String num = etInviteNum.getText().toString().trim();
                String address = etDetailAddress.getText().toString().trim();
                String date = tvInviteDate.getText().toString().trim();
                String rang = tvInviteRang.getText().toString().trim();
                //进行简单的非空验证
                if(TextUtils.isEmpty(num)) {
                    ToastUtil.showToast(this, "请填入邀约人数");
                    break;
                }
                if(TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(this,"请填入详细信息");
                    break;
                }
                if(TextUtils.isEmpty(date)) {
                    ToastUtil.showToast(this,"请填入邀约日期");
                    break;
                }
                if(TextUtils.isEmpty(rang)) {
                    ToastUtil.showToast(this,"请填入时间范围");
                    break;
                }
                // This check runs after the emptiness checks, so "0" or a negative count is
                // rejected here.
                if(Integer.valueOf(num) <= 0) {
                    ToastUtil.showToast(this,"邀约人数不能为0");
                    break;
                }
                // The stored is_login flag decides between checking the invite now and sending the
                // user to log in first.
                boolean isLogin = SPUtils.getInstance().getBoolean("is_login");
                if(isLogin) {
                    // A new history record is created for each submit, and it is stored only when
                    // a location exists to supply the street.
                    historyAddressBean = new HistoryAddressBean();
                    if (aMapLocation != null) {
                        historyAddressBean.setAddress(address);
                        historyAddressBean.setStreet(aMapLocation.getStreet() + aMapLocation.getStreetNum());
                        saveAddressData();
                    }
                    this.bean.address = tvAddress.getText().toString();
                    this.bean.inviteNumber = num;
                    this.bean.addressDetail = address;
                    this.bean.inviteTime = date;
                    this.bean.inviteTimeStage = rang.replace("时",":").replace("分","").replace("-","~");
                    mPresenter.checkInviteInfo(this.bean.address,this.bean.inviteNumber,this.bean.inviteTime,this.bean.inviteTimeStage);
                }else{
                    // The range is sent unconverted here; its conversion happens in onLoginReturn.
                    InviteLoginBean bean= new InviteLoginBean();
                    bean.setNumber(num);
                    bean.setAddressDetail(address);
                    bean.setDate(date);
                    bean.setRang(rang);
                    ARouter.getInstance().build("/login/LoginActivity")
                            .withSerializable("invite_login_bean",bean)
                            .withBoolean("empty",true)
                            .navigation();

                }

                break;
        }
    }

    /**
     * historyAddressBean must be set by the caller before this insert.
     */
    private void saveAddressData() {
        ZshApplication.getmDaoSession().getHistoryAddressBeanDao().insert(historyAddressBean);
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Required by IQContract.View; this screen does nothing with the person details or the verify
     * info.
     */
    @Override
    public void getPersonDetailSuccess(PersonDetailBean result) {

    }



    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void navigationTo(CVerifyInfoBean cVerifyInfoBean) {

    }

    @Override
    public void showUIAfterCheckInvite(CheckInviteInfo result) {
        MLog.i(TAG,"result");
        // openAuthentication sends the user to the qualification check; otherwise the user goes
        // straight to the confirm screen. Both receive the same bean and result.
        if(result.openAuthentication) {
            //到资格验证界面
            ARouter.getInstance().build("/invite_qualification/InviteQualificationActivity")
                    .withParcelable("inviteInfoBean",bean)
                    .withParcelable("checkInviteInfo",result)
                    .navigation();
        }else{
            //跳转到最后界面
            ARouter.getInstance().build("/invite_confirm/InviteConfirmActivity")
                    .withParcelable("inviteInfoBean",bean)
                    .withParcelable("checkInviteInfo",result)
                    .navigation();

        }
    }

    /**
     * Loading display is delegated to the base activity's loading view.
     */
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
        // Without a login flag the user is sent to login. Otherwise TokenUtil clears the flag first.
        if(!SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();

        }else{
            TokenUtil.TokenLogin();
        }
    }
}
