/*
 * Embeds the invitation list web page in a fragment that is shown and hidden in place. Each time
 * it becomes visible, it reloads the list and reveals the content after two seconds. The
 * JavaScript bridge added in extra() gives the page the same androidCallback methods as the detail
 * activity. On destroy it clears all WebView cookies and the cache.
 */
package com.yj.zsh_android.ui.invite_list;

import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.yj.zsh_android.R;
import com.yj.zsh_android.base.mvp.view.BaseWebViewFragment;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.utils.MLog;

@Layout(R.layout.fragment_invite_list)
public class InviteListFragment extends BaseWebViewFragment {

    private String listUrl;

    {
        // The current time goes into the time query value when the instance is created, so each
        // fragment instance has its own address. Reloads from the same instance reuse it.
        listUrl = "https://web.example/?time=" + System.currentTimeMillis() + "#/pages/invitation/list";
    }


    public static InviteListFragment newInstance() {
        return new InviteListFragment();
    }

    @Override
    protected void initView() {

        super.initView();


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment again starts from a cleared error flag and a fresh load of the
            // list.
            isError = false;
            web_view.loadUrl(listUrl);

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    loadContentView();
                }
            }, 2000);
        }

    }

    @Override
    public void extra() {
        MLog.i("InviteListFragment", "webview");
        loadLoadingView();
        // getActivity() is passed as the bridge's host, so the bridge's pay() does nothing here
        // unless that host is an InviteListActivity.
        web_view.addJavascriptInterface(new JSInterface(getActivity(), web_view), "androidCallback");
    }


    @Override
    public void onRetry() {
        super.onRetry();
        web_view.loadUrl(getUrl());
    }

    @Override
    protected String getUrl() {
        return listUrl;
    }

    @Override
    protected void onMyPageStart() {
        super.onMyPageStart();

    }

    @Override
    public void onMyPageFinished(WebView view, String url) {
        super.onMyPageFinished(view, url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 删除cookie
        android.webkit.CookieSyncManager.createInstance(mActivity);
        // This removes every cookie in the app's WebView cookie store, not only those of the list
        // page.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        if (web_view != null) {
            // Detaching both clients and turning off JavaScript stops further page callbacks and
            // script calls into this fragment after destroy.
            web_view.setWebChromeClient(null);
            web_view.setWebViewClient(null);
            web_view.getSettings().setJavaScriptEnabled(false);
            web_view.clearCache(true);
        }
    }

}
