/*
 * Stores the phone, user id and auth token from a LoginBean in the default SPUtils preferences.
 * Both methods write the same three keys, so whichever runs last wins.
 */
package com.yj.zsh_android.utils;

import com.blankj.utilcode.util.SPUtils;
import com.yj.zsh_android.bean.LoginBean;

public class PersonSaveUtil {

    public static void savePersonData(LoginBean personData){
        SPUtils.getInstance().put("phone",personData.phone);
        // The id is stored as a string through concatenation, so anything reading "use_id" must
        // use getString.
        SPUtils.getInstance().put("use_id",""+personData.userId);
        SPUtils.getInstance().put("auth_token",personData.authToken);

    }

    public static void savePersonDetailData(LoginBean personData){
        SPUtils.getInstance().put("phone",personData.phone);
        SPUtils.getInstance().put("use_id",""+personData.userId);
        SPUtils.getInstance().put("auth_token",personData.authToken);

    }
}
