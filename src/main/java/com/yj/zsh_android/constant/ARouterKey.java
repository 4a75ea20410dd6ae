/*
 * Collects the route path strings for the app's screens in one place, each shaped "/group/Name"
 * with the group as the first segment. Callers refer to screens through these constants, so a
 * value edited here changes which route every user of the constant points at. Constants are
 * grouped by feature under short comment headings.
 */
package com.yj.zsh_android.constant;

public class ARouterKey {





    /*黄金珠*/
    public final static String JXJLISTACTIVITY = "/jxj_list/JxjListActivity";//绩效金列表页


    /*启动页*/
    public final static String WELCOME_ACTIVITY="/zsh_android/WelComeActivity";// 第一次欢迎页页面

    /**
     * MAINACTIVITY shares the "zsh_android" group with WELCOME_ACTIVITY, and the two "information"
     * routes also share a group; every other route has a first segment of its own.
     */
    public final static String MAINACTIVITY="/zsh_android/MainActivity";//主页

    public final static String ADDNEWACTIVITY = "/calendars/AddNewActivity";//新增日程

    public final static String LOGINACTIVITY = "/login/LoginActivity";//登录页面
    public final static String MISSIONHISTORYACTIVITY = "/mission_history/MissionHistoryActivity";//任务记录页
    public final static String MINEJXJACTIVITY = "/jxj/MineJxjActivity";//我的绩效金
    public final static String INVITEQUALIFICATIONACTIVITY = "/invite_qualification/InviteQualificationActivity";//学员邀约待认证
    public final static String INVITECONFIRMACTIVITY = "/invite_confirm/InviteConfirmActivity";//学员邀约确认资料页
    /**
     * This path differs from INVITE_DETAIL further down ("/invite/detail"), so the two constants
     * are not interchangeable even though both describe an invitation detail.
     */
    public final static String INVITATION_DETAIL_ACTIVITY = "/invite_detail/InvitationDetailActivity";//邀约详情

    /*荣誉*/
    public final static String TEACHEXPERIENCEACTIVITY = "/teach_experience/TeachExperienceActivity";//教学经历
    public final static String TEACHCHARACTERACTIVITY = "/teaching_characteristics/TeachingCharacteristicsActivity";//教学特点
    public final static String ACADEMICCERTIFICATEACTIVITY = "/academic_certificate/AcademicCertificateActivity";//学历证书
    public final static String TEACHERQUALIFICATIONACTIVITY = "/teacher_qualification/TeacherQualificationActivity";//教师资格证
    public final static String TEACHERTITLEACTIVITY = "/teacher_title/TeacherTitleActivity";//教师称号
    /*认证中心*/
    public final static String CERTIFICATIONCENTERACTIVITY = "/information/CertificationCenterActivity";//认证中心---主页

    /*收款码*/
    public final static String SETMONEYACTIVITY = "/set_money/SetMoneyActivity";//设置金额
    /**
     * The constant keeps the spelling RECRIPT while its path names ReceiptMoneyActivity; code must
     * use the constant name exactly as written.
     */
    public final static String RECRIPTACTIVITY = "/receipt/ReceiptMoneyActivity";//收款记录页面
    /**
     * Detail screen for a single receipt record, under its own receipt_detail group, apart from
     * the receipt list route above.
     */
    public static final String RECEIPT_MONEY_DETAIL_ACTIVITY="/receipt_detail/ReceiptMoneyDetailActivity";


    //我的
    public final static String PERSONINFORMATIONACTIVITY = "/information/PersonInformationActivity";//个人资料
    public final static String PERSONSETACTIVITY = "/set/PersonSetActivity";//设置
    public final static String ABOUT_ZSH_ACTIVITY = "/about_zsh/AboutZSHActivity";//关于应时汇


    //上传头像
    public final static String UPLOADPHOTOACTIVITY = "/upload_photo/UploadPhotoActivity";//上传头像
    public final static String DELPHOTOACTIVITY = "/del_photo/DelPhotoActivity";//删除（展示）照片
    public final static String VERIFIEDACTIVITY = "/verified/VerifiedActivity";//认证
    /**
     * Unlike the rest, this path's group is "view" and its screen name starts in lower case, so it
     * must be matched exactly as written.
     */
    public final static String INVITEDIALOGACTIVITY="/view/inviteDialogActivity";

    public final static String CHOOSEADDRESSACTIVITY = "/chose_address/ChooseAddressActivity";//选择地址
    public final static String CHOOSECITYACTIVITY = "/choose_city/ChooseCityActivity";//选择城市
    public final static String UPDATENAMEACTIVITY = "/update_name/UpdateNameActivity";//修改姓名
    public final static String PLATFORM_PROTOCOL_ACTIVITY = "/platform_protocol/PlatformProtocolActivity";//平台协议
    public final static String AGENCYCERTIFICATIONACTIVITY = "/agency_certification/AgencyCertificationActivity";//提交门店-机构
    public static final String AGENCYSHOPCHOSEACTIVITY = "/agency_shop_chose/AgencyShopChoseActivity";//选择机构门店
    public static final String INVITE_DETAIL = "/invite/detail";//邀约详情页

    /**
     * The constant name keeps the spelling GRADUACTED, while the path itself reads
     * graduated_school.
     */
    public final static String GRADUACTEDSCHOOLACTIVITY="/graduated_school/GraduatedSchoolActivity";//毕业院校
}
