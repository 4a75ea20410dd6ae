package com.yj.zsh_android.base.mvp.view;

import android.view.View;

import com.yj.zsh_android.R;

/**
 * A page's content and the loading and error views (base_state_layout) that can stand in its
 * place, for BaseActivity and BaseFragment.
 */
class PageStates {
    private final View mContent;
    private final View mLoading;
    private final View mError;

    PageStates(View content, View root, View.OnClickListener retry) {
        mContent = content;
        mLoading = root.findViewById(R.id.base_loading);
        mError = root.findViewById(R.id.base_error);
        mError.setOnClickListener(retry);
    }

    /**
     * The loading indicator over the content.
     */
    void loading(boolean shown) {
        mLoading.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows one of the content, the loading view and the error view, and hides the others.
     */
    void show(int content, int loading, int error) {
        if (mContent != null) {
            mContent.setVisibility(content);
        }
        mLoading.setVisibility(loading);
        mError.setVisibility(error);
    }
}
