/*
 * Shows the user's uploaded photos or videos in a three-column grid that ends with a local add
 * tile, and lets the user pick and upload a new one. The injected type chooses the mode (2 is
 * photo, anything else gets the video texts) and is sent with every list and registration request.
 * Pages come from the presenter; getPhotoOrVideoSuccess either rebuilds the list on a refresh or
 * appends before the add tile on load-more, and switches between the empty-state stub and the grid
 * container. A picked file is first uploaded, then the returned string is registered through
 * upLoadPhotoOrVideo, and then page 1 is reloaded. Removals made elsewhere arrive as ResEvent
 * posts.
 */
package com.yj.zsh_android.ui.person.person_info.upload_photo;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.IntroductionResAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.PhotoOrVideoBean;
import com.yj.zsh_android.bean.ResBean;
import com.yj.zsh_android.event.ResEvent;
import com.yj.zsh_android.utils.PermissionCheckUtl;
import com.yj.zsh_android.utils.PersonSpUtil;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yj.zsh_android.view.BottomPhotoMenuDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/upload_photo/UploadPhotoActivity")
@Layout(R.layout.activity_upload_photo_layout)
public class UploadPhotoActivity extends BaseActivity<UploadPhotoPersent, UploadPhotoModel> implements UploadPhotoContract
        .View, OnLoadMoreListener, OnRefreshListener {
    /**
     * Mode values for type; the same number goes to the server as styleType.
     */
    public static final int VIDEO_TYPE = 1;
    public static final int PHOTO_TYPE = 2;
    /**
     * Set by ARouter.inject in initView and left at 0 if the extra is absent; 0 gets the video
     * title and hint, but choseRes opens no picker for it.
     */
    @Autowired(name = "photo_video")
    int type;
    @BindView(R.id.usual_rv)
    RecyclerView usualRv;

    @BindView(R.id.usual_refresh)
    SmartRefreshLayout usualRefresh;

    private IntroductionResAdapter introductionResAdapter;
    private BottomPhotoMenuDialog bottomPhotoMenuDialog;
    /**
     * Grid items in display order; the code here keeps the local add tile as the last entry, and
     * item clicks and inserts locate it by that position.
     */
    private ArrayList<ResBean> resList;
    @BindView(R.id.cl_res)
    ConstraintLayout clRes;
    @BindView(R.id.empty_stub)
    ViewStub emptyStub;
    private Button btnAddRes;
    /**
     * Set by the stub's inflate listener so that setData inflates the stub at most once; a
     * ViewStub that has already been inflated has no parent and cannot be inflated again.
     */
    private boolean isVbEmptyInflate;

    /**
     * Next page to request, starting at 1; it advances only when a page reports that another one
     * follows.
     */
    private int pageNum = 1;
    /**
     * Tells getPhotoOrVideoSuccess whether to rebuild the list (true) or append (false); every
     * request path sets it before asking.
     */
    private boolean isRefresh =true;
    @Override
    public void initView() {
        // Must run before type is read below, because it fills type from the intent.
        ARouter.getInstance().inject(this);
        if (type == PHOTO_TYPE) {
            getmTvTitle().setText("照片上传");
        }else {
            getmTvTitle().setText("视频上传");
        }
        // Registered before setData's first inflate so that the flag is already true by the time
        // any later setData call runs.
        emptyStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                isVbEmptyInflate =true;
            }
        });
        // The order matters: the empty state is shown, the grid is built with only the add tile,
        // and the first page is then requested with isRefresh still true, so a non-empty result
        // replaces the list and hides the stub.
        setData();
        initAdapter();
        mPresenter.getPhotoOrVideo(type, pageNum);
    }

    private void initAdapter() {
        usualRefresh.setOnLoadMoreListener(this);
        usualRefresh.setOnRefreshListener(this);
        // Three tiles per row.
        usualRv.setLayoutManager(new GridLayoutManager(this, 3));
        resList = new ArrayList<>();
        ResBean resBean = new ResBean();
        resBean.setType(PHOTO_TYPE);
        resBean.setLoacl(true);
        resBean.setRes(R.mipmap.ic_photo_add);
        resList.add(resBean);
        introductionResAdapter = new IntroductionResAdapter(resList, this);
        // The adapter's own load-more is off; paging is driven by the SmartRefreshLayout listeners
        // set above.
        introductionResAdapter.setEnableLoadMore(false);
        usualRv.setAdapter(introductionResAdapter);
        introductionResAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is the add tile and opens the picker. Any other tap opens the
                // delete screen with the whole list, add tile included, plus the mode and the
                // tapped index; with [a, b, add], tapping b sends position 1.
                if (position == resList.size() - 1) {
                    choseRes();
                } else {
                    ARouter.getInstance()
                            .build("/del_photo/DelPhotoActivity")
                            .withParcelableArrayList("photo_or_video_list", resList)
                            .withInt("photo_video", type)
                            .withInt("current_position", position)
                            .navigation();
                }

            }
        });
    }

    /**
     * The first call inflates the stub, wires its button to the picker and sets the hint for the
     * mode. Later calls only show the stub again and hide the grid container.
     */
    private void setData() {
        if (!isVbEmptyInflate) {
            View inflate = emptyStub.inflate();
            emptyStub.setVisibility(View.VISIBLE);
            btnAddRes = inflate.findViewById(R.id.btn_add_res);
            btnAddRes.setOnClickListener(view -> choseRes());
            if (type == PHOTO_TYPE) {
                TextView tvContent = inflate.findViewById(R.id.tv_content);
                tvContent.setText("快来上传照片，展现您的风采吧！");
            }else {
                TextView tvContent = inflate.findViewById(R.id.tv_content);
                tvContent.setText("快来上传视频，展现您的风采吧！");
            }
        }else {
            emptyStub.setVisibility(View.VISIBLE);
            clRes.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only if PermissionCheckUtl passes; otherwise it shows a toast. Photo mode opens a
     * camera/album menu, and video mode (type 1) opens the gallery directly for one video of at
     * most 30 seconds. Every path returns to onActivityResult with request code 188.
     */
    private void choseRes() {
        if (PermissionCheckUtl.checkPermission(this)) {
            if (type == PHOTO_TYPE) {
                bottomPhotoMenuDialog = new BottomPhotoMenuDialog(this);
                bottomPhotoMenuDialog.setOnPhotoEventClick(new BottomPhotoMenuDialog.onPhotoEventClick() {
                    @Override
                    public void onCreamClickEvent() {
                        // One compressed image from the camera, returned under request code 188.
                        PictureSelector.create(UploadPhotoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .selectionMode(1)
                                .compress(true)
                                .forResult(188);
                    }

                    @Override
                    public void onAlbumClickEvent() {
                        //本地相册，直接跳转
                        PictureSelector.create(UploadPhotoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_zsh_style)
                                .selectionMode(1)
                                .imageSpanCount(4)
                                .previewImage(true)
                                .isCamera(false)
                                .compress(true)
                                .forResult(188);

                    }
                });
                bottomPhotoMenuDialog.show();
            } else if (type == VIDEO_TYPE) {
                //设置主题样式，进入选择本地视频
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_zsh_style)
                        .selectionMode(1)
                        .isCamera(false)
                        .previewVideo(true)
                        .videoMaxSecond(30)
                        .compress(true)
                        .forResult(188);
            }
        } else {
            ToastUtils.showShort("请先赋予权限后使用");
        }
    }


    /**
     * Opts this screen into the base activity's EventBus handling so that onEvent receives
     * ResEvent posts on the main thread.
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }


    /**
     * 监听到发生改变的资源项，更新
     *
     * @param resEvent 被移除资源项的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ResEvent resEvent) {
        // Removes the item at the posted index; if at most the add tile is left (size 1 or less),
        // the empty stub comes back and the grid container is hidden. A position outside the list
        // makes remove throw IndexOutOfBoundsException.
        int position = resEvent.getPosition();
        resList.remove(position);
        introductionResAdapter.notifyDataSetChanged();
        if (resList.size() <= 1) {
            emptyStub.setVisibility(View.VISIBLE);
            clRes.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 188 is handled, so a cancelled picker leaves everything
        // as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Photos upload the compressed path and videos the original path; the grid changes
                // only when the upload chain ends in a page-1 reload.
                if (type == PHOTO_TYPE) {
                    // 图片取压缩后的路径
                    String path = selectList.get(0).getCompressPath();
                    mPresenter.upLoadFile(path);
                } else if (type == VIDEO_TYPE) {
                    String path = selectList.get(0).getPath();
                    mPresenter.upLoadVideo(path);
                }

                introductionResAdapter.notifyDataSetChanged();
            }
        }
    }




    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for pageNum, which the previous successful page has already advanced; isRefresh
        // false makes the result append before the add tile.
        isRefresh = false;
        mPresenter.getPhotoOrVideo(type, pageNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the menu so that it does not outlive the activity's window.
        if (bottomPhotoMenuDialog != null) {
            bottomPhotoMenuDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    @Override
    public void ToastErrorMessage(String errorMsg) {
        // A failed page ends the pull or load that asked for it.
        usualRefresh.finishRefresh();
        usualRefresh.finishLoadMore();
        ToastUtil.showToast(this, errorMsg);
    }

    /**
     * An empty or null list leaves the views as they are, ends a running refresh or load and
     * records 0 in PersonSpUtil. A non-empty list records 1.
     */
    @Override
    public void getPhotoOrVideoSuccess(PhotoOrVideoBean photoOrVideoBean) {
        List<PhotoOrVideoBean.ListBean> list = photoOrVideoBean.getList();
        if (list != null && !list.isEmpty()) {
            // On a refresh the list is rebuilt from a fresh add tile, and each server item is
            // inserted just before it; for items a, b, c the inserts go at index 0, 1, 2, giving
            // [a, b, c, add].
            if (isRefresh){
                resList.clear();
                ResBean resBean = new ResBean();
                resBean.setType(PHOTO_TYPE);
                resBean.setLoacl(true);
                resBean.setRes(R.mipmap.ic_photo_add);
                resList.add(resBean);
                for (PhotoOrVideoBean.ListBean listBean : list) {
                    ResBean res = new ResBean();
                    //修改资源类型
                    res.setType(type);
                    res.setPath(listBean.getStyleUrl());
                    res.setStyleShowId(listBean.getStyleShowId());
                    resList.add(resList.size() -1, res);
                }
                // Hands the rebuilt list to the adapter and ends the pull.
                introductionResAdapter.setNewData(resList);
                usualRefresh.finishRefresh();
            }else {
                for (PhotoOrVideoBean.ListBean listBean : list) {
                    ResBean res = new ResBean();
                    //修改资源类型
                    res.setType(type);
                    res.setPath(listBean.getStyleUrl());
                    res.setStyleShowId(listBean.getStyleShowId());
                    // On load-more each item goes before the adapter's current last entry, the add
                    // tile; [a, add] plus d becomes [a, d, add].
                    introductionResAdapter.addData(introductionResAdapter.getData().size() -1, res);
                }
                if (photoOrVideoBean.isHasNextPage()) {
                    usualRefresh.finishLoadMore();
                }else {
                    usualRefresh.finishLoadMoreWithNoMoreData();
                }
            }
            // pageNum moves on only when another page exists, so after page 1 with a next page the
            // next load asks for page 2. Without one, the no-more-data state is set, also on a
            // refresh.
            if (photoOrVideoBean.isHasNextPage()) {
                pageNum ++;
            }else {
                usualRefresh.finishLoadMoreWithNoMoreData();
            }
            // Any non-empty page switches from the empty stub to the grid container.
            emptyStub.setVisibility(View.GONE);
            clRes.setVisibility(View.VISIBLE);
            if (type == PHOTO_TYPE) {
                // Records for the mode that at least one item exists, as 1 in PersonSpUtil.
                PersonSpUtil.saveHasPhoto(1);
            }else {
                PersonSpUtil.saveHasVideo(1);
            }
        }else {
            usualRefresh.finishRefresh();
            usualRefresh.finishLoadMore();
            if (type == PHOTO_TYPE) {
                PersonSpUtil.saveHasPhoto(0);
            }else {
                PersonSpUtil.saveHasVideo(0);
            }
        }
    }

    @Override
    public void upLoadFileSuccess(String photo) {
        // Second step of a photo upload: registers the string returned by the file upload under
        // this mode.
        mPresenter.upLoadPhotoOrVideo(type,photo);
    }

    @Override
    public void upLoadPhotoOrVideoSuccess() {
        // Restarts from page 1 and rebuilds the list, so the newly registered item shows up once.
        isRefresh = true;
        pageNum = 1;
        mPresenter.getPhotoOrVideo(type, pageNum);
    }

    @Override
    public void upLoadVideoSuccess(String video) {
        // Second step of a video upload, done the same way as for photos.
        mPresenter.upLoadPhotoOrVideo(type,video);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh resets to page 1 and sets rebuild mode, so the result replaces the list
        // instead of appending to it.
        isRefresh = true;
        pageNum = 1;
        mPresenter.getPhotoOrVideo(type, pageNum);
    }
}
