/*
 * Shows a web page, read from the shared other-resource data, under a fixed title. It reuses the
 * platform protocol presenter, model and view contract. initView sets the title and asks the
 * presenter for the data, and getOtherResourceSuccess loads the bean's about URL into the bound
 * WebView. The remaining overrides send loading, token and error callbacks to the BaseActivity
 * helpers, TokenUtil and ToastUtil.
 */
package com.yj.zsh_android.ui.person.person_info.set.about_zsh;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.set.OtherResourceBean;
import com.yj.zsh_android.ui.person.person_info.set.platform_protocol.PlatformProtocolContract;
import com.yj.zsh_android.ui.person.person_info.set.platform_protocol.PlatformProtocolModel;
import com.yj.zsh_android.ui.person.person_info.set.platform_protocol.PlatformProtocolPresent;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

@Route(path = "/about_zsh/AboutZSHActivity")
@Layout(R.layout.activity_platform_protocol_layout)
public class AboutZSHActivity extends BaseActivity<PlatformProtocolPresent, PlatformProtocolModel> implements PlatformProtocolContract.View {

    @BindView(R.id.wv_platform_protocol)
    WebView wvPlatformProtocol;

    @Override
    public void initView() {
        TextView tvTitle = getmTvTitle();
        tvTitle.setText("关于招生汇");
        // The WebView stays empty until this request succeeds and getOtherResourceSuccess runs.
        mPresenter.getOtherResourceData();
    }

    @Override
    public void getOtherResourceSuccess(OtherResourceBean bean) {
        wvPlatformProtocol.loadUrl(bean.getAboutZSH());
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
        // When the token expires, TokenUtil.TokenLogin takes over.
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String msg) {
        ToastUtil.showToast(this, msg);
    }
}
