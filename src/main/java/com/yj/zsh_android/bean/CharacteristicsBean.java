/*
 * Teaching characteristic as read from the server: an id and its text, filled by Gson through the
 * private fields.
 */
package com.yj.zsh_android.bean;

public class CharacteristicsBean {

    private int teachingId;
    private String teachingContent;

    public int getTeachingId() {
        return teachingId;
    }

    public String getTeachingContent() {
        return teachingContent;
    }
}
