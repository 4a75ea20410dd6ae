/*
 * Forwards the presenter's parameter map, which includes the qrCodePayId key, to the shared
 * Retrofit request service's getPayList and returns that observable as is.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description : 收款界面
 */
public class ReceiptMoneyModel implements ReceiptMoneyContract.Model {

    @Override
    public Observable<BaseHttpResponse<List<ReceiptMoneyListBean>>> getPayList(Map<String, Object> param) {
        return RetrofitManager.getInstance().getRequestService().getPayList(param);
    }
}
