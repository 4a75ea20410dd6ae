/*
 * Handles sign-in by phone and SMS code, or by WeChat followed by binding a phone number. initView
 * injects the routed fields, hides the toolbar, registers the WeChat API and asks the presenter
 * whether WeChat login is enabled. When sendCode() is called back, the code entry appears and a
 * 60-second countdown starts. WeChat authorization arrives as a StringEvent whose message is
 * exchanged for a profile, and new WeChat users must bind a phone. Every successful login saves
 * the user, sets is_login, and either reports back to the opening page or opens the main screen.
 */
package com.yj.zsh_android.ui.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.InviteLoginBean;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.bean.WXDataBean;
import com.yj.zsh_android.constant.BasicMapParams;
import com.yj.zsh_android.event.StringEvent;
import com.yj.zsh_android.utils.PersonSaveUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.utils.WxShareAndLoginUtils;
import com.yj.zsh_android.view.CreateAccountDialog;
import com.yj.zsh_android.view.LoginCheckDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_login_layout)
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresent, LoginModel> implements LoginContract.View, TextWatcher {

    /**
     * Set from the "empty" extra; when true, a successful login posts a result over EventBus and
     * closes instead of opening the main screen.
     */
    @Autowired(name = "empty")
    boolean isPageLogin;
    /**
     * Optional; when present it is posted back over EventBus after login, in place of the plain
     * PAGE_RETURN event.
     */
    @Autowired(name = "invite_login_bean")
    InviteLoginBean mInviteLoginBean;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;
    @BindView(R.id.iv_login_cancel)
    ImageView ivLoginCancel;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.ed_input_ver_code)
    EditText edInputVerCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.tv_wx_tip)
    TextView tvWxTip;
    @BindView(R.id.tv_agree_to_the_agreement)
    TextView tvAgreeToTheAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.view_sms)
    View viewSms;
    @BindView(R.id.ll_code_layout)
    LinearLayout llCodeLayout;

    private CountDownTimer timer;
    /**
     * True only while a new WeChat user is binding a phone: getWXData sets it, and cancelling the
     * account dialog clears it. It selects code type "2" and the bind request instead of plain
     * login.
     */
    private boolean isWXLogin;
    private String phone, code;
    /**
     * Passed as protocol_type when the agreement page is opened.
     */
    public static final int LOGIN_PLATFORM = 4;
    /**
     * Event code posted with a null message after login when no invite bean was supplied.
     */
    public static final int PAGE_RETURN = 11;

    private CreateAccountDialog accountDialog;
    private IWXAPI mWXApi;
    /**
     * WeChat profile fields collected in getWXData; the SMS code and phone are added later for the
     * bind request.
     */
    private Map<String, Object> wxDataMap;
    private LoginCheckDialog checkDialog;

    @Override
    public void initView() {
        // Must run before isPageLogin or mInviteLoginBean is read, since the generated injector
        // fills them from the Intent.
        ARouter.getInstance().inject(this);

        getmToolbar().setVisibility(View.GONE);
        // The activity watches the phone field itself, so afterTextChanged can toggle the clear
        // button.
        edInputPhone.addTextChangedListener(this);

        tvAgreement.setText(new SpanUtils()
                .append("登录即表示你已阅读，并同意")
                .setForegroundColor(getResources().getColor(R.color.color_666666))
                .setFontSize(13, true)
                .append("《用户注册协议》")
                .setFontSize(13, true)
                .setForegroundColor(getResources().getColor(R.color.color_2890fb))
                .create());

        registerWX();
        // The answer arrives in queryFunctionEnableSuccess, which shows or hides the WeChat
        // button.
        mPresenter.queryFunctionEnable();
    }

    @OnClick({R.id.iv_login_cancel, R.id.btn_get_code, R.id.btn_login, R.id.tv_agreement,R.id.iv_wx_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_cancel:
                edInputPhone.setText("");
                break;
            case R.id.btn_get_code:
                phone = edInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(this, "手机号不能为空");
                } else {
                    // Code type "2" is requested while binding a phone to a WeChat account, and
                    // "1" for plain phone login.
                    if (isWXLogin) {
                        mPresenter.sendCode("2", phone);
                    } else {
                        mPresenter.sendCode("1", phone);
                    }
                }
                // The code view and the countdown follow in sendCode(), once the server has sent
                // the code.
                break;
            case R.id.btn_login:
                phone = edInputPhone.getText().toString().trim();
                code = edInputVerCode.getText().toString().trim();
                // Until the code layout is visible, the login button acts as a request-code button
                // and sends a type "1" code instead of logging in.
                if (llCodeLayout.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showToast(this, "验证码不能为空");
                    } else {
                        if (isWXLogin) {
                            // wxDataMap is built in getWXData at the same time isWXLogin becomes
                            // true, so it exists here. SMS code and phone are added to the stored
                            // WeChat profile.
                            wxDataMap.put("smsCode", code);
                            wxDataMap.put("phone", phone);
                            mPresenter.getWXBindData(wxDataMap);
                        } else {
                            mPresenter.getLoginData(code, phone);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(phone)) {
                        mPresenter.sendCode("1", phone);
                    }else {
                        ToastUtil.showToast(this, "手机号不能为空");
                    }
                }
                break;
            case R.id.tv_agreement:
                ARouter.getInstance()
                        .build("/platform_protocol/PlatformProtocolActivity")
                        .withInt("protocol_type", LOGIN_PLATFORM)
                        .navigation();
                break;
            case R.id.iv_wx_login:
                bindWX();
                break;
        }
    }

    /**
     * Shown for WeChat users with no account. Submitting reveals the code view for phone binding,
     * and cancelling drops back to plain phone login.
     */
    private void setAccountDialog(){
        accountDialog = new CreateAccountDialog(LoginActivity.this);
        accountDialog.show();
        accountDialog.setOnClickListener(new CreateAccountDialog.OnDialogClickListener() {

            @Override
            public void onCancel() {
                isWXLogin = false;
            }

            @Override
            public void onSubmit() {
                showCodeView();
            }
        });
    }

    private void bindWX(){
        // Stops before WeChat authorization starts when the client app is not installed.
        if (!mWXApi.isWXAppInstalled()){
            ToastUtil.showToast(this, "您还未安装微信客户端");
            return;
        }
        WxShareAndLoginUtils.WxLogin(LoginActivity.this);
    }

    private void registerWX(){
        mWXApi = WXAPIFactory.createWXAPI(this, null);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())){
            mPresenter.getWXData(event.getMessage());
        }
    }

    /**
     * Shown when the server rejects a login with a warning; the dialog dismisses itself once its
     * verification succeeds.
     */
    private void setCheckDialog(){
        checkDialog = new LoginCheckDialog(LoginActivity.this);
        checkDialog.setListener(new LoginCheckDialog.OnSuccessfulverificationListener() {
            @Override
            public void onSuccess() {
                checkDialog.dismiss();
            }
        });
        checkDialog.show();
    }

    private void showCodeView() {
        //隐藏微信登陆相关view，展示验证码View
        tvWxTip.setVisibility(View.GONE);
        ivWxLogin.setVisibility(View.GONE);
        tvAgreeToTheAgreement.setVisibility(View.GONE);
        llCodeLayout.setVisibility(View.VISIBLE);
        viewSms.setVisibility(View.VISIBLE);
        // Both flows share the same layout; only the tip and the title text differ between binding
        // a WeChat account and plain login.
        if (isWXLogin) {
            tvLoginTip.setVisibility(View.VISIBLE);
            tvLoginTip.setText(R.string.login_wx_tip);
            tvLoginTitle.setText("绑定手机号");
            tvAgreement.setVisibility(View.VISIBLE);
        } else {
            tvLoginTip.setVisibility(View.GONE);
            tvLoginTitle.setText("验证码已发送至");
            tvAgreement.setVisibility(View.VISIBLE);
        }
    }

    public void countDown() {
        // Ticks every second for 60 seconds. For example, with 42,500 ms left the button shows
        // "42s", because integer division drops the fraction.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btnGetCode != null){
                    btnGetCode.setClickable(false);
                    btnGetCode.setText(String.format("%ss", millisUntilFinished / 1000));
                }

            }

            @Override
            public void onFinish() {
                if (btnGetCode != null){
                    btnGetCode.setClickable(true);
                    btnGetCode.setText("重新发送");
                }
                if (timer!=null){
                    timer.cancel();
                }
            }
        };

        timer.start();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from reaching the button once the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void sendCode() {
        showCodeView();
        countDown();
    }

    @Override
    public void getLoginData(LoginBean bean) {
        // A success value of "1" means logged in. Otherwise a showWarn of "0" only shows the
        // server message as a toast, and any other showWarn value opens the check dialog.
        if (TextUtils.equals(bean.success, "1")) {

            PersonSaveUtil.savePersonData(bean);
            SPUtils.getInstance().put("is_login", true);

            // A page that opened login for a result gets either the invite bean or a PAGE_RETURN
            // event, and then the activity closes; otherwise the main screen is opened.
            if (isPageLogin) {
                if (mInviteLoginBean == null) {
                    EventBus.getDefault().post(new StringEvent(null, PAGE_RETURN));
                } else {
                    EventBus.getDefault().post(mInviteLoginBean);
                }
                finish();
            } else {
                ARouter.getInstance().build("/zsh_android/MainActivity").navigation();
            }
            finish();
        } else {
            if ("0".equals(bean.showWarn)) {
                ToastUtil.showToast(this, bean.msg);
            }else {
                setCheckDialog();
            }
        }
    }

    @Override
    public void getWXBindData(LoginBean bean) {
        if (TextUtils.equals(bean.success, "1")) {

            PersonSaveUtil.savePersonData(bean);
            SPUtils.getInstance().put("is_login", true);

            if (isPageLogin) {
                if (mInviteLoginBean == null) {
                    EventBus.getDefault().post(new StringEvent(null, PAGE_RETURN));
                } else {
                    EventBus.getDefault().post(mInviteLoginBean);
                }
                finish();
            } else {
                ARouter.getInstance().build("/zsh_android/MainActivity").navigation();
            }
            finish();
        } else {
            // Only a success value of "0" opens the check dialog; other failures show nothing
            // here.
            if (TextUtils.equals(bean.success, "0")) {
                setCheckDialog();
            }
        }
    }

    @Override
    public void getWXData(WXDataBean bean) {
        // A register value of 1 marks a WeChat user with no account yet: the account dialog is
        // shown and the profile is kept for binding. Otherwise the returned user id, token and
        // phone are saved as a LoginBean, and the login finishes as in getLoginData.
        if (bean.register == 1){
            setAccountDialog();
            isWXLogin = true;
            wxDataMap = BasicMapParams.getParams();
            wxDataMap.put("unionId",bean.unionId);
            wxDataMap.put("openId",bean.openId);
            wxDataMap.put("gender",bean.gender);
            wxDataMap.put("avatarUrl",bean.avatarUrl);
            wxDataMap.put("nickName",bean.nickName);
            wxDataMap.put("wxCity",bean.wxCity);

        }else {
            LoginBean loginBean = new LoginBean();
            loginBean.userId = bean.userId;
            loginBean.authToken = bean.authToken;
            loginBean.phone = bean.phone;
            PersonSaveUtil.savePersonData(loginBean);
            SPUtils.getInstance().put("is_login", true);

            if (isPageLogin) {
                if (mInviteLoginBean == null) {
                    EventBus.getDefault().post(new StringEvent(null, PAGE_RETURN));
                } else {
                    EventBus.getDefault().post(mInviteLoginBean);
                }
                finish();
            } else {
                ARouter.getInstance().build("/zsh_android/MainActivity").navigation();
            }
            finish();
        }
    }

    @Override
    public void queryFunctionEnableSuccess(FunctionEnableBean bean) {
        //微信登陆功能开关
        if (bean.getWechatRegister() == 0){
            ivWxLogin.setVisibility(View.GONE);
        }else {
            ivWxLogin.setVisibility(View.VISIBLE);
        }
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
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        // The message is both written to the error text view and shown as a toast.
        tvErrorMsg.setText(msg);
        ToastUtil.showToast(this, msg);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button is visible only while the phone field has text.
        if (!TextUtils.isEmpty(s.toString())) {
            ivLoginCancel.setVisibility(View.VISIBLE);
        } else {
            ivLoginCancel.setVisibility(View.GONE);
        }
    }
}
