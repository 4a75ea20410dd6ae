package com.yj.zsh_android.base.mvp.view;

/**
 * What every MVP view offers its presenter and RxObserverListener.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    /**
     * The server said the token is missing or expired.
     */
    void onLongToken();

    void ToastErrorMessage(String message);
}
