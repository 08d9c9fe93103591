/*
 * Declares the client-side contract for a remote rescue-service backend as a Retrofit interface.
 * Every method is an HTTP POST to a relative path, and a Retrofit instance turns the interface
 * into a proxy that builds and sends the request when its Observable is subscribed. Nearly every
 * method takes the whole request body as one String and differs only in path and in the bean the
 * reply is parsed into. Paths starting with lowercase "rescue/" yield BaseEncryptBean, apart from
 * the multipart upload; all other paths yield BaseBean. No state is held here; ApiServiceFactory
 * in the same package hands out the shared proxy.
 */
package com.belrero.jiangxirescuejava.net;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit reads a method's annotations when that method is first invoked on the proxy, unless the
 * Retrofit instance validates eagerly. A bad annotation or an unsupported parameter or return type
 * therefore surfaces as an exception at call time, not at create(). Each Observable needs an
 * RxJava 2 call adapter on that instance, and each String body and bean response needs a matching
 * converter; if either is absent, calling the method throws IllegalArgumentException. Method names
 * do not always mirror their paths (rescueAppRescueListOpLockZh posts to op/lock/zn, getPayState
 * to getPayStatus), so look endpoints up by path.
 */
public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit resolves them against the full base URL, including
     * its path. With a base URL whose path is /api/, this call goes to /api/rescue/app/user/login;
     * a leading slash would replace the base path instead. Retrofit keeps each path's case, so
     * "rescue/..." and "Rescue/..." further down are different URLs.
     */
    @POST("rescue/app/user/login")
    Observable<BaseEncryptBean> login(@Body String body);

    /**
     * The returned Observable is cold: nothing is sent until subscription, and each subscription
     * issues a new HTTP request with the same body. Subscribing twice therefore posts twice. Which
     * thread runs the call depends on how the RxJava call adapter was created, so callers choose
     * schedulers themselves where it matters.
     */
    @POST("rescue/app/user/info")
    Observable<BaseEncryptBean> userInfo(@Body String body);

    /**
     * Because the Observable's element is the bean itself, a reply outside the 2xx range is not
     * delivered as a bean. The stream ends with onError carrying an HttpException, and network or
     * parsing failures also arrive through onError. A successful reply emits exactly one bean and
     * then completes, so onNext runs at most once per subscription.
     */
    @POST("rescue/app/user/upStatus")
    Observable<BaseEncryptBean> appUserUpStatus(@Body String body);

    @POST("rescue/app/user/logout")
    Observable<BaseEncryptBean> appUserLogout(@Body String body);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST("rescue/app/user/app/no/info")
    Observable<BaseEncryptBean> appNoList(@Body String body);

    /**
     * All String-body endpoints share the same shape, so adding one needs only a new path and a
     * bean type that follows the split the existing methods keep. Changing a path here changes
     * only the URL; callers reach the endpoint through the method name and are unaffected.
     */
    @POST("rescue/app/user/upPassword")
    Observable<BaseEncryptBean> appUserUpPassword(@Body String body);

    /**
     * Sent as multipart/form-data. Each map entry becomes a part whose form-data name is the key
     * and whose content is the RequestBody, with Retrofit adding a binary transfer encoding. Each
     * MultipartBody.Part in the list is added unchanged, so its name and filename must already be
     * set. A null map, or a null key or value in it, throws IllegalArgumentException, while a null
     * list adds nothing. If neither argument yields a part, OkHttp refuses to build a multipart
     * body with zero parts.
     */
    @Multipart
    @POST("rescue/app/user/file")
    Observable<BaseBean> rescueAppUserFile(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);

    /**
     * Methods with similar names and comments exist in both families, one under "rescue/app/..."
     * returning BaseEncryptBean and one under capitalised paths returning BaseBean. They are
     * separate URLs with separate response types, so a caller moving from one to the other must
     * also change how it reads the reply.
     */
    @POST("rescue/app/user/feed/back/List")
    Observable<BaseEncryptBean> appUserFeedBackList(@Body String body);

    /**
     * Disposing the Disposable returned by subscribe cancels the in-flight OkHttp call, and no
     * further callbacks for that request are delivered afterwards.
     */
    @POST("rescue/app/user/add/feed/back")
    Observable<BaseEncryptBean> appUserAddFeedBack(@Body String body);

    //按类型获取字典
    @POST("rescue/global/dict/by/type")
    Observable<BaseEncryptBean> rescueGlobalDictByType(@Body String body);

    //保存链路信息
    @POST("rescue/app/workbench/save/link/info")
    Observable<BaseEncryptBean> rescueAppWorkbenchSaveLinkInfo(@Body String body);

    //保存补录不支付
    @POST("rescue/app/capital/save/no/pay/info")
    Observable<BaseEncryptBean> rescueAppCapitalSaveNoPayInfo(@Body String body);

    //补录
    @POST("rescue/app/capital/bulu/save")
    Observable<BaseEncryptBean> rescueAppCapitalBuluSave(@Body String body);

    //获取费用明细
    @POST("rescue/app/capital/get/price/item")
    Observable<BaseEncryptBean> rescueAppCapitalGetPriceItem(@Body String body);

    //计算费用
    @POST("rescue/app/capital/cal/price")
    Observable<BaseEncryptBean> rescueAppCapitalCalPrice(@Body String body);

    //计算停车费用
    @POST("rescue/app/capital/cal/cc/price")
    Observable<BaseEncryptBean> rescueAppCapitalCalCcPrice(@Body String body);

    //修改单号
    @POST("rescue/app/capital/change/orderNo")
    Observable<BaseEncryptBean> rescueAppCapitalChangeOrderNo(@Body String body);

    //创建单号
    @POST("rescue/app/capital/create/order")
    Observable<BaseEncryptBean> rescueAppCapitalCreateOrder(@Body String body);

    //查询补录信息
    @POST("rescue/app/capital/get/supplement/detail")
    Observable<BaseEncryptBean> rescueAppCapitalGetSupplementDetail(@Body String body);

    //重发
    @POST("rescue/app/capital/resend")
    Observable<BaseEncryptBean> rescueAppCapitalResend(@Body String body);

    //获取工单管理列表
    @POST("rescue/app/workbench/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchList(@Body String body);

    //已接工单
    @POST("rescue/app/workbench/accept")
    Observable<BaseEncryptBean> rescueAppWorkbenchAccept(@Body String body);

    //收费救援
    @POST("rescue/app/workbench/charge/rescue")
    Observable<BaseEncryptBean> rescueAppWorkbenchChargeRescue(@Body String body);

    //获取路线
    @POST("rescue/global/list/road")
    Observable<BaseEncryptBean> rescueGlobalListRoad(@Body String body);

    //获取链路信息
    @POST("rescue/app/workbench/get/link/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetLinkList(@Body String body);

    //获取常量列表
    @POST("rescue/global/list/get/zn/constant")
    Observable<BaseEncryptBean> rescueGlobalListGetZnConstant(@Body String body);

    //获取方向
    @POST("rescue/global/list/get/directio")
    Observable<BaseEncryptBean> rescueGlobalListGetDirectio(@Body String body);

    //道路状态
    @POST("rescue/app/workbench/get/road/line/status")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetRoadLineStatus(@Body String body);

    //保存道路状态
    @POST("rescue/app/workbench/save/road/status/v1")
    Observable<BaseEncryptBean> rescueAppWorkbenchSaveRoadStatus(@Body String body);

    //道路车道数
    @POST("rescue/app/workbench/get/road/line/num")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetRoadLineNum(@Body String body);

    //获取OCR识别信息
    @POST("rescue/app/workbench/get/OCR/info")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetOCRInfo(@Body String body);

    //工单详情
    @POST("rescue/app/workbench/info")
    Observable<BaseEncryptBean> rescueAppWorkbenchInfo(@Body String body);

    //保存书签
    @POST("rescue/app/workbench/save/book/mark")
    Observable<BaseEncryptBean> rescueAppWorkbenchSaveBookMark(@Body String body);

    //获取书签
    @POST("rescue/app/workbench/get/book/mark")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetBookMark(@Body String body);

    //获取轨迹
    @POST("rescue/app/workbench/get/rescue/track")
    Observable<BaseEncryptBean> rescueAppWorkbenchGetRescueTrack(@Body String body);

    //添加轨迹
    @POST("rescue/app/workbench/add/rescue/track")
    Observable<BaseEncryptBean> rescueAppWorkBenchAddRescueTrack(@Body String body);

    //查询工单节点
    @POST("rescue/app/workbench/get/rescue/node")
    Observable<BaseEncryptBean> workBenchGetRescueNode(@Body String body);

    //保存调度车辆信息
    @POST("rescue/app/workbench/update/dispatch/vehicle")
    Observable<BaseEncryptBean> rescueAppWorkbenchUpdateDispatchVehicle(@Body String body);

    //保存调度人员信息
    @POST("rescue/app/workbench/update/dispatch/user")
    Observable<BaseEncryptBean> rescueAppWorkbenchUpdateDispatchUser(@Body String body);

    //保存调度附件信息
    @POST("rescue/app/workbench/save/dispatch/file")
    Observable<BaseEncryptBean> rescueAppWorkbenchSaveDispatchFile(@Body String body);

    //添加车辆位置
    @POST("rescue/app/workbench/add/vehicle/loc")
    Observable<BaseEncryptBean> rescueAppWorkbenchAddDvehicleLoc(@Body String body);

    //添加车辆
    @POST("rescue/app/workbench/add/vehicle")
    Observable<BaseEncryptBean> rescueAppWorkbenchAddDvehicle(@Body String body);


    //理赔单位
    @POST("rescue/global/list/get/cc/address")
    Observable<BaseEncryptBean> rescueGlobalListGetCcAddress(@Body String body);

    //车辆类型列表
    @POST("rescue/app/more/car/type/list")
    Observable<BaseEncryptBean> rescueAppMoreCarTypeList(@Body String body);

    //保存停车信息
    @POST("rescue/app/more/cc/save")
    Observable<BaseEncryptBean> rescueAppMoreCcSave(@Body String body);

    //1对多列表
    @POST("rescue/app/workbench/one/to/more/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchOneToMoreList(@Body String body);

    //保存多工单信息
    @POST("rescue/app/workbench/one/to/more/save")
    Observable<BaseEncryptBean> rescueAppWorkbenchOneToMoreSave(@Body String body);

    //查询停车列表
    @POST("rescue/app/more/get/ccList")
    Observable<BaseEncryptBean> rescueAppMoreGetCcList(@Body String body);

    //查询停车信息
    @POST("rescue/app/more/get/ccInfo")
    Observable<BaseEncryptBean> rescueAppMoreGetCcInfo(@Body String body);

    //历史救援列表
    @POST("rescue/app/more/history/rescue/list")
    Observable<BaseEncryptBean> rescueAppMoreHistoryRescueList(@Body String body);

    //历史救援详情
    @POST("rescue/app/more/history/rescue/info")
    Observable<BaseEncryptBean> rescueAppMoreHistoryRescueInfo(@Body String body);

    //获取支付类型
    @POST("rescue/global/list/get/payType")
    Observable<BaseEncryptBean> rescueGlobalListGetCcPayType(@Body String body);

    //发送手机短信
    @POST("rescue/app/more/to/phone/msg")
    Observable<BaseEncryptBean> rescueAppMoreToPhoneMsg(@Body String body);

    //保存签名信息
    @POST("rescue/app/capital/save/sign/img")
    Observable<BaseEncryptBean> rescueAppCapitalSaveSignImg(@Body String body);

    //获取支付信息
    @POST("rescue/app/capital/get/payQrCode")
    Observable<BaseEncryptBean> rescueAppCapitalGetPayQrCode(@Body String body);

    //获取支付状态
    @POST("rescue/app/capital/get/payStatus")
    Observable<BaseEncryptBean> rescueAppCapitalGetPayStatus(@Body String body);

    //支付页面
    @POST("rescue/app/capital/payment/page")
    Observable<BaseEncryptBean> rescueAppCapitalPaymentPage(@Body String body);

    //取证页面
    @POST("rescue/app/capital/obtain/evidence/page")
    Observable<BaseEncryptBean> rescueAppCapitalObtainEvidencePage(@Body String body);

    //获取工单列表
    @POST("rescue/app/rescueList/list")
    Observable<BaseEncryptBean> rescueAppRescueListList(@Body String body);

    //修改到场状态
    @POST("rescue/app/rescueList/update/arr")
    Observable<BaseEncryptBean> rescueAppRescueListUpdateArr(@Body String body);

    //救援工单详情
    @POST("rescue/app/rescueList/info")
    Observable<BaseEncryptBean> rescueAppRescueListInfo(@Body String body);

    //保存救援车辆
    @POST("rescue/app/rescueList/save/rescue/dvehicle")
    Observable<BaseEncryptBean> rescueAppRescueListUpdateRescueDvehicle(@Body String body);

    //人员进入
    @POST("rescue/app/rescueList/user/in")
    Observable<BaseEncryptBean> rescueAppRescueListUserIn(@Body String body);

    //团队协作
    @POST("rescue/app/rescueList/team/cooperation")
    Observable<BaseEncryptBean> rescueAppRescueListTeamCooperation(@Body String body);

    //取消救援工单
    @POST("rescue/app/rescueList/cancel/rescue")
    Observable<BaseEncryptBean> rescueAppRescueListCancelRescue(@Body String body);

    //锁定操作
    @POST("rescue/app/rescueList/op/lock/zn")
    Observable<BaseEncryptBean> rescueAppRescueListOpLockZh(@Body String body);

    //超时上报列表
    @POST("rescue/app/more/get/overtime/report/list")
    Observable<BaseEncryptBean> rescueAppMoreGetOvertimeReportList(@Body String body);

    //超时详情
    @POST("rescue/app/more/get/overtime/report/info")
    Observable<BaseEncryptBean> rescueAppMoreGetOvertimeReportInfo(@Body String body);

    //获取值班人员
    @POST("rescue/app/rescueList/get/duty/user")
    Observable<BaseEncryptBean> rescueAppRescueListGetDutyUser(@Body String body);

    //获取负责班组
    @POST("rescue/app/workbench/team/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchTeamList(@Body String body);

    //班组及人员列表
    @POST("rescue/app/workbench/team/and/user/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchTeamAndUserList(@Body String body);

    //班组成员信息
    @POST("rescue/app/workbench/team/user/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchTeamUserList(@Body String body);

    //班组成员信息v1
    @POST("rescue/app/workbench/team/user/list/v1")
    Observable<BaseEncryptBean> rescueAppWorkbenchTeamUserListV1(@Body String body);

    //获取值班人员v1
    @POST("rescue/app/rescueList/get/duty/user/v1")
    Observable<BaseEncryptBean> rescueAppRescueListGetDutyUserV1(@Body String body);

    //车辆名称
    @POST("rescue/app/workbench/car/name/list")
    Observable<BaseEncryptBean> rescueAppWorkbenchCarNameList(@Body String body);

    //修改支付方式
    @POST("rescue/app/capital/update/payMethod")
    Observable<BaseEncryptBean> rescueAppCapitalUpdatePayMethod(@Body String body);

    //退款成功
    @POST("rescue/app/capital/refund/success")
    Observable<BaseEncryptBean> rescueAppCapitalRefundSuccess(@Body String body);

    //字典
    @POST("rescue/global/dict/get/type/list")
    Observable<BaseEncryptBean> globalDictGetTypeList(@Body String body);

    //退款
    @POST("rescue/app/capital/reFund")
    Observable<BaseEncryptBean> rescueAppCapitalRefund(@Body String body);

    //保存链路信息
    @POST("Rescue/saveLinkInfo")
    Observable<BaseBean> saveLinkInfo(@Body String body);

    //获取链路信息
    @POST("Rescue/getLinkList")
    Observable<BaseBean> getLinkList(@Body String body);

    //保存超时原因
    @POST("v1/Rescue/saveOvertimeReason")
    Observable<BaseBean> saveOvertimeReason(@Body String body);

    //救援调度查询
    @POST("Rescue/getAllDispatchList")
    Observable<BaseBean> getAllDispatchList(@Body String body);

    //同点车辆
    @POST("Rescue/getSamePointCar")
    Observable<BaseBean> getSamePointCar(@Body String body);

    //工单详情
    @POST("Rescue/getRescueDetail")
    Observable<BaseBean> getRescueDetail(@Body String body);

    //获取轨迹
    @POST("Rescue/getRescueTrack")
    Observable<BaseBean> getRescueTrack(@Body String body);

    //保存车辆调配
    @POST("VehiclesTransfer/onSave")
    Observable<BaseBean> postVehiclesTransfer(@Body String body);

    //保存返程里程
    @POST("Rescue/saveBackMile")
    Observable<BaseBean> saveBackMile(@Body String body);

    //车辆调配点位列表
    @POST("VehiclesTransfer/getPointList")
    Observable<BaseBean> getVehiclePointList(@Body String body);

    //变更工单
    @POST("Rescue/changeOrder")
    Observable<BaseBean> changeOrder(@Body String body);

    //同步调度
    @POST("Rescue/synDispatch")
    Observable<BaseBean> synDispatch(@Body String body);

    //重新指派
    @POST("Rescue/assignment")
    Observable<BaseBean> assignment(@Body String body);

    //修改登录密码
    @POST("User/changePassword")
    Observable<BaseBean> changePassword(@Body String body);

    //查询用户状态
    @POST("v1/User/getStatus")
    Observable<BaseBean> getStatus(@Body String body);

    //变更状态
    @POST("User/changeStatus")
    Observable<BaseBean> changeStatus(@Body String body);

    //获取地址簿
    @POST("More/getContact")
    Observable<BaseBean> getAddressBook(@Body String body);

    //意见反馈
    @POST("User/feedback")
    Observable<BaseBean> feedback(@Body String body);

    //反馈列表
    @POST("Feedback/getList")
    Observable<BaseBean> getList(@Body String body);

    //查询道路状态
    @POST("v1/Rescue/getRoadLineStatus")
    Observable<BaseBean> getRoadLineStatus(@Body String body);

    //保存道路状态
    @POST("v1/Rescue/saveRoadStatus")
    Observable<BaseBean> saveRoadStatus(@Body String body);

    //道路车道数
    @POST("Rescue/getRoadLineNum")
    Observable<BaseBean> getRoadLineNum(@Body String body);

    //超时上报列表
    @POST("v1/Rescue/overtimeReportList")
    Observable<BaseBean> overtimeReportList(@Body String body);

    //超时上报详情
    @POST("v1/Rescue/overtimeReportDetail")
    Observable<BaseBean> overtimeReportDetail(@Body String body);

    //出工
    @POST("Rescue/buildWork")
    Observable<BaseBean> buildWork(@Body String body);

    //首页统计
    @POST("User/getHomeStatistics")
    Observable<BaseBean> getHomeStatistics(@Body String body);

    //工单查询
    @POST("Rescue/getRescueList")
    Observable<BaseBean> getRescueList(@Body String body);

    //获取组织
    @POST("Common/getOrgan")
    Observable<BaseBean> getOrgan(@Body String body);

    //获取道路
    @POST("Common/getRoad")
    Observable<BaseBean> getRoad(@Body String body);

    //获取车辆原因
    @POST("Common/getCarReason")
    Observable<BaseBean> getCarReason(@Body String body);

    //工单节点
    @POST("Rescue/getRescueNode")
    Observable<BaseBean> getRescueNode(@Body String body);

    //票据信息
    @POST("Supplement/getTicketInfo")
    Observable<BaseBean> getTicketInfo(@Body String body);

    //车辆调配详情
    @POST("VehiclesTransfer/getDetail")
    Observable<BaseBean> getVehiclesTransferDetail(@Body String body);

    //车辆列表
    @POST("VehiclesTransfer/getVehicleList")
    Observable<BaseBean> getVehicleList(@Body String body);

    //车辆调配列表
    @POST("VehiclesTransfer/getList")
    Observable<BaseBean> getVehiclesTransferList(@Body String body);

    //人员调配点位列表
    @POST("PersonnelTransfer/getPointList")
    Observable<BaseBean> getPointList(@Body String body);

    //保存人员调配
    @POST("PersonnelTransfer/onSave")
    Observable<BaseBean> postPersonnelTransfer(@Body String body);

    //人员调配
    @POST("PersonnelTransfer/getDetail")
    Observable<BaseBean> getPersonnelTransferDetail(@Body String body);

    //人员调配
    @POST("PersonnelTransfer/getList")
    Observable<BaseBean> getPersonnelTransferList(@Body String body);

    //车辆上报
    @POST("NonDispatchedVehicles/onSave")
    Observable<BaseBean> postVehicleReport(@Body String body);

    //车辆上报完成
    @POST("NonDispatchedVehicles/finish")
    Observable<BaseBean> postVehiclesReportFinish(@Body String body);

    //车辆上报列表
    @POST("NonDispatchedVehicles/getList")
    Observable<BaseBean> getVehicleReportList(@Body String body);

    //车辆上报详情
    @POST("NonDispatchedVehicles/getDetail")
    Observable<BaseBean> getVehiclesReportDetail(@Body String body);

    //车辆上报地点信息
    @POST("NonDispatchedVehicles/getPlaceList")
    Observable<BaseBean> getPlaceList(@Body String body);

    //阶段培训
    @POST("Cultivate/onSave")
    Observable<BaseBean> postCultivate(@Body String body);

    //阶段培训列表
    @POST("Cultivate/getList")
    Observable<BaseBean> getCultivateList(@Body String body);

    //阶段培训详情
    @POST("Cultivate/getDetail")
    Observable<BaseBean> getCultivateDetail(@Body String body);

    //公告列表
    @POST("News/getList")
    Observable<BaseBean> getNoticeList(@Body String body);

    //公告详情
    @POST("News/getDetail")
    Observable<BaseBean> getNoticeDetail(@Body String body);

    //保存班组评分
    @POST("More/saveTeamScore")
    Observable<BaseBean> saveTeamScore(@Body String body);

    //获取评分列表
    @POST("More/getScoreList")
    Observable<BaseBean> getScoreList(@Body String body);

    //评分详情
    @POST("More/getScoreDetail")
    Observable<BaseBean> getScoreDetail(@Body String body);

    //保存评分
    @POST("More/saveScore")
    Observable<BaseBean> saveScore(@Body String body);

    //开始直播
    @POST("Live/openLive")
    Observable<BaseBean> startLive(@Body String body);

    //停止直播
    @POST("Live/closeLive")
    Observable<BaseBean> stopLive(@Body String body);

    //暂停直播
    @POST("Live/stopLive")
    Observable<BaseBean> pauseLive(@Body String body);

    //获取直播列表
    @POST("Live/getList")
    Observable<BaseBean> getLiveList(@Body String body);

    //返回列表
    @POST("Rescue/getBackList")
    Observable<BaseBean> getBackList(@Body String body);

    //查询已补录未收款工单
    @POST("Rescue/getHasbuluNopayDispatchList")
    Observable<BaseBean> getHasbuluNopayDispatchList(@Body String body);

    //查询已经完成调度的工单
    @POST("Rescue/getOtherFinishDispatch")
    Observable<BaseBean> getOtherFinishDispatch(@Body String body);

    //保存补录未收款
    @POST("Rescue/savebuluNopay")
    Observable<BaseBean> savebuluNopay(@Body String body);

    //获取历史调度任务的详情
    @POST("v2/Rescue/getDispatchHistoryDetail")
    Observable<BaseBean> getHistoryRescueDetail(@Body String body);

    //检查应用版本
    @POST("v2/User/checkAppVersion")
    Observable<BaseBean> checkAppVersion(@Body String body);

    //添加车辆位置
    @POST("User/addVehicleLl")
    Observable<BaseBean> addVehicleLl(@Body String body);

    //根据条件获取救援车辆类型列表
    @POST("Common/getResuceTypeList")
    Observable<BaseBean> getResuceTypeList(@Body String body);

    //根据条件获取被救车辆类型列表
    @POST("Common/getBeResuceCarTypeList")
    Observable<BaseBean> getBeResuceCarTypeList(@Body String body);

    //根据条件获取理赔车辆类型列表
    @POST("Common/getCcCarTypeList")
    Observable<BaseBean> getCcCarTypeList(@Body String body);

    //根据条件获取作业项目类型列表
    @POST("Common/getRescueProjectTypeList")
    Observable<BaseBean> getRescueProjectTypeList(@Body String body);

    //根据条件获取理赔单位列表
    @POST("Common/getCcAddress")
    Observable<BaseBean> getCcAddress(@Body String body);

    //计算费用
    @POST("v3/RescuePrice/calPrice")
    Observable<BaseBean> calPrice(@Body String body);

    //保存工单补录基本信息
    @POST("v1/Supplement/saveNoPayInfo")
    Observable<BaseBean> saveNoPayInfo(@Body String body);

    //查询费用明细
    @POST("v3/RescuePrice/getPriceItem")
    Observable<BaseBean> getPriceItem(@Body String body);

    //创建单号
    @POST("v1/Supplement/createOrder")
    Observable<BaseBean> createOrder(@Body String body);

    //查询补录信息
    @POST("v2/Supplement/getDetail")
    Observable<BaseBean> getDetail(@Body String body);

    //补录保存
    @POST("Supplement/onSave")
    Observable<BaseBean> onSave(@Body String body);

    //获取支付信息
    @POST("v2/Supplement/getPayQrcode")
    Observable<BaseBean> getPayQrcode(@Body String body);

    //获取支付状态
    @POST("v2/Supplement/getPayStatus")
    Observable<BaseBean> getPayState(@Body String body);

    //获取支付类型
    @POST("v2/Common/getPayType")
    Observable<BaseBean> getPayType(@Body String body);

    //补录列表
    @POST("v2/Supplement/supplementList")
    Observable<BaseBean> getSupplementList(@Body String body);

    //保存签名图片
    @POST("v2/Supplement/saveSignImg")
    Observable<BaseBean> saveSignImg(@Body String body);

    //退款
    @POST("v2/Supplement/reFund")
    Observable<BaseBean> getRefund(@Body String body);

    //支付回调
    @POST("v1/Supplement/paymentCallback")
    Observable<BaseBean> paymentCallback(@Body String body);

    //调整付款方式
    @POST("Supplement/updatePayMethod")
    Observable<BaseBean> updatePayMethod(@Body String body);

    //调整订单号
    @POST("Supplement/changeOrderNo")
    Observable<BaseBean> changeOrderNo(@Body String body);

    //获取所有移动端应用数据版本
    @POST("Common/getDataVersion")
    Observable<BaseBean> getDataVersion(@Body String body);

    //收款状态重置为未补录
    @POST("v1/Supplement/resetToNotBulu")
    Observable<BaseBean> resetToNotBulu(@Body String body);

    //重发发票信息
    @POST("v2/Supplement/reSendInvoiceMsg")
    Observable<BaseBean> sendMsg(@Body String body);

    //停车列表
    @POST("v1/Supplement/ccList")
    Observable<BaseBean> getCcList(@Body String body);

    //停车详情
    @POST("v1/Supplement/getCcDetail")
    Observable<BaseBean> getCcDetail(@Body String body);

    //保存停车信息
    @POST("v1/Supplement/ccOnSave")
    Observable<BaseBean> ccOnSave(@Body String body);

    //补录保存
    @POST("v3/Supplement/buluOnSave")
    Observable<BaseBean> buluOnSave(@Body String body);

    //计算停车费用
    @POST("v3/RescuePrice/calCcPrice")
    Observable<BaseBean> calCcPrice(@Body String body);

    //上传图片
    @POST("Common/uploadPic")
    Observable<BaseBean> uploadPic(@Body String body);
}
