/*
 * Wraps android.util.Log so that debug, info, warning and error output can be switched off
 * together through one static flag. Null messages are dropped before they reach Log.
 */
package com.yj.zsh_android.utils;

import android.util.Log;

public class MLog {

    /**
     * No method in the class changes this flag, so while it is true every non-null message is
     * logged.
     */
    private static boolean isShowLog = true;

    /**
     * log的调试信息
     *
     * @param tag
     * @param message
     */
    public static void d(String tag, String message) {
        if (!isShowLog) {
            return;
        }
        // The null check keeps a null message from reaching Log, which rejects null messages.
        if (message != null) {
            Log.d(tag, message);
        }
    }

    /**
     * log的普通信息
     *
     * @param tag
     * @param message
     */
    public static void i(String tag, String message) {
        if (!isShowLog) {
            return;
        }
        if (message != null) {
            Log.i(tag, message);
        }
    }

    /**
     * log的警告信息
     *
     * @param tag
     * @param message
     */
    public static void w(String tag, String message) {
        if (!isShowLog) {
            return;
        }
        if (message != null) {
            Log.w(tag, message);
        }
    }

    /**
     * log的错误信息
     *
     * @param tag
     * @param message
     */
    public static void e(String tag, String message) {
        if (!isShowLog) {
            return;
        }
        if (message != null) {
            Log.e(tag, message);
        }
    }


}
