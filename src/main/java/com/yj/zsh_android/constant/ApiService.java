/*
 * Declares the app's HTTP endpoints as Retrofit methods. Retrofit generates the implementation,
 * and each call returns an RxJava Observable that runs the request when subscribed and emits the
 * reply decoded as a BaseHttpResponse wrapping a bean, a String or a list. Paths are relative and
 * are resolved against the base URL of the Retrofit instance that creates the service. Most
 * requests send a Map<String, Object> body, such as the map BasicMapParams.getParams builds;
 * others take typed request beans, a raw RequestBody or multipart parts. Some replies decode into
 * beans defined elsewhere, such as CheckInviteInfo and OtherResourceBean.
 */
package com.yj.zsh_android.constant;

import com.yj.zsh_android.base.net.BaseHttpResponse;
import com.yj.zsh_android.bean.AddNewScheduleBean;
import com.yj.zsh_android.bean.AddNewScheduleReqBean;
import com.yj.zsh_android.bean.CarouselBean;
import com.yj.zsh_android.bean.CharacteristicsBean;
import com.yj.zsh_android.bean.DayShareBean;
import com.yj.zsh_android.bean.ExperienceBean;
import com.yj.zsh_android.bean.FunctionEnableBean;
import com.yj.zsh_android.bean.GradeBean;
import com.yj.zsh_android.bean.InvitationDetailBean;
import com.yj.zsh_android.bean.InvitationListBean;
import com.yj.zsh_android.bean.JXJCheckInBean;
import com.yj.zsh_android.bean.JXJListBean;
import com.yj.zsh_android.bean.JXJMissionBean;
import com.yj.zsh_android.bean.LoginBean;
import com.yj.zsh_android.bean.PayMessageBean;
import com.yj.zsh_android.bean.PersonDetailBean;
import com.yj.zsh_android.bean.PhotoOrVideoBean;
import com.yj.zsh_android.bean.QuerySchduleBean;
import com.yj.zsh_android.bean.ReceiptMoneyListBean;
import com.yj.zsh_android.bean.ScholarshipBean;
import com.yj.zsh_android.bean.SetMoneyBean;
import com.yj.zsh_android.bean.StudentLocationBean;
import com.yj.zsh_android.bean.SubjectBean;
import com.yj.zsh_android.bean.TeacherSchoolBean;
import com.yj.zsh_android.bean.TeacherTitleBean;
import com.yj.zsh_android.bean.UserJxjBean;
import com.yj.zsh_android.bean.WXDataBean;
import com.yj.zsh_android.bean.WxShareInfo;
import com.yj.zsh_android.bean.certification.CVerifyInfoBean;
import com.yj.zsh_android.bean.certification.OCRVerifyBean;
import com.yj.zsh_android.bean.certification.OriginBean;
import com.yj.zsh_android.bean.certification.VerifyCommitBean;
import com.yj.zsh_android.bean.certification.VerifyStatusBean;
import com.yj.zsh_android.bean.set.OtherResourceBean;
import com.yj.zsh_android.bean.studentsource.CheckInviteInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several endpoints are declared twice with different result types: personal/detail as
 * PersonDetailBean and as VerifyStatusBean, sys/dict/subject/list as SubjectBean and as GradeBean
 * lists, personal/modify-user as modifyUser and upLoadHeadImg, and upload/oss/image as a raw body
 * and as multipart. Each method decodes the same server reply into its own type, so a change to
 * one of these responses affects both declarations. The two logout methods post to different
 * paths, api/register/logout and register/logout. Path values are substituted into the URL, so
 * getStudentLocation("116.4", "39.9") requests studentSource/getVillain/116.4/39.9.
 */
public interface ApiService {


    /**
     * Posts the map as the request body, serialized by the converter the Retrofit instance is
     * built with, and the reply carries a plain String payload. As with every method here, nothing
     * is sent until the returned Observable is subscribed, and each new subscription sends the
     * request again.
     */
    @POST("register/send/smscode")
    Observable<BaseHttpResponse<String>> sendCode(@Body Map<String, Object> params);


    /**
     * 登录注册
     */
    @POST("register/smscode/register-login")
    Observable<BaseHttpResponse<LoginBean>> getLoginData(@Body Map<String, Object> params);

    /**
     * 注销
     */
    @POST("api/register/logout")
    Observable<BaseHttpResponse<String>> loginOut();

    /**
     * 微信登录
     */
    @GET("register/wechat/info-login")
    Observable<BaseHttpResponse<WXDataBean>> getWXData(@Query("tempLoginAuthCode") String tempLoginAuthCode);

    /**
     * 微信绑定
     */
    @POST("register/wechat/bind")
    Observable<BaseHttpResponse<LoginBean>> getWXBindData(@Body Map<String, Object> params);

    /**
     * 个人页面接口数据
     */
    @GET("personal/detail")
    Observable<BaseHttpResponse<PersonDetailBean>> getPersonDetailData();

    /**
     * 科目接口
     */
    @POST("sys/dict/subject/list")
    Observable<BaseHttpResponse<List<SubjectBean>>> getSubjectData(@Body Map<String, Object> params);

    /**
     * 年级科目接口
     */
    @POST("sys/dict/subject/list")
    Observable<BaseHttpResponse<List<GradeBean>>> getGradeData(@Body Map<String, Object> params);

    /**
     * 修改用户信息
     */
    @POST("personal/modify-user")
    Observable<BaseHttpResponse<String>> modifyUser(@Body Map<String, Object> params);

    /**
     * 上传文件Base64
     */
    @POST("upload/oss/image")
    Observable<BaseHttpResponse<String>> uoloadFile(@Body RequestBody body);

    /**
     * 学员邀约信息预览
     */
    @POST("studentSource/checkInvitedInfo")
    Observable<BaseHttpResponse<CheckInviteInfo>> checkInvitedInfo(@Body Map<String, Object> params);

    /**
     * 确认取消接口
     * 邀约人取消的订单
     */
    @POST("studentSource/cancelConfirm")
    Observable<BaseHttpResponse<String>> cancelPayOrder(@Body Map<String, Object> params);

    /**
     * 查询黑名单(绩效金)
     */
    @GET("studentSource/getVillain/{lon}/{lat}")
    Observable<BaseHttpResponse<List<StudentLocationBean>>> getStudentLocation(@Path("lon") String lon, @Path("lat") String lat);

    /**
     * 查询信息费和绩效金
     */
    @GET("studentSource/confirmPay/{userId}")
    Observable<BaseHttpResponse<UserJxjBean>> getJXJPrice(@Path("userId") String userId);


    /**
     * 确认支付信息(仅支付)
     */
    @POST("studentSource/only-pay")
    Observable<BaseHttpResponse<PayMessageBean>> getOnlyPayData(@Body Map<String, Object> params);

    /**
     * 确认支付信息
     */
    @POST("studentSource/confirmPay")
    Observable<BaseHttpResponse<PayMessageBean>> getPayData(@Body Map<String, Object> params);

    /**
     * 取消待支付订单
     */
    @GET("studentSource/cancel-unpay-order")
    Observable<BaseHttpResponse<String>> cancelUnPayOrder(@Query("inviteInfolId") String inviteInfolId);

    /**
     * 获取任务集合
     */
    @POST("scholarship/show/mission")
    Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMissionData(@Body Map<String, Object> params);

    /**
     * 获取任务集合历史
     */
    @POST("scholarship/query/history")
    Observable<BaseHttpResponse<List<JXJMissionBean>>> getJXJMissionHistoryData(@Body Map<String, Object> params);

    /**
     * 任务预览
     */
    @POST("scholarship/show/mission/pre")
    Observable<BaseHttpResponse<String>> Missionpre(@Body Map<String, Object> params);

    /**
     * 领取任务
     */
    @POST("scholarship/get/mission")
    Observable<BaseHttpResponse<String>> receiveMissionData(@Body Map<String, Object> params);

    /**
     * 我的绩效金
     */
    @POST("scholarship/my")
    Observable<BaseHttpResponse<JXJCheckInBean>> getJXJCheckData(@Body Map<String, Object> params);

    /**
     * Posts to scholarship/record and decodes a single JXJListBean object rather than a list,
     * unlike the mission calls above, which return List<JXJMissionBean>. The request map is passed
     * through unchanged, so every key it holds comes from the caller.
     */
    @POST("scholarship/record")
    Observable<BaseHttpResponse<JXJListBean>> getJXJListData(@Body Map<String, Object> params);

    /**
     * 领取绩效金
     */
    @POST("scholarship/draw/scholarship")
    Observable<BaseHttpResponse<String>> getScholarship(@Body Map<String, Object> params);

    /**
     * 绩效金轮播
     */
    @POST("studentSource/carousel")
    Observable<BaseHttpResponse<List<CarouselBean>>> getCarousel();

    /**
     * 截图回访-取消邀约
     */
    @POST("studentSource/cancelWindow")
    Observable<BaseHttpResponse<ScholarshipBean>> cancelWindow(@Body Map<String, Object> params);

    /**
     * 每日分享
     */
    @GET("scholarship/day/share")
    Observable<BaseHttpResponse<DayShareBean>> getDayShareInfo();

    /**
     * 添加照片或者视频
     */
    @POST("personal/add/info/style/show")
    Observable<BaseHttpResponse<String>> uploadPhotoOrVideo(@Body Map<String, Object> params);


    /**
     * 添加视频url
     */
    @POST("upload/video")
    Observable<BaseHttpResponse<String>> uploadVideo(@Body RequestBody body);


    /**
     * 删除图片/视频
     */
    @POST("personal/delete/info/style/show")
    Observable<BaseHttpResponse<String>> deletePhotoOrVideo(@Body Map<String, Object> params);


    /**
     * 查找图片视频
     */
    @POST("personal/find/info/style/show")
    Observable<BaseHttpResponse<PhotoOrVideoBean>> findPhotoOrVideo(@Body Map<String, Object> params);

    /**
     * 机构和组织接口
     */
    @GET("auth/findOrgan")
    Observable<BaseHttpResponse<OriginBean>> findOrign(@Query("parentId") String parentId, @Query("name") String name);

    /**
     * OCR识别
     */
    @Multipart
    @POST("auth/character/recognition")
    Observable<BaseHttpResponse<OCRVerifyBean>> ocrVerify(@QueryMap Map<String, Object> params, @PartMap Map<String, RequestBody> parts);

    /**
     * 保存信息
     */
    @POST("auth/save/real/name")
    Observable<BaseHttpResponse<VerifyCommitBean>> verifyCommit(@Body Map<String, Object> params);

    /**
     * 查询认证信息
     */
    @POST("auth/findOne")
    Observable<BaseHttpResponse<CVerifyInfoBean>> getVerifyDetailInfo(@Body Map<String, Object> params);

    /**
     * 查询历史邀约记录
     */
    @POST("invite/record/page")
    Observable<BaseHttpResponse<InvitationListBean>> getInviteRecord(@Body Map<String, Object> params);

    /**
     * 查询邀约详情
     */
    @POST("invite/record/detail")
    Observable<BaseHttpResponse<InvitationDetailBean>> getInviteDetail(@Body Map<String, Object> params);

    /**
     * 查询我的资料
     */
    @GET("personal/detail")
    Observable<BaseHttpResponse<VerifyStatusBean>> queryVerifyStatus();

    /**
     * 查询教学特点
     */
    @POST("personal/find/info/characteristics")
    Observable<BaseHttpResponse<CharacteristicsBean>> queryCharacteristics(@Body Map<String, Object> params);


    /**
     * 保存教学特点
     */
    @POST("personal/change/info/characteristics")
    Observable<BaseHttpResponse<CharacteristicsBean>> addOrUpdateCharacteristics(@Body Map<String, Object> params);

    /**
     * 查询教学经历
     */
    @POST("personal/find/info/experience")
    Observable<BaseHttpResponse<ExperienceBean>> queryExperience(@Body Map<String, Object> params);

    /**
     * 保存教学经历
     */
    @POST("personal/change/info/experience")
    Observable<BaseHttpResponse<String>> addOrUpdateExperience(@Body List<ExperienceBean.ListBean> params);

    /**
     * 查询毕业学校
     */
    @POST("personal/find/info/college")
    Observable<BaseHttpResponse<TeacherSchoolBean>> findTeacherSchool(@Body Map<String, Object> params);

    /**
     * 保存毕业学校
     */
    @POST("personal/change/info/college")
    Observable<BaseHttpResponse<String>> addOrUpdateTeacherSchool(@Body List<TeacherSchoolBean.ListBean> params);

    /**
     * 保存最高学历与认证证书
     */
    @POST("personal/add/info/education")
    Observable<BaseHttpResponse<String>> addOrUpdateTeacherInfo(@Body Map<String, Object> params);

    /**
     * 获取教师称号
     */
    @POST("personal/find/info/teacher/title")
    Observable<BaseHttpResponse<TeacherTitleBean>> queryTeacherTitle(@Body Map<String, Object> params);

    /**
     * 保存教师称号与认证证书
     */
    @POST("personal/change/info/teacher/title")
    Observable<BaseHttpResponse<String>> addOrUpdateTeacherTitle(@Body Map<String, Object> params);

    /**
     * 查询开关
     */
    @GET("api/other/resource/function-enable")
    Observable<BaseHttpResponse<FunctionEnableBean>> queryFunctionEnable();

    /**
     * 查询相关协议
     */
    @GET("api/other/resource/all")
    Observable<BaseHttpResponse<OtherResourceBean>> queryOtherResource();

    /**
     * The schedule calls differ by body type: addNewSchedule and modifySchedule send a typed
     * AddNewScheduleReqBean and both decode AddNewScheduleBean, while QuerySchedule and
     * DeleteSchedule send a map. Query returns a list of QuerySchduleBean, and delete returns only
     * a String.
     */
    @POST("schedule/add")
    Observable<BaseHttpResponse<AddNewScheduleBean>> addNewSchedule(@Body AddNewScheduleReqBean params);
    //日程查询
    @POST("schedule/find")
    Observable<BaseHttpResponse<List<QuerySchduleBean>>> QuerySchedule(@Body Map<String, Object> params);
    //日程删除
    @POST("schedule/delete")
    Observable<BaseHttpResponse<String>> DeleteSchedule(@Body Map<String, Object> params);
    //修改日程
    @POST("schedule/modify")
    Observable<BaseHttpResponse<AddNewScheduleBean>> modifySchedule(@Body AddNewScheduleReqBean params);

    /**
     * 获取收款记录
     */
    @POST("qr/code/pay/list")
    Observable<BaseHttpResponse<List<ReceiptMoneyListBean>>> getPayList(@Body Map<String, Object> params);

  /**
     * 设置收款金额
     */
    @POST("qr/code/pay/set/amount")
    Observable<BaseHttpResponse<SetMoneyBean>> setAmount(@Body Map<String, Object> params);


    /**
     * 登出
     * */
    @POST("register/logout")
    Observable<BaseHttpResponse<String>> logOut();


    /**
     * Multipart upload in which each PartMap entry becomes one part, named by its key, with its
     * RequestBody as the content. It shares upload/oss/image with uoloadFile, which instead sends
     * a single RequestBody as the whole body; both decode a String payload. Retrofit rejects a
     * null key or value in the map when it builds the request.
     */
    @Multipart
    @POST("upload/oss/image")
    Observable<BaseHttpResponse<String>> uploadFile(@PartMap Map<String, RequestBody> params);
    /**
     * Same endpoint and argument type as modifyUser; the two differ only in name, so either one
     * sends its map to personal/modify-user and yields a String payload.
     */
    @POST("personal/modify-user")
    Observable<BaseHttpResponse<String>> upLoadHeadImg(@Body Map<String, Object> params);
    /**
     * Posts the parts to upload/oss/images, the plural of the single-image path, and still decodes
     * one String payload for all of them. The share call below takes no arguments because its
     * funName query is fixed inside the path string.
     */
    @Multipart
    @POST("upload/oss/images")
    Observable<BaseHttpResponse<String>> uploadFiles(@PartMap Map<String, RequestBody> params);

    /*分享*/
    @GET("api/other/resource/share-info?funName=test_info")
    Observable<BaseHttpResponse<WxShareInfo>> getShareInfo();

}
