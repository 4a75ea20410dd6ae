package com.yj.zsh_android.event;

/**
 * A text with a number that tells receivers what happened (e.g. a page return, a payment result).
 * The text may be null.
 */
public class StringEvent {

    private String message;
    private int value;

    public StringEvent(String message, int value) {
        this.message = message;
        this.value = value;
    }

    public String getMessage() {
        return message;
    }

    public int getValue() {
        return value;
    }
}
