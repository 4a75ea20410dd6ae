/*
 * Shows one of four protocol documents in a WebView, chosen by the integer passed as the
 * protocol_type route parameter. initView injects that value, sets a matching title and requests
 * the other-resource data. When the data arrives, getOtherResourceSuccess configures the WebView
 * and loads the URL for the same type. Loading, token and error callbacks go to the BaseActivity
 * helpers, TokenUtil and ToastUtil.
 */
package com.yj.zsh_android.ui.person.person_info.set.platform_protocol;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.set.OtherResourceBean;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

@Route(path = "/platform_protocol/PlatformProtocolActivity")
@Layout(R.layout.activity_platform_protocol_layout)
public class PlatformProtocolActivity extends BaseActivity<PlatformProtocolPresent, PlatformProtocolModel>  implements PlatformProtocolContract.View{

    @Autowired(name = "protocol_type")
    int type;

    @BindView(R.id.wv_platform_protocol)
    WebView wvPlatformProtocol;

    @Override
    public void initView() {
        // Injection must come before the switch; otherwise type is still 0 and the default branch
        // runs.
        ARouter.getInstance().inject(this);
        TextView tvTitle = getmTvTitle();
        switch (type){
            case 1:
                tvTitle.setText("平台协议");
                break;
            case 2:
                tvTitle.setText("用户邀约协议");
                break;
            case 3:
                tvTitle.setText("支付协议");
                break;
            case 4:
                tvTitle.setText("用户注册协议");
                break;
            default:
                break;
        }
        // The request is sent for every type, including ones that neither switch handles.
        mPresenter.getOtherResourceData();
    }

    @Override
    public void getOtherResourceSuccess(OtherResourceBean bean) {
        WebSettings webSettings = wvPlatformProtocol.getSettings();
        // DOM storage and both clients are set before the load on each successful response. With a
        // plain WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webSettings.setDomStorageEnabled(true);
        wvPlatformProtocol.setWebChromeClient(new WebChromeClient());
        wvPlatformProtocol.setWebViewClient(new WebViewClient());
        // Worked example: type 3 sets the payment protocol title in initView and loads
        // getPayProtocol() here. The title switch and this switch must keep the same numbering.
        switch (type){
            case 1:
                wvPlatformProtocol.loadUrl(bean.getPlatformProtocol());
                break;
            case 2:
                wvPlatformProtocol.loadUrl(bean.getUserInviteProtocol());
                break;
            case 3:
                wvPlatformProtocol.loadUrl(bean.getPayProtocol());
                break;
            case 4:
                wvPlatformProtocol.loadUrl(bean.getRegisterProtocol());
                break;
                default:
                    break;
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
        ToastUtil.showToast(this, msg);
    }
}
