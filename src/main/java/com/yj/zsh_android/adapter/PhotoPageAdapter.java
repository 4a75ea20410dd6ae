/*
 * Backs a ViewPager that shows either full-size photos or video players, one page per URL in the
 * list. The type given at construction applies to every page. instantiateItem builds and attaches
 * each page, destroyItem detaches it, and getItemPosition forces a rebuild on every data change.
 * For videos, only the page that is current when it is built starts playing.
 */
package com.yj.zsh_android.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.yj.zsh_android.R;
import com.yj.zsh_android.utils.GlideUtil;

import java.util.List;

public class PhotoPageAdapter extends PagerAdapter {
    private OrientationUtils orientationUtils;
    private Activity mContext;
    private List<String> imgs;
    /**
     * 2 builds photo pages and 1 builds video pages; any other value shows the inflated layout
     * unchanged.
     */
    private int type;

    public PhotoPageAdapter(Activity context, List<String> imgs, int type) {
        this.mContext = context;
        this.imgs = imgs;
        this.type = type;
    }

    @Override
    public int getCount() {
        // The page count follows the list's current size, so notifyDataSetChanged must be called
        // after the list changes.
        return imgs.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated without a parent and then added to the container itself. The
        // returned view is the page key that isViewFromObject compares.
        View itemView = View.inflate(mContext, R.layout.item_photo_page_adapter, null);
        container.addView(itemView);
        final RoundedImageView iv_original_photo = itemView.findViewById(R.id.iv_original_photo);
        ConstraintLayout cl = itemView.findViewById(R.id.cl);
        final StandardGSYVideoPlayer standardGSYVideoPlayer = itemView.findViewById(R.id.detail_player);
        // Photo pages hide the player and load the URL into the rounded image on a white
        // background.
        if (type == 2) {
            cl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            GlideUtil.loadUrl(mContext, imgs.get(position), iv_original_photo);
            iv_original_photo.setVisibility(View.VISIBLE);
            standardGSYVideoPlayer.setVisibility(View.GONE);
        } else if (type == 1) {   //视频播放
            // Video pages hide the image and show the player on a black background.
            cl.setBackgroundColor(mContext.getResources().getColor(R.color.black));
            iv_original_photo.setVisibility(View.GONE);
            standardGSYVideoPlayer.setVisibility(View.VISIBLE);

            // Lazy setup defers preparing the player until play starts; the true flag asks it to
            // cache while playing.
            standardGSYVideoPlayer.setUpLazy(imgs.get(position), true, null, null, "这是title");
            LogUtils.d("爱选哪个ingIG宁i  = " + imgs.get(position));
            LogUtils.d("爱选哪个ingIG宁i  = " + imgs + "  " + position);

            //隐藏标题和返回按键
            standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            // The title and back controls are hidden, so the title text given at setup is never
            // shown.
            standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player in a full-screen window without an action bar but with the
                    // status bar.
                    standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
                }
            });
            //设置播放tag
            standardGSYVideoPlayer.setPlayTag("");
            //设置播放位置防止错位
            standardGSYVideoPlayer.setPlayPosition(position);
            standardGSYVideoPlayer.setAutoFullWithSize(true);
            // Losing audio focus does not release the player.
            standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
            standardGSYVideoPlayer.setShowFullAnimation(true);
            //是否可以滑动界面改变进度，声音等
            standardGSYVideoPlayer.setIsTouchWiget(false);

            //开始播放: only the page shown, not the neighbour the pager builds beside it
            if (position == ((ViewPager) container).getCurrentItem()) {
                // The cast requires the container to be a ViewPager; this adapter cannot be
                // attached to any other container.
                standardGSYVideoPlayer.startPlayLogic();
            }
        }
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view; the page's player is not stopped or released here.
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their own view, so identity is enough.
        return view == object;
    }


    /**
     * Return the Position of the current data item within the adapter's data set<br/>
     * 将刷新(notifyDataSetChanged())的position交给ViewPager处理
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged.
        // Changed URLs or a changed type are then picked up, but each video page is set up again
        // and the shown one started again.
        return PagerAdapter.POSITION_NONE;
    }
}
