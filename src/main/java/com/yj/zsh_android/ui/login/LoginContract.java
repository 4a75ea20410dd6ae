/*
 * Defines the login screen's three MVP roles: the Presenter takes raw input such as a phone number
 * and an SMS code, asks the Model for the matching request, and hands each result back through the
 * View callback of the same name. Model methods return RxJava Observables wrapping
 * BaseHttpResponse, while View callbacks receive the unwrapped beans.
 */
package com.yj.zsh_android.ui.login;

import com.yj.zsh_android.base.mvp.model.BaseModel;
import com.yj.zsh_android.base.mvp.present.BasePresent;
import com.yj.zsh_android.base.mvp.view.IBaseView;
import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.bean.WXDataBean;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
     interface View extends IBaseView {
         /**
          * Called with no argument once the code request succeeds; the response string is not
          * passed on.
          */
         void sendCode();

         void getLoginData(LoginBean loginBean);

         void getWXBindData(LoginBean loginBean);

         void getWXData(WXDataBean wxDataBean);

         void queryFunctionEnableSuccess(FunctionEnableBean functionEnableBean);
     }

    interface Model extends BaseModel {
        Observable<BaseHttpResponse<String>> sendCode(Map<String, Object> params);

        Observable<BaseHttpResponse<LoginBean>> getLoginData(Map<String, Object> params);

        Observable<BaseHttpResponse<LoginBean>> getWXBindData(Map<String, Object> params);

        /**
         * Unlike the other requests, this one takes the WeChat code alone instead of a parameter
         * map.
         */
        Observable<BaseHttpResponse<WXDataBean>> getWXData(String wxCode);

        Observable<BaseHttpResponse<FunctionEnableBean>> queryFunctionEnable();
    }

    abstract class  Presenter extends BasePresent<View,Model>{
        public abstract void sendCode(String codeType, String phone);

        public abstract void getLoginData(String smsCode, String phone);

        public abstract void getWXBindData(Map<String,Object> params);

        public abstract void getWXData(String wxCode);

        public abstract void queryFunctionEnable();
    }
}
