package com.yj.zsh_android.utils.umeng.share;

import com.umeng.socialize.media.UMVideo;

/**
 * Shares the UMVideo it holds as media.
 */
public class ShareVideoBean extends ShareBean {


    /**
     * video
     */
    private UMVideo video;

    public UMVideo getVideo() {
        return video;
    }

    public void setVideo(UMVideo video) {
        this.video = video;
    }

}
