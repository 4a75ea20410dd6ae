// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the rotation helper; the app only declares a field of this type.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {
}
