/*
 * Builds a new request map on each call from values saved through SPUtils (user id, phone, auth
 * token and device token), plus a fixed device type.
 */
package com.yj.zsh_android.constant;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BasicMapParams {
    public static Map<String, Object> getParams(){
        Map<String, Object> map = new HashMap<>();
        // Phone is read with SPUtils' own default, while the three keys below default to an empty
        // string.
        String phone = SPUtils.getInstance().getString("phone");
        // The key here is "use_id", the same string as SPKey.USERID.
        String userId = SPUtils.getInstance().getString("use_id", "");
        String authToken = SPUtils.getInstance().getString("auth_token", "");
        String deviceToken = SPUtils.getInstance().getString("deviceToken","");
        map.put("userId",userId);
        map.put("phone", phone);
        map.put("authToken",authToken);
        // device_type is always the string "1", and the deviceToken key has no matching SPKey
        // constant.
        map.put("device_type","1");
        map.put("device_token",deviceToken);
        return map;
    }
}
