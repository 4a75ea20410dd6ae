/*
 * Parses JSON text into an instance of the given class, using one shared Gson.
 */
package com.yj.zsh_android.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T classFromJsonStr(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
