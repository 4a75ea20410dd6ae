/*
 * Share data for a link card; ShareUtils uses image as the card thumbnail and accepts Bitmap,
 * String, File or Integer.
 */
package com.yj.zsh_android.utils.umeng.share;

public class ShareImageBean extends ShareBean {


    /**
     * image
     */
    private Object image;

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

}
