/*
 * Wires a tab's web_view through setUp, which BaseWebViewActivity shares. A page start clears
 * isError, a failed main frame sets it and shows the error view, and the finish shows content only
 * if no error happened. WebView still calls onPageFinished after a failed load, so isError is what
 * keeps the error view from being replaced by the content.
 */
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
        // initView runs from onViewCreated, by which time getView returns the root built in
        // onCreateView.
        web_view = getView().findViewById(R.id.web_view);
        setUp(web_view, () -> {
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

    /**
     * Lets setUp pass the finished page and URL on to onMyPageFinished through a method reference.
     */
    interface PageFinished {
        void onFinished(WebView view, String url);
    }

    /**
     * Turns on JavaScript and reports the page's start, a failed main frame and its end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    static void setUp(WebView webView, Runnable started, Runnable failed, PageFinished finished) {
        // JavaScript and DOM storage are both needed by web apps that use localStorage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                started.run();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images, scripts or other sub-resources are ignored, so they never
                // replace a loaded page with the error view.
                if (request.isForMainFrame()) {
                    failed.run();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                finished.onFinished(view, url);
            }
        });
    }
}
