/*
 * Builds one Umeng ShareAction per call from a ShareBean subtype: a web link card with a
 * thumbnail, a plain image with title text, or a video. The bean's concrete class picks the media.
 * getUMImage converts an image held in one of several types, falling back to the launcher icon
 * when it is null or empty. When isOpen is true the action opens a panel listing the given
 * platforms; otherwise it shares straight to the first one.
 */
package com.yj.zsh_android.utils.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yj.zsh_android.R;

import java.io.File;

public class ShareUtils {

    private Activity context;

    public ShareUtils(Activity context) {
        this.context = context;
    }

    /**
     * share_medias==分享平台，isOpen为true时打开分享面板，否则直接分享到第一个平台
     */
    public void doShare(ShareBean shareBean, UMShareListener listener, boolean isOpen, SHARE_MEDIA... share_medias) {
        ShareAction action = new ShareAction(context);
        if (isOpen) {
            action.setDisplayList(share_medias);
        } else {
            // Only share_medias[0] is read, so the array must not be empty here or this throws
            // ArrayIndexOutOfBoundsException.
            action.setPlatform(share_medias[0]);
        }
        action.setCallback(listener);


        /**链接 */
        if (shareBean instanceof ShareImageBean) {
            UMWeb web = new UMWeb(shareBean.getTargetUrl());

            if (shareBean.getTitle() != null) {
                //标题
                web.setTitle(shareBean.getTitle());
            }
            if (shareBean.getText() != null) {
                //描述
                web.setDescription(shareBean.getText());
            }
            //缩略图
            web.setThumb(getUMImage(context,((ShareImageBean) shareBean).getImage()));
            // Every platform feeds the same action, so listing SMS adds title plus URL as text
            // alongside the web media added for the other platforms.
            for (SHARE_MEDIA share_media : share_medias) {
                if (SHARE_MEDIA.SMS == share_media) {
                    // A null title is joined as the text "null", for example "null" followed by
                    // the URL.
                    action.withText(shareBean.getTitle() + shareBean.getTargetUrl());
                } else {
                    action.withMedia(web);
                }
            }

        }

        /**纯图片*/
        if (shareBean instanceof ShareOnlyImageBean) {
            action.withText(shareBean.getTitle()).withMedia(getUMImage(context,((ShareOnlyImageBean) shareBean).getImage()));
        }

        /**视频*/
        if (shareBean instanceof ShareVideoBean) {
            action.withMedia(((ShareVideoBean) shareBean).getVideo());
        }


        if (isOpen) {
            action.open();
        } else {
            action.share();
        }
    }

    /**
     * Returns the launcher icon for null or an empty string, wraps a Bitmap, String, File or
     * Integer resource id, and returns null for any other type.
     */
    private UMImage getUMImage(Context context,Object o){
        if (o==null||"".equals(o)) {
            return new UMImage(context, R.mipmap.ic_launcher);
        }else if (o instanceof Bitmap) {
            return new UMImage(context, (Bitmap) o);
        } else if (o instanceof String) {
            return new UMImage(context, (String) o);
        } else if (o instanceof File) {
            return new UMImage(context, (File) o);
        } else if (o instanceof Integer) {
            return new UMImage(context, (Integer) o);
        }else{
            return null;
        }
    }
}
