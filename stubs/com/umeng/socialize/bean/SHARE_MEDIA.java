// Stand-in for Umeng share SDK (com.umeng.socialize): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    SMS
}
