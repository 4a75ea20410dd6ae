/*
 * Holds the key strings used to pass values between screens; a sender and a receiver exchange a
 * value only when both use the same key.
 */
package com.yj.zsh_android.constant;

public class BundleKey {
    /**
     * Although it is shaped like a class name, this is just a string constant used as a key.
     */
    public static final String PAYACTION = "com.yj.zsh_android.util.pay.wxpay.WXPayReq";
    public static final String MONEY_HISTORY_BEAN="money_list_bean";


    /**
     * EMPTY and IS_PAGE_LOGIN both equal "empty", so values stored under them in one Bundle
     * overwrite each other.
     */
    public static final String EMPTY="empty";
    public static final String INVITATION_DATA = "invitation_data";

    public static final String IS_PAGE_LOGIN = "empty";
    public static final String RES_STRING = "res_string";
    public static final String RES_POSITION = "res_position";

    /*收款码页面*/
    public final static String SET_MONEY = "set_money";

    /**
     * SET_MONEY_BEAN has the same value as SET_MONEY ("set_money"), so the two keys address the
     * same extra.
     */
    public final static String SET_MONEY_BEAN = "set_money";
    public static final String MAIN_SELECT = "main_select";

    public static final String INVITE_NUMBER = "invite_number";//分享邀请人邀请码
    public static final String CURRENT_POSITION = "current_position";//当前城市
    public static final String INVITE_ADDRESS = "invite_address";//邀约页面选择地址
    public static final String INVITE_ADDRESS_DETAIL = "invite_address_detail";//详细地址
    public static final String INVITE_DATA="invite_data";

    public static final String INVITE_LOGIN_BEAN = "invite_login_bean"; // 跳转登陆bean
    public static final String PHOTO_OR_VIDEO_LIST = "photo_or_video_list";
    public static final String PROTOCOL_TYPE = "protocol_type";
    public static final String INVITE_TIME_RANG = "invite_time_rang";//开始到结束时间段
    public static final String PHOTO_VIDEO = "photo_video";//照片或者视频
    public static final String ADDRESS = "address";//地址
    public static final String NIKE_NAME = "nike_name";
    public static final String IS_NEW_ORDER = "is_new";
    public final static String PERSON_DATA="person_data";
    //本地城市
    public static final String LOCAL_CITY = "local_city";
    //门店选择
    public static final String SHOP_AGENCY_SEARCH = "shop_agency_search";
}
