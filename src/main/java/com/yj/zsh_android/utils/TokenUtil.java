package com.yj.zsh_android.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

/**
 * What a page does when the server says its token expired.
 */
public class TokenUtil {
    /**
     * Marks the user logged out and opens the login screen.
     */
    public static void TokenLogin() {
        SPUtils.getInstance().put("is_login", false);
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }
}
