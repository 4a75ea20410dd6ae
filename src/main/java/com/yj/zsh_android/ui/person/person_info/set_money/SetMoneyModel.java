/*
 * Passes the parameter map to the shared RetrofitManager request service's setAmount call and
 * returns its Observable of SetMoneyBean, which SetMoneyPresent wraps with doRequest.
 */
package com.yj.zsh_android.ui.person.person_info.set_money;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.base.net.RetrofitManager;
import com.yj.zsh_android.bean.SetMoneyBean;

import io.reactivex.Observable;

import java.util.Map;

public class SetMoneyModel implements SetMoneyContract.Model {

    @Override
    public Observable<BaseHttpResponse<SetMoneyBean>> setMoney(Map<String, Object> params) {
        return RetrofitManager.getInstance()
                .getRequestService()
                .setAmount(params);
    }
}
