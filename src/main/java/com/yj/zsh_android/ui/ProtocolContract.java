/*
 * Declares an empty Model implementing BaseModel, with no methods of its own.
 */
package com.yj.zsh_android.ui;

import com.yj.zsh_android.base.mvp.model.BaseModel;

public class ProtocolContract {

    public static class Model implements BaseModel {
    }
}
