/*
 * Turns the values of the unpaid work record screens into requests: each method fills a TreeMap,
 * serialises it with toJson and returns the matching ApiService Observable for the caller to
 * subscribe to. When a user id is sent, methods that start from getMap() take it from the
 * inherited user, and methods that start from an empty TreeMap read it from JXApp's stored user
 * info. Price calculation, payment type and car type lookups supply values for the save calls, and
 * paymentCallback reports a finished payment back.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UnpaidWorkRecordModel extends BaseModel<ApiService> {
    /**
     * Sends a picture as a base64 string with type "1"; VideoModel sends the same request with
     * type "2".
     */
    public Observable<BaseBean> uploadPic(String base64) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("type", "1");
        map.put("base64", base64);
        return apiService.uploadPic(toJson(map));
    }

    /**
     * Fetches one record's details by dispatch id, with the user id read from JXApp rather than
     * from the inherited user.
     */
    public Observable<BaseEncryptBean> getCcDetail(String dispatchid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        map.put("dispatchid", dispatchid);
        return apiService.rescueAppMoreGetCcInfo(toJson(map));
    }

    public Observable<BaseEncryptBean> getPayType() {
        TreeMap<String, String> map = getMap();
        // The only field added is the current time in milliseconds, turned into a string.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListGetCcPayType(toJson(map));
    }

    /**
     * Unlike getPayType, the map starts empty rather than from getMap(), so only the timestamp is
     * added.
     */
    public Observable<BaseEncryptBean> getCcCarTypeList() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppMoreCarTypeList(toJson(map));
    }

    /**
     * Requests a price for the given car type, days, goods flags and volume, all passed through as
     * strings without checks. It differs from rescueAppCapitalCalCcPrice by adding the user id and
     * by returning BaseBean instead of BaseEncryptBean.
     */
    public Observable<BaseBean> calCcPrice(String cartype, String day, String hasgood, String hasyrybhw, String m3) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("cartype", cartype);
        map.put("day", day);
        map.put("hasgood", hasgood);
        map.put("hasyrybhw", hasyrybhw);
        map.put("m3", m3);
        return apiService.calCcPrice(toJson(map));
    }

    /**
     * Saves a record without payment using the inherited user's id; ccOnSave sends these nine
     * fields plus pic and outstoragetime to a different endpoint.
     */
    public Observable<BaseBean> savebuluNopay(String order_no, String berescuedid, String paymoney, String paymethod, String cartype, String chargeid, String cc_money,
                                              String cartypename, String consult_money) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        map.put("order_no", order_no);
        map.put("berescuedid", berescuedid);
        map.put("paymoney", paymoney);
        map.put("paymethod", paymethod);
        map.put("cartype", cartype);
        map.put("chargeid", chargeid);
        map.put("cc_money", cc_money);
        map.put("cartypename", cartypename);
        map.put("consult_money", consult_money);
        return apiService.savebuluNopay(toJson(map));
    }

    /**
     * Carries no user id; scene is always "1" and paytype is passed through unchanged.
     */
    public Observable<BaseEncryptBean> saveNoPayInfo(String berescuedid,String
            order_no, String paytype) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("berescuedid", berescuedid);
        map.put("order_no", order_no);
        map.put("paytype", paytype);
        map.put("scene", "1");
        return apiService.rescueAppCapitalSaveNoPayInfo(toJson(map));
    }

    /**
     * Keys are put in alphabetical order, which the TreeMap would impose anyway; pic and
     * outstoragetime are the two fields savebuluNopay lacks.
     */
    public Observable<BaseEncryptBean> ccOnSave(String order_no, String berescuedid, String paymoney, String paymethod, String cartype, String chargeid, String cc_money, String cartypename, String consult_money, String pic,
                                                String outstoragetime) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("berescuedid", berescuedid);
        map.put("cartype", cartype);
        map.put("cartypename", cartypename);
        map.put("cc_money", cc_money);
        map.put("chargeid", chargeid);
        map.put("consult_money", consult_money);
        map.put("order_no", order_no);
        map.put("outstoragetime", outstoragetime);
        map.put("paymethod", paymethod);
        map.put("paymoney", paymoney);
        map.put("pic", pic);
        map.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppMoreCcSave(toJson(map));
    }

    public Observable<BaseBean> paymentCallback(PayResultBean bean) {
        TreeMap<String, String> map = getMap();
        map.put("userid", user.getID());
        // scene "1" and type "0" are fixed; every other field is copied one to one from the
        // payment result bean, so a getter that returns null puts a null value into the map.
        map.put("scene", "1");
        map.put("type", "0");
        map.put("berescuedid", bean.getBerescuedid());
        map.put("resp_code", bean.getResp_code());
        map.put("resp_msg", bean.getResp_msg());
        map.put("trans_code", bean.getTrans_code());
        map.put("caller_id", bean.getCaller_id());
        map.put("oper_id", bean.getOper_id());
        map.put("ori_order_no", bean.getOri_order_no());
        map.put("order_no", bean.getOrder_no());
        map.put("reserve", bean.getReserve());
        map.put("mchnt_name", bean.getMchnt_name());
        map.put("mchnt_id", bean.getMchnt_id());
        map.put("term_id", bean.getTerm_id());
        map.put("trans_amt", bean.getTrans_amt());
        map.put("card_no", bean.getCard_no());
        map.put("card_type", bean.getCard_type());
        map.put("issu_bank_id", bean.getIssu_bank_id());
        map.put("issu_bank_name", bean.getIssu_bank_name());
        map.put("acqu_bank_id", bean.getAcqu_bank_id());
        map.put("acqu_bank_name", bean.getAcqu_bank_name());
        map.put("mchnt_order_no", bean.getMchnt_order_no());
        map.put("ref_no", bean.getRef_no());
        map.put("trans_channel", bean.getTrans_channel());
        map.put("trans_time", bean.getTrans_time());
        map.put("trans_status", bean.getTrans_status());
        map.put("status_description", bean.getStatus_description());
        map.put("ori_mchnt_order_no", bean.getOri_mchnt_order_no());
        return apiService.paymentCallback(toJson(map));
    }

    /**
     * Same inputs as calCcPrice but without the user id, sent to a different endpoint.
     */
    public Observable<BaseEncryptBean> rescueAppCapitalCalCcPrice(String cartype, String day, String hasgood, String hasyrybhw, String m3) {
        TreeMap<String, String> map = getMap();
        map.put("cartype", cartype);
        map.put("day", day);
        map.put("hasgood", hasgood);
        map.put("hasyrybhw", hasyrybhw);
        map.put("m3", m3);
        return apiService.rescueAppCapitalCalCcPrice(toJson(map));
    }

    /**
     * Passes already built multipart parts straight to the service; no map or JSON is built here.
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> map, List<MultipartBody.Part> partList) {
        return apiService.rescueAppUserFile(map, partList);
    }
}
