/*
 * Thin wrappers around Glide that load a URL, a resource id or a File into an ImageView as a
 * Drawable. Every loader caches both the source and the transformed image on disk
 * (DiskCacheStrategy.ALL). The loaders differ in whether they skip the memory cache, whether they
 * set a fallback image, and whether they apply the rounded-corner options built by
 * glideCircleOptions. Glide.with binds each request to the given context's lifecycle, and Glide
 * rejects loads started for a destroyed Activity.
 */
package com.yj.zsh_android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.yj.zsh_android.R;

import java.io.File;

/**
 * glide图片加载工具
 */

public class GlideUtil {

    /**
     * 加载图片
     *
     * @param mContext
     * @param url
     * @param into
     */
    public static void loadUrl(Context mContext, String url, ImageView into) {
        // Because the memory cache is skipped, every call decodes again from the disk cache or the
        // network instead of reusing an in-memory image.
        Glide.with(mContext).asDrawable()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }

    /**
     * 加载头像，地址为null时显示默认头像
     *
     * @param mContext
     * @param url
     * @param into
     */
    public static void loadHeadUrl(Context mContext, String url, ImageView into) {
        // The fallback is shown only when the model is null. No error drawable is set, so a
        // non-null URL that fails to load shows no default head image. The memory cache is kept,
        // so avatars shown again can come from memory.
        Glide.with(mContext).asDrawable()
                .load(url)
                .fallback(R.mipmap.iv_default_head_img)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }

    /**
     * 加载图片
     *
     * @param mContext
     * @param url
     * @param skipMemoryCache 是否跳过内存缓存
     * @param into
     */
    public static void loadUrl(Context mContext, String url, boolean skipMemoryCache, ImageView into) {
        // The caller chooses memory caching, so the three-argument loadUrl is the same as passing
        // true here.
        Glide.with(mContext).asDrawable()
                .load(url)
                .skipMemoryCache(skipMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }

    /**
     * 加载图片
     *
     * @param mContext
     * @param resourceId
     * @param into
     */
    public static void loadRes(Context mContext, int resourceId, ImageView into) {
        // The int overload of load treats the value as a drawable resource id.
        Glide.with(mContext).asDrawable()
                .load(resourceId).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }

    /**
     * 加载图片
     *
     * @param mContext
     * @param file
     * @param into
     */
    public static void loadFile(Context mContext, File file, ImageView into) {

        Glide.with(mContext).asDrawable()
                .load(file).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }
    /**
     * 加载图片
     * 不指定宽高
     * @param mContext
     * @param url
     * @param into
     */
    public static void loadUrlWithNoWH(Context mContext, String url, ImageView into) {
        // This builds the same request as the three-argument loadUrl. No override size is given,
        // so Glide sizes the image to the target view.
        Glide.with(mContext).asDrawable()
                .load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(into);
    }
    /**加载圆角矩形图片*/
    public static void loadCircleRound(Context mContext, String url, ImageView into) {
        // The corners are rounded on a rectangle, not cut to a circle, using the shared options
        // applied after the cache settings.
        Glide.with(mContext).asDrawable()
                .load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(glideCircleOptions()).into(into);
    }

    public static RequestOptions glideCircleOptions() {
        // The radius is in raw pixels, not dp, so the corners look smaller on denser screens.
        int px = 10;//圆角幅度 单位px
        RoundedCorners roundedCorners = new RoundedCorners(px);
        RequestOptions options = new RequestOptions();
        // transforms applies in order: FitCenter scales the image first, then RoundedCorners
        // rounds the scaled bitmap, so the 10px radius holds at the final size.
        options = options.transforms(new FitCenter(), roundedCorners);

        return options;
    }


}
