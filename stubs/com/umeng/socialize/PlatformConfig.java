// Stand-in for Umeng share SDK (com.umeng.socialize): platform keys; with no share service here they are not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
