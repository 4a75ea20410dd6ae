package com.yj.zsh_android.base.mvp.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yj.zsh_android.R;

/**
 * BaseWebViewActivity's counterpart for a tab.
 */
public abstract class BaseWebViewFragment extends BaseFragment {
    protected WebView web_view;
    protected String url;
    protected boolean isError;

    @Override
    protected void initView() {
        web_view = getView().findViewById(R.id.web_view);
        setUp(web_view, new PageListener() {
            @Override
            public void onStart() {
                isError = false;
                onMyPageStart();
            }

            @Override
            public void onError() {
                isError = true;
                loadErrorView();
            }

            @Override
            public void onFinished(WebView view, String url) {
                onMyPageFinished(view, url);
            }
        });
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

    interface PageListener {
        void onStart();

        void onError();

        void onFinished(WebView view, String url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    static void setUp(WebView webView, PageListener listener) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onStart();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    listener.onError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onFinished(view, url);
            }
        });
    }
}
