/*
 * Share data for a plain image; ShareUtils sends the image as media, with the title as text.
 */
package com.yj.zsh_android.utils.umeng.share;

public class ShareOnlyImageBean extends ShareBean {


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
