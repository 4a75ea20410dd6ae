package com.yj.zsh_android.base.mvp.model;

/**
 * Marker for the models that BaseActivity and BaseFragment create from their type arguments.
 */
public interface BaseModel {
}
