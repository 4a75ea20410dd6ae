/*
 * Shows the passed photos or videos in a ViewPager and deletes the one on screen. initView reads
 * the extras, builds the path list, chooses the title by type and wires the menu icon to the
 * presenter's deletePhoto. The presenter then calls deletePhotoSuccess, which drops that entry
 * from both lists, refreshes the pager, posts a ResEvent with its index and closes the screen once
 * nothing is left. Lifecycle callbacks and back presses are forwarded to GSYVideoManager.
 */
package com.yj.zsh_android.ui.person.person_info.del_photo;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.PhotoPageAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.ResBean;
import com.yj.zsh_android.event.ResEvent;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/del_photo/DelPhotoActivity")
@Layout(R.layout.activity_del_photo_layout)
public class DelPhotoActivity extends BaseActivity<DeletePhotoPresent,DeletePhotoModel> implements DeletePhotoContract.View
{

    @Autowired(name = "current_position")
    int position;

    @Autowired(name = "photo_or_video_list")
    ArrayList<ResBean> resList;

    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * A value of 2 selects photo mode; any other value, including the default 0, goes to the video
     * branch.
     */
    @Autowired(name = "photo_video")
     int type;

    private final int VIDEO_TYPE = 1;
    private final int PHOTO_TYPE = 2;

    private PhotoPageAdapter mPhotoPageAdapter;

    /**
     * Paths shown by the pager; index i here matches index i in resList.
     */
    private ArrayList<String> mImages;



    @Override
    public void initView()
    {
        // Must run first, because resList, type and position are read just below.
        ARouter.getInstance().inject(this);

        mImages = new ArrayList<>();
        // Takes every entry except the last, so mImages is one shorter than resList; an empty
        // resList leaves it empty.
        for (int i = 0; i < resList.size() - 1; i++) {
            mImages.add(resList.get(i).getPath());
        }

        if (type == PHOTO_TYPE){
            getmTvTitle().setText("照片上传");
            loadPhoto();
        }else {
            getmTvTitle().setText("视频上传");
            loadVideo();
        }

        getIvMenu().setVisibility(View.VISIBLE);
        getIvMenu().setImageResource(R.mipmap.ic_res_del);

        getIvMenu().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The pager index picks the resList entry, which works because both lists share
                // indices from the start.
                int currentItem = vp.getCurrentItem();
                mPresenter.deletePhoto(resList.get(currentItem).getStyleShowId());
            }
        });

    }

    private void loadPhoto() {
        mPhotoPageAdapter = new PhotoPageAdapter(this, mImages, type);
        vp.setAdapter(mPhotoPageAdapter);
        vp.setCurrentItem(position);
    }

    private void loadVideo() {
        LogUtils.d("爱选哪个ingIG宁i  =   " + position);
        mPhotoPageAdapter = new PhotoPageAdapter(this, mImages, type);
        vp.setAdapter(mPhotoPageAdapter);
        vp.setCurrentItem(position);
    }


    @Override
    public void deletePhotoSuccess(String s)
    {
        int currentItem = vp.getCurrentItem();
        // Removing the same index from both lists keeps them aligned for the next delete.
        mImages.remove(currentItem);
        resList.remove(currentItem);
        mPhotoPageAdapter.notifyDataSetChanged();
        if (mImages.size() <= 0){
            onBackPressedSupport();
        }
        // Posted even when the screen is closing, and carries the removed index.
        EventBus.getDefault().post(new ResEvent(currentItem));
    }


    @Override
    public void showLoading()
    {
        showLoadingView();
    }

    @Override
    public void hideLoading()
    {
        hideLoadingView();
    }

    @Override
    public void onLongToken()
    {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String message)
    {
        ToastUtil.showToast(this,message);
    }


    @Override
    public void onBackPressedSupport() {
        // While a video is full-screen, back only leaves full-screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }
    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
