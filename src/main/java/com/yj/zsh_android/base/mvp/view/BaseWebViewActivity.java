package com.yj.zsh_android.base.mvp.view;

import android.webkit.WebView;

import com.yj.zsh_android.R;

/**
 * A page that shows a web app in web_view. The subclass sets url and loads it in extra(); a
 * failed load shows the error view, whose retry the subclass answers.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
    protected WebView web_view;
    protected String url;
    protected boolean isError;

    @Override
    protected void initView() {
        web_view = findViewById(R.id.web_view);
        BaseWebViewFragment.setUp(web_view, () -> {
            isError = false;
            onMyPageStart();
        }, () -> {
            isError = true;
            loadErrorView();
        }, this::onMyPageFinished);
        extra();
    }

    public abstract void extra();

    protected String getUrl() {
        return url;
    }

    protected void onMyPageStart() {
    }

    public void onMyPageFinished(WebView view, String url) {
        if (!isError) {
            loadContentView();
        }
    }
}
