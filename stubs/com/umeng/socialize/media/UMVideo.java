// Stand-in for Umeng share SDK (com.umeng.socialize): a video to share; the app only passes one on.
package com.umeng.socialize.media;

public class UMVideo {
}
