/*
 * Fetches the payments made against one QR code. It signals loading, adds the pay id to the common
 * parameters, and passes the model's observable to the shared request helper, registering it with
 * rxManager. A successful answer goes to the view's getPayList, and completion hides loading; the
 * activity calls this on start and on each poll tick.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.base.net.RxObserverListener;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;
import com.yj.zsh_android.constant.BasicMapParams;

import java.util.List;
import java.util.Map;

/**
 * @Description : 收款界面
 */
public class ReceiptMoneyPresent extends ReceiptMoneyContract.Presenter {

    @Override
    public void getPayList(int qrCodePayId) {
        mView.showLoading();
        Map<String, Object> param = BasicMapParams.getParams();
        // The int is boxed and stored under "qrCodePayId" beside the common parameters, and it is
        // the only key this request adds.
        param.put("qrCodePayId", qrCodePayId);
        rxManager.addObserver(RetrofitManager.getInstance().doRequest(mModel.getPayList(param), new RxObserverListener<List<ReceiptMoneyListBean>>(mView) {
            @Override
            public void onSuccess(List<ReceiptMoneyListBean> receiptMoneyListBeans) {
                mView.getPayList(receiptMoneyListBeans);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        }));
    }
}
