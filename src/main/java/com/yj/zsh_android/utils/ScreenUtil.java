package com.yj.zsh_android.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    /**
     * Height in px of the system navigation bar, 0 where the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
