/*
 * Plain holder: each setter stores its value as given, with no check, and each getter returns it,
 * so a field stays null until its setter runs.
 */
package com.yj.zsh_android.utils.umeng.share;

/**
 * What every share carries: the link, its title and its text.
 */
public class ShareBean {
    private String targetUrl;
    private String title;
    private String text;

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
