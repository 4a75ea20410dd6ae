/*
 * Shows a payment QR code for a set amount and polls for payments against it. initView injects the
 * routed SetMoneyBean, draws the code and the amount, and asks the presenter for the pay list
 * once, then again every three seconds on the main thread. Each answer arrives in getPayList,
 * which builds the list on its first call and replaces the data after that. Tapping a row opens
 * its detail screen, the reset link closes this screen, and the back icon routes to the main
 * screen. onDestroy frees the bitmap and stops the polling.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yj.zsh_android.R;
import com.yj.zsh_android.adapter.ReceiptAdapter;
import com.yj.zsh_android.base.mvp.view.BaseActivity;
import com.yj.zsh_android.base.util.Layout;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;
import com.yj.zsh_android.bean.SetMoneyBean;
import com.yj.zsh_android.utils.ToastUtil;
import com.yj.zsh_android.utils.TokenUtil;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Description : 收款码界面
 */
@Layout(R.layout.activity_receipt_money_layout)
@Route(path = "/receipt/ReceiptMoneyActivity")
public class ReceiptMoneyActivity extends BaseActivity<ReceiptMoneyPresent, ReceiptMoneyModel> implements
        ReceiptMoneyContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    //二维码内容主体信息头
    //扫描二维码后进来的页面加载链接，末尾的 & 用于拼接参数
    private String contentMsg = "http://qr.example&";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_zxing)
    ImageView ivZxing;
    @BindView(R.id.tv_reset_money)
    TextView tvResetMoney;
    @BindView(R.id.rv_set_money)
    RecyclerView rvSetMoney;
    /**
     * Set by ARouter inject from the "set_money" extra; setData, the first request and every poll
     * tick read it.
     */
    @Autowired(name = "set_money")
    SetMoneyBean mSetMoneyBean;

    /**
     * Kept so onDestroy can recycle the QR image.
     */
    private Bitmap bitmap;
    /**
     * Handle to the three-second poll, assigned in onSubscribe and disposed in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * Null until the first pay list arrives; getPayList uses that to choose between first setup
     * and replacing the data.
     */
    private ReceiptAdapter receiptAdapter;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLongToken() {
        TokenUtil.TokenLogin();
    }

    /**
     * Errors call the base hideLoadingView before the toast, while this screen's hideLoading does
     * nothing.
     */
    @Override
    public void ToastErrorMessage(String message) {
        hideLoadingView();
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void initView() {
        // Must run first, because setData and the first request both read mSetMoneyBean.
        ARouter.getInstance().inject(this);
        getmTvTitle().setText("收款");
        setData();
        // The immediate request covers the start, since interval with an initial delay of 3 gives
        // its first tick (0L) at 3 s, then 1L at 6 s, and so on.
        mPresenter.getPayList(mSetMoneyBean.getQrCodePayId());
        //这个地方要用Rxjava进行每三秒请求一次，     界面销毁的时候记得将其注销
        Observable.interval(3, 3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // observeOn delivers each tick on the main thread, so the presenter and
                        // view are always called from the UI thread.
                        mPresenter.getPayList(mSetMoneyBean.getQrCodePayId());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setData() {
        //生成二维码
        bitmap = CodeCreator.createQRCode(contentMsg.concat(mSetMoneyBean.getContent()), 217, 217, null);
        ivZxing.setImageBitmap(bitmap);
        // The money string is shown as received, with only the yuan sign put in front.
        tvMoney.setText("¥".concat(mSetMoneyBean.getMoney()));
        //返回重新设置金额
        tvResetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //界面左上角返回 跳转到为 主页面
        getmIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes to the main activity instead of finishing, and passes main_select so that
                // screen opens with that selection.
                ARouter.getInstance().build("/zsh_android/MainActivity").withInt("main_select", 4).navigation();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check also skips recycling when no code was drawn.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        //Rxjava注销
        mDisposable.dispose();
    }

    @Override
    public void getPayList(List<ReceiptMoneyListBean> receiptMoneyListBeans) {
        // The adapter is created on the first answer, so the screen shows no list until then;
        // after that, each three-second answer replaces the whole list without redoing the layout
        // setup.
        if (receiptAdapter == null) {
            receiptAdapter = new ReceiptAdapter(receiptMoneyListBeans);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSetMoney.setLayoutManager(linearLayoutManager);
            rvSetMoney.setAdapter(receiptAdapter);
            receiptAdapter.setOnItemClickListener(this);
        } else {
            receiptAdapter.setNewData(receiptMoneyListBeans);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter's items being Parcelable.
        List receiptMoneyListBeans = adapter.getData();
        // The tapped row's bean is sent under "money_list_bean" to the detail route.
        ARouter.getInstance().build("/receipt_detail/ReceiptMoneyDetailActivity").withParcelable("money_list_bean", (Parcelable) receiptMoneyListBeans.get(position)).navigation();
    }
}
