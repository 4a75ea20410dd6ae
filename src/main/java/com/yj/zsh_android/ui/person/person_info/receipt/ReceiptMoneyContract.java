/*
 * Declares the receipt screen's roles: the presenter takes a QR pay id, the model turns a
 * parameter map into an observable HTTP response that wraps the pay list, and the view receives
 * that list through getPayList.
 */
package com.yj.zsh_android.ui.person.person_info.receipt;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description : 收款界面
 */
public interface ReceiptMoneyContract {

    interface View extends IBaseView {

        void getPayList(List<ReceiptMoneyListBean> receiptMoneyListBeans);
    }

    interface Model extends BaseModel {

        Observable<BaseHttpResponse<List<ReceiptMoneyListBean>>> getPayList(Map<String, Object> param);
    }

    abstract class Presenter extends BasePresent<View, Model> {

        public abstract void getPayList(int qrCodePayId);
    }
}
