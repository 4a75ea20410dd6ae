package com.yj.zsh_android.base.net;

import com.yj.zsh_android.base.mvp.view.IBaseView;

import io.reactivex.observers.DisposableObserver;

/**
 * Reads the envelope: data to onSuccess, an expired token to the view's onLongToken, any other
 * failure to its ToastErrorMessage.
 */
public abstract class RxObserverListener<T> extends DisposableObserver<BaseHttpResponse<T>> {
    private final IBaseView mView;

    public RxObserverListener(IBaseView view) {
        mView = view;
    }

    public abstract void onSuccess(T result);

    @Override
    public void onNext(BaseHttpResponse<T> response) {
        if (response.code == BaseHttpResponse.SUCCESS) {
            onSuccess(response.data);
        } else if (response.code == BaseHttpResponse.TOKEN_EXPIRED) {
            mView.onLongToken();
        } else {
            mView.ToastErrorMessage(response.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        mView.hideLoading();
        mView.ToastErrorMessage("网络异常，请稍后重试");
    }
}
