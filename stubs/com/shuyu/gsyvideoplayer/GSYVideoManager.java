// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): keeps the current and the full-screen player and moves their state with the page's lifecycle.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer sCurrentPlayer;
    private static StandardGSYVideoPlayer sFullPlayer;

    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        sCurrentPlayer = player;
    }

    public static void setFullPlayer(StandardGSYVideoPlayer player) {
        sFullPlayer = player;
    }

    /** Leaves full screen if a player is in it, and says whether one was. */
    public static boolean backFromWindowFull(Context context) {
        if (sFullPlayer == null) {
            return false;
        }
        sFullPlayer.clearFullscreen();
        sFullPlayer = null;
        return true;
    }

    public static void onPause() {
        if (sCurrentPlayer != null && sCurrentPlayer.getCurrentState() == StandardGSYVideoPlayer.STATE_PLAYING) {
            sCurrentPlayer.setStateAndUi(StandardGSYVideoPlayer.STATE_PAUSE);
        }
    }

    public static void onResume() {
        if (sCurrentPlayer != null && sCurrentPlayer.getCurrentState() == StandardGSYVideoPlayer.STATE_PAUSE) {
            sCurrentPlayer.setStateAndUi(StandardGSYVideoPlayer.STATE_PLAYING);
        }
    }

    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.setStateAndUi(StandardGSYVideoPlayer.STATE_NORMAL);
        }
        sCurrentPlayer = null;
        sFullPlayer = null;
    }
}
