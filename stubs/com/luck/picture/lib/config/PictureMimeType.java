// Stand-in for PictureSelector 2 (com.luck.picture.lib): the media types a selection is for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
