/*
 * Builds the request bodies for the rescue work-order screens and passes each one to ApiService.
 * Covered calls are ticket and event details, sending and resending tickets, photo and signature
 * uploads, order creation, order-number and payment-method changes, payment results, the
 * no-payment path, supplement details, the pay-type dictionary and status bookmarks. Most methods
 * fill a TreeMap of string keys, turn it into JSON with toJson and return the ApiService
 * Observable as is. Some start from getMap() and others from an empty TreeMap, which decides
 * whether whatever getMap() supplies ends up in the body.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no fields of its own; apiService, user, getMap and toJson are not declared in this class
 * and come from BaseModel or above.
 */
public class InterchangeableModel extends BaseModel<ApiService> {

    /**
     * 获取工单详情
     * @param id
     * @return
     */
    public Observable<BaseBean> getTicketInfo(String id) {
        // A TreeMap iterates in ascending key order, so the order of the put calls below does not
        // change the key order handed to toJson.
        TreeMap<String, String> params = getMap();
        params.put("berescuedid", id);
        // The user ID is read from the user object each time the method runs, not cached here.
        params.put("userid", user.getID());
        return apiService.getTicketInfo(toJson(params));
    }

    /**
     * 发送工单
     *
     * @param id
     * @return
     */
    public Observable<BaseBean> sendTicket(String id) {
        TreeMap<String, String> params = getMap();
        params.put("berescuedid", id);
        params.put("userid", user.getID());
        params.put("username", user.getEmplName());
        // The ticket is sent through apiService.sendMsg, with the employee name added next to the
        // user ID.
        return apiService.sendMsg(toJson(params));
    }

    /**
     * 上传图片
     *
     * @param paramMap
     * @param parts
     * @return
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> paramMap, List<MultipartBody.Part> parts) {
        // No map or JSON is built here: the caller must prepare every RequestBody and
        // MultipartBody.Part, and they go to the endpoint unchanged.
        return apiService.rescueAppUserFile(paramMap, parts);
    }

    /**
     * 上传签字图片
     * @return
     */
    public Observable<BaseEncryptBean> saveSignImg(String img, String id, String orderNo){
        // Starts from a new empty TreeMap instead of getMap(), so only the four keys below are
        // serialised and no user ID is sent.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("berescuedid", id);
        params.put("signImg", img);
        params.put("order_no", orderNo);
        // Every signature upload from this method carries type "0"; the caller cannot choose it.
        params.put("type", "0");
        return apiService.rescueAppCapitalSaveSignImg(toJson(params));
    }

    /**
     * 获取救援事件详情
     *
     * @param id
     * @return
     */
    public Observable<BaseBean> getDetail(String id) {
        TreeMap<String, String> params = getMap();
        params.put("berescuedid", id);
        params.put("userid", user.getID());
        // Builds the same two keys as getTicketInfo but sends them to the getDetail endpoint.
        return apiService.getDetail(toJson(params));
    }

    /**
     * 修改订单号
     * @param orderNo
     * @param newOrderNo
     * @return
     */
    public Observable<BaseEncryptBean> changeOrderNo(String orderNo, String newOrderNo){
        // Only the old and new order numbers are sent, from an empty TreeMap rather than getMap().
        TreeMap<String, String> params = new TreeMap<>();
        params.put("orderno", orderNo);
        params.put("neworderno", newOrderNo);
        return apiService.rescueAppCapitalChangeOrderNo(toJson(params));
    }

    /**
     * 支付回调
     * @param bean
     * @return
     */
    public Observable<BaseBean> paymentCallback(PayResultBean bean){
        // Each PayResultBean field is copied into its own snake_case key next to the user ID and
        // the fixed values scene "0" and type "0". A null bean throws NullPointerException at the
        // first getter, while a null field just goes in as a null value, since TreeMap allows null
        // values.
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("scene", "0");
        params.put("type", "0");
        params.put("berescuedid", bean.getBerescuedid());
        params.put("resp_code", bean.getResp_code());
        params.put("resp_msg", bean.getResp_msg());
        params.put("trans_code", bean.getTrans_code());
        params.put("caller_id", bean.getCaller_id());
        params.put("oper_id", bean.getOper_id());
        params.put("ori_order_no", bean.getOri_order_no());
        params.put("order_no", bean.getOrder_no());
        params.put("reserve", bean.getReserve());
        params.put("mchnt_name", bean.getMchnt_name());
        params.put("mchnt_id", bean.getMchnt_id());
        params.put("term_id", bean.getTerm_id());
        params.put("trans_amt", bean.getTrans_amt());
        params.put("card_no", bean.getCard_no());
        params.put("card_type", bean.getCard_type());
        params.put("issu_bank_id", bean.getIssu_bank_id());
        params.put("issu_bank_name", bean.getIssu_bank_name());
        params.put("acqu_bank_id", bean.getAcqu_bank_id());
        params.put("acqu_bank_name", bean.getAcqu_bank_name());
        params.put("mchnt_order_no", bean.getMchnt_order_no());
        params.put("ref_no", bean.getRef_no());
        params.put("trans_channel", bean.getTrans_channel());
        params.put("trans_time", bean.getTrans_time());
        params.put("trans_status", bean.getTrans_status());
        params.put("status_description", bean.getStatus_description());
        params.put("ori_mchnt_order_no", bean.getOri_mchnt_order_no());
        // This key keeps its camelCase spelling, unlike the snake_case keys above it.
        params.put("onCallindex", bean.getOnCallindex());
        return apiService.paymentCallback(toJson(params));
    }

    /**
     * 修改支付方式
     * @param id
     * @param payMethod
     * @return
     */
    public Observable<BaseEncryptBean> updatePayMethod(String id, String payMethod){
        // Changes the payment method for one rescue event; the user ID is added as well.
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("berescuedid", id);
        params.put("paymethod", payMethod);
        return apiService.rescueAppCapitalUpdatePayMethod(toJson(params));
    }

    /**
     * 无支付流程
     * @param id
     * @param orderNo
     * @param payType
     * @return
     */
    public Observable<BaseEncryptBean> saveNoPayInfo(String id, String orderNo, String payType){
        // Empty TreeMap, so nothing from getMap() is sent; scene "0" matches the value
        // paymentCallback sends.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("berescuedid", id);
        params.put("order_no", orderNo);
        params.put("paytype", payType);
        params.put("scene", "0");
        return apiService.rescueAppCapitalSaveNoPayInfo(toJson(params));
    }

    /**
     * 创建订单
     * @param id
     * @param orderNo
     * @param payTotal
     * @param payMethod
     * @return
     */
    public Observable<BaseEncryptBean> createOrder(String id, String orderNo, String payTotal, String payMethod){
        TreeMap<String, String> params = getMap();
        // clear() drops whatever getMap() returned with, so the body holds only the five keys
        // added below.
        params.clear();
        params.put("userid", user.getID());
        params.put("berescuedid", id);
        params.put("order_no", orderNo);
        params.put("paytotal", payTotal);
        params.put("paymethod", payMethod);
        return apiService.rescueAppCapitalCreateOrder(toJson(params));
    }

    /**
     * 获取补充项目详情
     * @param id
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppCapitalGetSupplementDetail(String id){
        // The supplement is looked up under the plain key "id", not "berescuedid".
        TreeMap<String, String> params = getMap();
        params.put("id", id);
        return apiService.rescueAppCapitalGetSupplementDetail(toJson(params));
    }

    /**
     *字典接口,取字典中的支付类型
     */
    public Observable<BaseEncryptBean> rescueGlobalListGetCcPayType() {
        TreeMap<String, String> params = getMap();
        // The current epoch time in milliseconds as a decimal string, so two calls made in
        // different milliseconds produce different bodies.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListGetCcPayType(toJson(params));
    }

    /**
     * 重新发送
     * @param id
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppCapitalResend(String id){
        TreeMap<String, String> params = getMap();
        // Only the rescue ID is added on top of what getMap() supplies.
        params.put("berescuedid", id);
        return apiService.rescueAppCapitalResend(toJson(params));
    }

    /**
     * 获取状态流转单
     * @param car_owner
     * @param dispatchid
     * @param type
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetBookMark(String car_owner, String dispatchid, String type){
        // Empty TreeMap; the three caller values, type included, are sent unchanged.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("car_owner", car_owner);
        params.put("dispatchid", dispatchid);
        params.put("type", type);
        return apiService.rescueAppWorkbenchGetBookMark(toJson(params));
    }
}
