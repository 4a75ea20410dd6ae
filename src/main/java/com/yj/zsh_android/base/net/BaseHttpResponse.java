package com.yj.zsh_android.base.net;

/**
 * The server's envelope: code 200 carries data, TOKEN_EXPIRED asks for a new login, any other
 * code carries the message to show.
 */
public class BaseHttpResponse<T> {
    public static final int SUCCESS = 200;
    public static final int TOKEN_EXPIRED = 401;

    public int code;
    public String msg;
    public T data;
}
