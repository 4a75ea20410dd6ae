/*
 * Declares the amount screen's MVP parts. The View receives the SetMoneyBean from a successful
 * call, and the Model maps a parameter map to an Observable of the server response. The Presenter,
 * bound to both through BasePresent, takes the amount as a string.
 */
package com.yj.zsh_android.ui.person.person_info.set_money;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.SetMoneyBean;

import io.reactivex.Observable;

import java.util.Map;

public interface SetMoneyContract {
    interface View extends IBaseView {
        void setMoneySuccess(SetMoneyBean setMoneyBean);
    }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<SetMoneyBean>> setMoney(Map<String, Object> params);
    }

    abstract class Presenter extends BasePresent<SetMoneyContract.View, SetMoneyContract.Model> {
        public abstract void setMoney(String money);
    }
}
