package com.yj.zsh_android.bean;

/**
 * What a WeChat link share shows: the link, its title, description and icon URL.
 */
public class WxShareInfo {

    private String link;
    private String title;
    private String descInfo;
    private String icon;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public String getIcon() {
        return icon;
    }
}
