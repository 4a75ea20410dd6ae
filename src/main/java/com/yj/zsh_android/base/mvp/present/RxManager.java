package com.yj.zsh_android.base.mvp.present;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps a presenter's requests so that they end with its page.
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void addObserver(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void clear() {
        mDisposables.clear();
    }
}
