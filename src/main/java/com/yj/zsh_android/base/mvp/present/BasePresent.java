package com.yj.zsh_android.base.mvp.present;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.view.IBaseView;

/**
 * Joins a view and a model; the page attaches both when it is created and detaches on destroy.
 */
public abstract class BasePresent<V extends IBaseView, M extends BaseModel> {
    public V mView;
    public M mModel;
    protected RxManager rxManager = new RxManager();

    public void attach(V view, M model) {
        mView = view;
        mModel = model;
    }

    public void detach() {
        rxManager.clear();
    }
}
