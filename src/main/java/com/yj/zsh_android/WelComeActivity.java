/*
 * Routes straight on from launch: it reads the saved login flag, opens either the main screen or
 * the login screen by router path, and finishes itself so Back does not return here.
 */
package com.yj.zsh_android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;

/**
 * The launcher: the main screen once logged in, else the login screen.
 */
@Route(path = "/zsh_android/WelComeActivity")
public class WelComeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, so a fresh install goes to login.
        if (SPUtils.getInstance().getBoolean("is_login")) {
            ARouter.getInstance().build("/zsh_android/MainActivity").navigation(this);
        } else {
            ARouter.getInstance().build("/login/LoginActivity").navigation(this);
        }
        finish();
    }
}
