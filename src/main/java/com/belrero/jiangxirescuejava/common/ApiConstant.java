/*
 * Gathers fixed values in one place: a few int codes and type strings, then relative request paths
 * grouped by feature, and one action string at the end. Each path is a compile-time constant built
 * by joining a prefix constant to a literal, so editing one prefix moves the version segment of
 * every path built from it. Two path schemes sit side by side: Controller/method paths such as
 * "Rescue/getRescueList", and slash-separated lowercase paths under "rescue/app/" or
 * "rescue/global/". No host or scheme appears here, so any full address must be built elsewhere.
 */
package com.belrero.jiangxirescuejava.common;

/**
 * Every member of an interface is implicitly public static final, and each value below is a
 * constant expression, so Java inlines the text into each class that reads it at compile time;
 * after changing a value, rebuild those classes too, or they keep the old text.
 */
public interface ApiConstant {


    /**
     * REQ_PAY differs from each of the 666, 667 and 668 codes below, and those three are
     * consecutive and unique, so a check that compares one value against all four can tell them
     * apart.
     */
    int REQ_PAY = 123;//支付返回码

    /**
     * TYPE_PEOPLE_CODE, TYPE_SLIP_CODE and TYPE_DISPATCH_CODE pair with the strings TYPE_PEOPLE,
     * TYPE_SLIP and TYPE_DISPATCH through their shared comments; TYPE_SITE and TYPE_CHOICE have no
     * int counterpart.
     */
    int TYPE_PEOPLE_CODE = 666;//人员


    int TYPE_SLIP_CODE = 667;//出车单

    int TYPE_DISPATCH_CODE = 668;//调度单


    /**
     * The string values here are all different; "type_choice" is a separate value that only starts
     * with the same word as "type".
     */
    String TYPE = "type";

    String TYPE_PEOPLE = "people";//人员

    String TYPE_SITE = "site";//位置

    String TYPE_SLIP = "slip";//出车单


    String TYPE_DISPATCH = "dispatch";//调度单

    String TYPE_CHOICE = "type_choice";//选择


    /**
     * Prefixes are joined to paths by plain concatenation with no separator, so each versioned
     * prefix carries its own trailing "/" and every path literal begins without one; for example,
     * constantV1 + "User/getStatus" yields "v1/User/getStatus".
     */
    String constant = "";
    String constantV1 = "v1/";
    String constantV2 = "v2/";
    String constantV3 = "v3/";

    /**
     * Written with a literal "v2/" instead of constantV2, so it keeps this text even if constantV2
     * is changed.
     */
    String CHECK_APPVERSION = "v2/User/checkAppVersion";

    /**
     * 公共接口
     */

    String COMMON_GETORGAN = constant + "Common/getOrgan";
    String COMMON_GETRESCUEPROJECTTYPELIST = constant + "Common/getRescueProjectTypeList";
    String COMMON_GETRESUCETYPELIST = constant + "Common/getResuceTypeList";
    String COMMON_GETBERESUCECARTYPELIST = constant + "Common/getBeResuceCarTypeList";
    String COMMON_GETCARREASON = constant + "Common/getCarReason";
    String COMMON_GETCCADDRESS = constant + "Common/getCcAddress";
    String COMMON_GETCCCARTYPELIST = constant + "Common/getCcCarTypeList";
    String COMMON_UPLOADPIC = constant + "Common/uploadPic";
    String COMMON_GETDATAVERSION = constant + "Common/getDataVersion";//获取数据版本
    String COMMON_GETROAD = constant + "Common/getRoad";
    /**
     * The only entry in this Common group built on constantV2, giving "v2/Common/getPayType"; the
     * rest use constant.
     */
    String COMMON_GETPAYTYPE = constantV2 + "Common/getPayType";//获取支付方式列表
    /**
     * 用户接口
     */
    String USER_CHANGESTATUS = constant + "User/changeStatus";
    String USER_ADDVEHICLELL = constant + "User/addVehicleLl";
    /**
     * The only User path here on constantV1, so it resolves to "v1/User/getStatus" while its
     * neighbours use constant.
     */
    String USER_GETSTATUS = constantV1 + "User/getStatus";
    String USER_GETHOMESTATISTICS = constant + "User/getHomeStatistics";
    String CHANGE_PASSWORD = constant + "User/changePassword";//修改密码

    /**
     * 公共接口
     */
    String COMMONOUT_UPLOADFILE = constant + "CommonOut/uploadFile";

    /**
     * 救援项目接口
     */
    String RESCUE_RESCUELIST = constant + "Rescue/getRescueList";
    String RESCUE_GETROADLINENUM = constant + "Rescue/getRoadLineNum";
    String RESCUE_SAMEPOINTCAR = constant + "Rescue/getSamePointCar";
    String RESCUE_RESCUEDETAIL = constant + "Rescue/getRescueDetail";
    String RESCUE_GETLINKLIST = constant + "Rescue/getLinkList";
    String RESCUE_GETHASBULUNOPAYDISPATCHLIST = constant + "Rescue/getHasbuluNopayDispatchList";
    String RESCUE_RESCUENODE = constant + "Rescue/getRescueNode";//查看工单节点
    String RESCUE_SAVEBULUNOPAY = constant + "Rescue/savebuluNopay";
    String RESCUE_SAVELINKINFO = constant + "Rescue/saveLinkInfo";
    String RESCUE_BUILDWORK = constant + "Rescue/buildWork";
    String RESCUE_ASSIGNMENT = constant + "Rescue/assignment";
    String RESCUE_GETALLDISPATCHLIST = constant + "Rescue/getAllDispatchList";
    String RESCUE_CHANGEORDER = constant + "Rescue/changeOrder";
    String RESCUE_SYNDISPATCH = constant + "Rescue/synDispatch";
    String RESCUE_OTHERFINISHDISPATCH = constant + "Rescue/getOtherFinishDispatch";
    String RESCUE_RESCUETRACK = constant + "Rescue/getRescueTrack";
    /**
     * Resolves to "v2/Rescue/getDispatchHistoryDetail"; the Rescue/getRescueDetail path is
     * RESCUE_RESCUEDETAIL above, built on constant.
     */
    String RESCUE_GETRESCUEDETAIL = constantV2 + "Rescue/getDispatchHistoryDetail";//历史调度详情

    /**
     * These five use constantV1, so RESCUE_SAVEROADSTATUS, for example, resolves to
     * "v1/Rescue/saveRoadStatus"; the workbench road-status paths further down are separate
     * constants with their own text.
     */
    String RESCUE_GETROADLINESTATUS = constantV1 + "Rescue/getRoadLineStatus";//查询路段状态
    String RESCUE_SAVEROADSTATUS = constantV1 + "Rescue/saveRoadStatus";//保存路段状态
    String RESCUE_OVERTIMEREPORTLIST = constantV1 + "Rescue/overtimeReportList";//超时上报工单列表
    String RESCUE_OVERTIMEREPORTDETAIL = constantV1 + "Rescue/overtimeReportDetail";//超时上报工单详情
    String RESCUE_SAVEOVERTIMEREASON = constantV1 + "Rescue/saveOvertimeReason";//保存超时上报原因列表

    //返回列表
    String BACK_LIST = "Rescue/getBackList";
    /**
     * Built on constant, whereas BACK_LIST just above is a bare literal with no prefix, so only
     * this path follows a change to constant.
     */
    String SAVE_BACK_MILE = constant + "Rescue/saveBackMile";//保存返回里程

    /**
     * 补录接口
     */
    String SUPPLEMENT_SUPPLEMENTLIST = constantV2 + "Supplement/supplementList";
    String SUPPLEMENT_GETDETAIL = constantV2 + "Supplement/getDetail";
    String SUPPLEMENT_ONSAVE = constant + "Supplement/onSave";
    String SUPPLEMENT_BULUONSAVE = constantV3 + "Supplement/buluOnSave";
    String SUPPLEMENT_CCONSAVE = constantV1 + "Supplement/ccOnSave";
    String SUPPLEMENT_GETCCDETAIL = constantV1 + "Supplement/getCcDetail";
    String SUPPLEMENT_CHANGEORDERNO = constant + "Supplement/changeOrderNo";
    String SUPPLEMENT_CREATEORDER = constantV1 + "Supplement/createOrder";
    String SUPPLEMENT_GETTICKETINFO = constant + "Supplement/getTicketInfo";
    String SUPPLEMENT_PAYMENTCALLBACK = constantV1 + "Supplement/paymentCallback";
    String SUPPLEMENT_RESETTONOTBULU = constantV1 + "Supplement/resetToNotBulu";
    String SUPPLEMENT_SAVENOPAYINFO = constantV1 + "Supplement/saveNoPayInfo";
    String SUPPLEMENT_UPDATEPAYMETHOD = constant + "Supplement/updatePayMethod";
    /**
     * Its path lies under "v1/Supplement/", not Rescue/, whatever the RESCUE_ prefix of the name
     * suggests.
     */
    String RESCUE_CCLIST = constantV1 + "Supplement/ccList";

    /**
     * 培训接口
     */
    String CULTIVATE_GETLIST = constant + "Cultivate/getList";
    String CULTIVATE_GETDETAIL = constant + "Cultivate/getDetail";
    String CULTIVATE_ONSAVE = constant + "Cultivate/onSave";

    /**
     * 直播接口
     */
    String LIVE_GETLIST = constant + "Live/getList";
    String LIVE_OPENLIVE = constant + "Live/openLive";
    String LIVE_STOPLIVE = constant + "Live/stopLive";
    String LIVE_CLOSELIVE = constant + "Live/closeLive";

    /**
     * 更多接口
     */
    String MORE_GETCONTACT = constant + "More/getContact";
    String MORE_GETSCORELIST = constant + "More/getScoreList";
    String MORE_GETSCOREDETAIL = constant + "More/getScoreDetail";
    String MORE_SAVESCORE = constant + "More/saveScore";
    String MORE_SAVETEAMSCORE = constant + "More/saveTeamScore";

    /**
     * 新闻接口
     */
    String NEWS_GETLIST = constant + "News/getList";
    String NEWS_GETDETAIL = constant + "News/getDetail";

    /**
     * 非派车接口
     */
    String NONDISPATCHEDVEHICLES_GETLIST = constant + "NonDispatchedVehicles/getList";
    String NONDISPATCHEDVEHICLES_GETDETAIL = constant + "NonDispatchedVehicles/getDetail";
    String NONDISPATCHEDVEHICLES_GETPLACELIST = constant + "NonDispatchedVehicles/getPlaceList";
    String NONDISPATCHEDVEHICLES_ONSAVE = constant + "NonDispatchedVehicles/onSave";
    String NONDISPATCHEDVEHICLES_FINISH = constant + "NonDispatchedVehicles/finish";

    /**
     * 人员调动接口
     */
    String PERSONNELTRANSFER_GETLIST = constant + "PersonnelTransfer/getList";
    String PERSONNELTRANSFER_GETDETAIL = constant + "PersonnelTransfer/getDetail";
    String PERSONNELTRANSFER_GETPOINTLIST = constant + "PersonnelTransfer/getPointList";
    String PERSONNELTRANSFER_ONSAVE = constant + "PersonnelTransfer/onSave";

    /**
     * 车辆调动接口
     */
    String VEHICLESTRANSFER_GETLIST = constant + "VehiclesTransfer/getList";
    String VEHICLESTRANSFER_GETDETAIL = constant + "VehiclesTransfer/getDetail";
    String VEHICLESTRANSFER_GETPOINTLIST = constant + "VehiclesTransfer/getPointList";
    String VEHICLESTRANSFER_GETVEHICLELIST = constant + "VehiclesTransfer/getVehicleList";
    String VEHICLESTRANSFER_ONSAVE = constant + "VehiclesTransfer/onSave";

    /**
     * Starts the slash-separated "rescue/..." paths, which take no version prefix beyond constant;
     * this one is the add/vehicle path of URL_RESCUE_APP_WORKBENCH_ADD_DVEHICLE with an extra
     * "/loc" segment, so the two are distinct endpoints.
     */
    String RESCUE_APP_WORKBENCH_ADD_VEHICLE_LOC = constant + "rescue/app/workbench/add/vehicle/loc";

    String URL_LOGIN = constant + "rescue/app/user/login";//登录
    String URL_USER_INFO = constant + "rescue/app/user/info";//获取用戶信息
    String URL_APP_USER_UP_STATUS = constant + "rescue/app/user/upStatus";//修改状态
    String URL_APP_USER_UP_PASSWORD = constant + "rescue/app/user/upPassword";//修改密码
    String URL_RESCUE_APP_USER_FILE = constant + "rescue/app/user/file";//上传文件
    String URL_RESCUE_GLOBAL_DICT_GET_TYPE_LIST = constant + "rescue/global/dict/get/type/list";//获取数据字典类型
    String URL_RESCUE_GLOBAL_DICT_BY_TYPE = constant + "rescue/global/dict/by/type";//根据类型获取数据字典參數
    String URL_RESCUE_GLOBAL_LIST_ROAD = constant + "rescue/global/list/road";//获取路段路线方向
    String URL_RESCUE_GLOBAL_LIST_GET_DIRECTIO = constant + "rescue/global/list/get/directio";//获取路段方向
    String URL_RESCUE_GLOBAL_LIST_GET_CC_ADDRESS = constant + "rescue/global/list/get/cc/address";//获取收费站
    String URL_RESCUE_GLOBAL_LIST_GET_PAYTYPE = constant + "rescue/global/list/get/payType";//付款方式
    String URL_RESCUE_GLOBAL_LIST_GET_ZN_CONSTANT = constant + "rescue/global/list/get/zn/constant";//获取全局配置信息
    String URL_RESCUE_APP_MORE_TO_PHONE_MSG = constant + "rescue/app/more/to/phone/msg";//更多 —— 一键联系

    //工作台
    String URL_RESCUE_APP_WORKBENCH_GET_RESCUE_TRACK = constant + "rescue/app/workbench/get/rescue/track";//工作台 — 救援轨迹
    String URL_RESCUE_APP_WORKBENCH_ADD_RESCUE_TRACK = constant + "rescue/app/workbench/add/rescue/track";//工作台 — 保存救援轨迹
    String URL_RESCUE_APP_WORKBENCH_ADD_DVEHICLE = constant + "rescue/app/workbench/add/vehicle";//工作台 — 轨迹定位
    String URL_RESCUE_APP_WORKBENCH_INFO = constant + "rescue/app/workbench/info";//工作台 详情
    String URL_RESCUE_APP_WORKBENCH_CHARGE_RESCUE = constant + "rescue/app/workbench/charge/rescue";//工作台 —— 责任救援
    String URL_RESCUE_APP_WORKBENCH_ACCEPT = constant + "rescue/app/workbench/accept";//工作台 —— 接受
    String URL_RESCUE_APP_WORKBENCH_LIST = constant + "rescue/app/workbench/list";//工作台 —— 列表
    String URL_RESCUE_APP_WORKBENCH_GET_LINK_LIST = constant + "rescue/app/workbench/get/link/list";//工作台 —— 获取对讲组
    String URL_RESCUE_APP_WORKBENCH_SAVE_LINK_INFO = constant + "rescue/app/workbench/save/link/info";//工作台 —— 保存对讲组
    String URL_RESCUE_APP_WORKBENCH_TEAM_LIST = constant + "rescue/app/workbench/team/list";//工作台 —— 获取救援队伍
    /**
     * This path and URL_RESCUE_APP_WORKBENCH_TEAM_USER_LIST_V1 below differ only by a trailing
     * "/v1" segment; in these rescue/ paths the version sits at the end rather than coming from
     * constantV1.
     */
    String URL_RESCUE_APP_WORKBENCH_TEAM_USER_LIST = constant + "rescue/app/workbench/team/user/list";//工作台 —— 获取救援队伍
    String URL_RESCUE_APP_WORKBENCH_TEAM_USER_LIST_V1 = constant + "rescue/app/workbench/team/user/list/v1";//工作台 —— 获取救援队伍
    String URL_WORKBENCH_GET_RESCUE_NODE = constant + "rescue/app/workbench/get/rescue/node";//工作台 —— 查看工单节点
    /**
     * The path ends in "/v1" although the constant name has no V1, so the stored text, not the
     * name, decides which version is called.
     */
    String URL_RESCUE_APP_WORKBENCH_SAVE_ROAD_STATUS = constant + "rescue/app/workbench/save/road/status/v1";//工作台 — 保存路段状态

    /**
     * Unlike the save path just above, this one has no trailing "/v1".
     */
    String URL_RESCUE_APP_WORKBENCH_GET_ROAD_LINE_STATUS = constant + "rescue/app/workbench/get/road/line/status";//工作台 — 获取路段状态
    String URL_RESCUE_APP_WORKBENCH_SAVE_DISPATCH_FILE = constant + "rescue/app/workbench/save/dispatch/file";//工作台 —— 保存出车单
    String URL_RESCUE_APP_WORKBENCH_SAVE_BOOK_MARK = constant + "rescue/app/workbench/save/book/mark";//工作台 —— 保存标记
    String URL_RESCUE_APP_WORKBENCH_UPDATE_DISPATCH_VEHICLE = constant + "rescue/app/workbench/update/dispatch/vehicle";//工作台 —— 编辑车辆
    String URL_RESCUE_APP_WORKBENCH_UPDATE_DISPATCH_USER = constant + "rescue/app/workbench/update/dispatch/user";//工作台 —— 编辑救援人员
    String URL_RESCUE_APP_WORKBENCH_GET_BOOK_MARK = constant + "rescue/app/workbench/get/book/mark";//工作台 —— 查看标记
    String URL_RESCUE_APP_WORKBENCH_GET_TIPS = constant + "rescue/app/workbench/get/tips";//工作台 —— 查看温馨提示
    String URL_RESCUE_APP_WORKBENCH_GET_ROAD_LINE_NUM = constant + "rescue/app/workbench/get/road/line/num";//工作台 —— 周边线路工单
    String URL_RESCUE_APP_WORKBENCH_TEAM_AND_USER_LIST = constant + "rescue/app/workbench/team/and/user/list";//工作台 —— 收费人员
    String URL_RESCUE_APP_WORKBENCH_ONE_TO_MORE_SAVE = constant + "rescue/app/workbench/one/to/more/save";//工作台 —— 一转多
    /**
     * Shares the one/to/more stem with the save path above; only the last segment, save or list,
     * differs.
     */
    String URL_RESCUE_APP_WORKBENCH_ONE_TO_MORE_LIST = constant + "rescue/app/workbench/one/to/more/list";//工作台 —— 一转多
    String URL_RESCUE_APP_WORKBENCH_GET_OCR_INFO = constant + "rescue/app/workbench/get/OCR/info";//工作台 —— OCR识别

    String URL_RESCUE_APP_WORKBENCH_CAR_NAME_LIST = constant + "rescue/app/workbench/car/name/list";//工作台车辆列表

    String URL_APP_NO_INFO = constant + "rescue/app/user/app/no/info";//未捕获的异常信息

    String URL_APP_USER_FEED_BACK_LIST = constant + "rescue/app/user/feed/back/List";//意见反馈列表
    String URL_APP_USER_ADD_FEED_BACK = constant + "rescue/app/user/add/feed/back";//增加意见反馈

    String URL_APP_USER_LOGOUT = constant + "rescue/app/user/logout";//退出


    String URL_RESCUE_APP_RESCUELIST_INFO = constant + "rescue/app/rescueList/info";//救援列表 — 详情
    String URL_RESCUE_APP_RESCUELIST_CANCEL_RESCUE = constant + "rescue/app/rescueList/cancel/rescue";//救援列表 — 取消救援
    String URL_RESCUE_APP_RESCUELIST_TEAM_COOPERATION = constant + "rescue/app/rescueList/team/cooperation";//救援列表 — 团队 / 合作
    String URL_RESCUE_APP_RESCUELIST_USER_IN = constant + "rescue/app/rescueList/user/in";//救援列表 — 腾讯方法
    /**
     * The path segment is "save/rescue/dvehicle", not update.
     */
    String URL_RESCUE_APP_RESCUELIST_UPDATE_RESCUE_DVEHICLE = constant + "rescue/app/rescueList/save/rescue/dvehicle";//救援列表 — 车辆结束
    String URL_RESCUE_APP_RESCUELIST_UPDATE_ARR = constant + "rescue/app/rescueList/update/arr";//救援列表 — 结束救援
    /**
     * The path ends in "lock/zn"; the value, not the _ZH suffix of the name, is what is sent.
     */
    String URL_RESCUE_APP_RESCUELIST_OP_LOCK_ZH = constant + "rescue/app/rescueList/op/lock/zn";//救援列表 — 锁定
    String URL_RESCUE_APP_RESCUELIST_GET_DUTY_USER = constant + "rescue/app/rescueList/get/duty/user";//完成信息 — 责任人
    /**
     * The same duty/user path as the entry above, plus a trailing "/v1".
     */
    String URL_RESCUE_APP_RESCUELIST_GET_DUTY_USER_V1 = constant + "rescue/app/rescueList/get/duty/user/v1";//完成信息 — 责任人

    //意见反馈
    String FEED_BACK = constant + "User/feedback";//发表意见反馈
    /**
     * A bare literal like BACK_LIST, unlike FEED_BACK above, which is built on constant, so this
     * path ignores any change to constant.
     */
    String FEEDBACK_GETLIST = "Feedback/getList";//意见反馈列表(管理员)

    /**
     * Each capital path below is constant + "rescue/app/capital/" + action. Several overlap in
     * purpose with the versioned Supplement and RescuePrice paths further down, and which one a
     * request reaches depends only on the constant the caller names.
     */
    String URL_RESCUE_APP_CAPITAL_SAVE_NO_PAY_INFO = constant + "rescue/app/capital/save/no/pay/info";//资金结算 — 无需收费
    String URL_RESCUE_APP_CAPITAL_CREATE_ORDER = constant + "rescue/app/capital/create/order";//资金结算 — 创建订单
    String URL_RESCUE_APP_CAPITAL_SAVE_SIGN_IMG = constant + "rescue/app/capital/save/sign/img";//资金结算 — 保存签名照片
    String URL_RESCUE_APP_CAPITAL_OBTAIN_EVIDENCE_PAGE = constant + "rescue/app/capital/obtain/evidence/page";//资金结算 — 留证页面
    String URL_RESCUE_APP_CAPITAL_PAYMENT_PAGE = constant + "rescue/app/capital/payment/page";//资金结算 — 支付验证是否已支付
    String URL_RESCUE_APP_CAPITAL_REFUND_SUCCESS = constant + "rescue/app/capital/refund/success";//资金结算 — 验证退款成功
    String URL_RESCUE_APP_CAPITAL_RESEND = constant + "rescue/app/capital/resend";//资金结算 — 重新发送
    String URL_RESCUE_APP_CAPITAL_UPDATE_PAYMETHOD = constant + "rescue/app/capital/update/payMethod";//资金结算 — 修改付款类型
    String URL_RESCUE_APP_CAPITAL_GET_PAYQRCODE = constant + "rescue/app/capital/get/payQrCode";//资金结算 — 获取支付二维码
    String URL_RESCUE_APP_CAPITAL_GET_PAYSTATUS = constant + "rescue/app/capital/get/payStatus";//资金结算 — 获取支付状态
    String URL_RESCUE_APP_CAPITAL_REFUND = constant + "rescue/app/capital/reFund";//资金结算 — 退款
    String URL_RESCUE_APP_CAPITAL_CAL_PRICE = constant + "rescue/app/capital/cal/price";//资金结算 — 计算价格
    String URL_RESCUE_APP_CAPITAL_GET_PRICE_ITEM = constant + "rescue/app/capital/get/price/item";//资金结算 — 获取应收或实收信息
    String URL_RESCUE_APP_CAPITAL_CAL_CC_PRICE = constant + "rescue/app/capital/cal/cc/price";//资金结算 — 高速费计算获取收费站金额
    String URL_RESCUE_APP_CAPITAL_CHANGE_ORDERNO = constant + "rescue/app/capital/change/orderNo";//资金结算 — 更改订单号
    String URL_RESCUE_APP_CAPITAL_BULU_SAVE = constant + "rescue/app/capital/bulu/save";//资金结算 — 作不補缴(已補缴)
    String URL_RESCUE_APP_CAPITAL_GET_SUPPLEMENT_DETAIL = constant + "rescue/app/capital/get/supplement/detail";//资金结算 — 明细


    String URL_RESCUE_APP_MORE_HISTORY_RESCUE_LIST = constant + "rescue/app/more/history/rescue/list";//更多 — 历史救援列表
    String URL_RESCUE_APP_MORE_HISTORY_RESCUE_INFO = constant + "rescue/app/more/history/rescue/info";//更多 — 历史救援详情
    String URL_RESCUE_APP_MORE_GET_CC_LIST = constant + "rescue/app/more/get/ccList";//更多 — 获取高速费列表
    String URL_RESCUE_APP_MORE_GET_CC_INFO = constant + "rescue/app/more/get/ccInfo";//更多 — 获取高速费信息
    String URL_RESCUE_APP_MORE_CC_SAVE = constant + "rescue/app/more/cc/save";//更多 — 还高速费
    String URL_RESCUE_APP_MORE_CAR_TYPE_LIST = constant + "rescue/app/more/car/type/list";//更多 — 车辆类型列表
    String URL_RESCUE_APP_MORE_GET_OVERTIME_REPORT_LIST = constant + "rescue/app/more/get/overtime/report/list";//更多 — 获取超时上报列表
    String URL_RESCUE_APP_MORE_GET_OVERTIME_REPORT_INFO = constant + "rescue/app/more/get/overtime/report/info";//更多 — 获取超时上报详情


    //微信支付生成二维码
    String PAY_QRCODE = constantV2 + "Supplement/getPayQrcode";//获取支付二维码
    /**
     * Like PAY_QRCODE above and PAY_REFUND below, this is built on constantV2, giving
     * "v2/Supplement/getPayStatus".
     */
    String PAY_STATE = constantV2 + "Supplement/getPayStatus";//获取支付状态
    String PAY_REFUND = constantV2 + "Supplement/reFund";//退款

    /**
     * Also under v2/Supplement/; resolves to "v2/Supplement/reSendInvoiceMsg".
     */
    String SEND_MSG = constantV2 + "Supplement/reSendInvoiceMsg";//重新发送短信


    /**
     * All three RescuePrice paths use constantV3, for example "v3/RescuePrice/calPrice"; the v3
     * prefix is shared with SUPPLEMENT_BULUONSAVE, so editing constantV3 moves all four.
     */
    String RESCUEPRICE_CALCCPRICE = constantV3 + "RescuePrice/calCcPrice";//高速费计算
    String RESCUEPRICE_CALPRICE = constantV3 + "RescuePrice/calPrice";//计算价格
    String RESCUEPRICE_GETPRICEITEM = constantV3 + "RescuePrice/getPriceItem";//获取价格项

    /**
     * Resolves to "v2/Supplement/saveSignImg"; URL_RESCUE_APP_CAPITAL_SAVE_SIGN_IMG is a separate
     * path for a signature image.
     */
    String IMG_SAVE = constantV2 + "Supplement/saveSignImg";//签名


    /**
     * Not a request path and joined to no prefix, so every place that sends or matches this action
     * must use the identical text.
     */
    String RECEIVER_ACTION = "location_in_background_jx";


}
