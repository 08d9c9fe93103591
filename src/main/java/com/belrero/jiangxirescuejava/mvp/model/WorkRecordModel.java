package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.SupplementBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each request builds a TreeMap from getMap(), so the keys iterate in sorted order whatever order
 * they are put in. A repeated key keeps only its last value.
 */
public class WorkRecordModel extends BaseModel<ApiService> {
    /**
     * Uploads one picture as a base64 string with type fixed at "1" and the current user's ID.
     */
    public Observable<BaseBean> uploadPic(String base64) {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        map.put("type","1");
        map.put("base64",base64);
        return apiService.uploadPic(toJson(map));
    }

    /**
     * Sends the chosen price items for the current user and returns the server's price response.
     */
    public Observable<BaseBean> calPrice(String priceItem) {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        map.put("priceitem",priceItem);
        String json = toJson(map);
        return apiService.calPrice(json);
    }

    /**
     * Loads one rescue record by its rescued id for the current user.
     */
    public Observable<BaseBean> getDetail(String beResuceId) {
        TreeMap<String, String> map = getMap();
        map.put("berescuedid",beResuceId);
        map.put("userid",user.getID());
        return apiService.getDetail(toJson(map));
    }

    /**
     * Lists the rescued-vehicle types for the current user.
     */
    public Observable<BaseBean> getBeResuceCarTypeList() {
        TreeMap<String, String> map = getMap();
        // Empties whatever getMap() returned, so this request carries only "userid".
        map.clear();
        map.put("userid",user.getID());
        return apiService.getBeResuceCarTypeList(toJson(map));
    }

    public Observable<BaseBean> getPayType() {
        TreeMap<String, String> map = getMap();
        // Empties whatever getMap() returned, so this request carries only "userid".
        map.clear();
        map.put("userid",user.getID());
        return apiService.getPayType(toJson(map));
    }

    public Observable<BaseBean> getCcAddress() {
        TreeMap<String, String> map = getMap();
        // Empties whatever getMap() returned, so this request carries only "userid".
        map.clear();
        map.put("userid",user.getID());
        return apiService.getCcAddress(toJson(map));
    }

    /**
     * Unlike the list calls above, this keeps every entry getMap() returned and adds "userid" to
     * them.
     */
    public Observable<BaseBean> getCcCarTypeList() {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        return apiService.getCcCarTypeList(toJson(map));
    }

    /**
     * Saves the supplement form. Every value comes from the bean except "userid" and "username",
     * which come from the logged-in user.
     */
    public Observable<BaseBean> onSave(SupplementBean bean) {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        map.put("berescuedid",bean.getBerescuedid());//	救援编号	String	Y
        map.put("berescuedvehowner",bean.getBerescuedvehowner());//	车主	String	Y
        map.put("carownphone",bean.getCarownphone());//	联系电话	String	Y
        map.put("berescuedvehicleplate",bean.getBerescuedvehicleplate());//	车牌号(默认黄)	string	Y
        map.put("berescuedcategory",bean.getBerescuedcategory());//	车辆类型	String	Y
        map.put("paymethod",bean.getPaymethod());//	收费方式	String	Y
        map.put("paytotal",bean.getPaytotal());//	收费金额	String	Y
        map.put("paynopay",bean.getPaynopay());//	实收金额	String	Y
        map.put("order_no",bean.getOrder_no());//	订单号，拖移收款时填写，其他可为空	String	Y
        map.put("priceitem",bean.getPriceitem());//		String	Y
        map.put("iscc",bean.getIscc());//	是否拖移，1：是，0：否	Y
        map.put("dispatchids",bean.getDispatchids());//	拖移车id, 多个用逗号分开	String	Y
        map.put("dispatchtype",bean.getDispatchtype());//	拖移到店类型：1，已约定送4s店，2：协助现场，3：拖至厂区，4：拖移他处,5无意向，6厂区代管	String	Y
        map.put("instoragetime",bean.getInstoragetime());//	拖移入库时间	String	Y
        map.put("ccreason",bean.getCcreason());//	无意向拖移原因	String	Y
        map.put("hasgoods",bean.getHasgoods());//	是否有贵重物品	String	Y
        map.put("goodlength",bean.getGoodlength());//	贵重物品长度	String	Y
        map.put("cubenum",bean.getCubenum());//	所占体积	String	Y
        map.put("hasyrybw",bean.getHasyrybw());//	是否有易燃易爆物品	String	Y
        map.put("hasbzsfwh",bean.getHasbzsfwh());//	是否报警或涉及违法	String	Y
        map.put("photos",bean.getPhotos());//	拖至厂区的照片base64,以|分隔	String	Y
        map.put("instorage",bean.getInstorage());  //	拖移车辆存放位置  String	Y
        // The operator name is taken from the session user, not from the form bean.
        map.put("username",user.getEmplName());//	操作人员	String	T
        map.put("ccparkaddressID",bean.getCcparkaddressID());//	拖至厂区选择的具体位置	String	T
        return apiService.onSave(toJson(map));
    }

    /**
     * Builds the same fields as onSave, plus "miles", "consult_money" and "pic", and returns an
     * encrypted-response bean.
     */
    public Observable<BaseEncryptBean> rescueAppCapitalBuluSave(SupplementBean bean) {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        map.put("berescuedid",bean.getBerescuedid());//	救援编号	String	Y
        map.put("miles",bean.getMiles());
        map.put("berescuedvehowner",bean.getBerescuedvehowner());//	车主	String	Y
        map.put("carownphone",bean.getCarownphone());//	联系电话	String	Y
        map.put("berescuedvehicleplate",bean.getBerescuedvehicleplate());//	车牌号(默认黄)	string	Y
        map.put("berescuedcategory",bean.getBerescuedcategory());//	车辆类型	String	Y
        map.put("paymethod",bean.getPaymethod());//	收费方式	String	Y
        map.put("paytotal",bean.getPaytotal());//	收费金额	String	Y
        map.put("paynopay",bean.getPaynopay());//	实收金额	String	Y
        map.put("order_no",bean.getOrder_no());//	订单号，拖移收款时填写，其他可为空	String	Y
        map.put("consult_money",bean.getConsult_money());
        map.put("pic",bean.getPic());
        map.put("priceitem",bean.getPriceitem());//		String	Y
        map.put("iscc",bean.getIscc());//	是否拖移，1：是，0：否	Y
        map.put("dispatchids",bean.getDispatchids());//	拖移车id, 多个用逗号分开	String	Y
        map.put("dispatchtype",bean.getDispatchtype());//	拖移到店类型：1，已约定送4s店，2：协助现场，3：拖至厂区，4：拖移他处,5无意向，6厂区代管	String	Y
        map.put("instoragetime",bean.getInstoragetime());//	拖移入库时间	String	Y
        map.put("ccreason",bean.getCcreason());//	无意向拖移原因	String	Y
        map.put("hasgoods",bean.getHasgoods());//	是否有贵重物品	String	Y
        map.put("goodlength",bean.getGoodlength());//	贵重物品长度	String	Y
        map.put("cubenum",bean.getCubenum());//	所占体积	String	Y
        map.put("hasyrybw",bean.getHasyrybw());//	是否有易燃易爆物品	String	Y
        map.put("hasbzsfwh",bean.getHasbzsfwh());//	是否报警或涉及违法	String	Y
        map.put("photos",bean.getPhotos());//	拖至厂区的照片base64,以|分隔	String	Y
        map.put("instorage",bean.getInstorage());  //	拖移车辆存放位置  String	Y
        map.put("username",user.getEmplName());//	操作人员	String	T
        map.put("ccparkaddressID",bean.getCcparkaddressID());//	拖至厂区选择的具体位置	String	T
        return apiService.rescueAppCapitalBuluSave(toJson(map));
    }

    /**
     * Reports a payment result. "scene" and "type" are always sent as "0"; the other fields are
     * copied from the payment result bean.
     */
    public Observable<BaseBean> paymentCallback(PayResultBean bean) {
        TreeMap<String, String> map = getMap();
        map.put("userid",user.getID());
        map.put("scene","0");//	支付场景	String	Y
        map.put("type","0");//	支付类型 	String	Y	支付状态 0未支付 1已支付
        map.put("berescuedid",bean.getBerescuedid());//	救援编号	String	Y	翼势支付回调返回结果
        map.put("resp_code",bean.getResp_code());
        map.put("resp_msg",bean.getResp_msg());
        map.put("trans_code",bean.getTrans_code());//	插件类型	String		t
        map.put("caller_id",bean.getCaller_id());//	caller_id 调用编号	String		t
        map.put("oper_id",bean.getOper_id());//	维度标识ID	String		t
        map.put("ori_order_no",bean.getOri_order_no());//	支付单号	String		t
        map.put("order_no",bean.getOrder_no());//	订单号	String		t
        map.put("reserve",bean.getReserve());//	预留字段	String		t
        map.put("mchnt_name",bean.getMchnt_name());//	商户名	String		t
        map.put("mchnt_id",bean.getMchnt_id());//	商户号	String		t
        map.put("term_id",bean.getTerm_id());//	终端号	String		t
        map.put("trans_amt",bean.getTrans_amt());//	交易金额	String		t
        map.put("card_no",bean.getCard_no());//	卡号	String		t
        map.put("card_type",bean.getCard_type());//	卡类型	String		t
        map.put("issu_bank_id",bean.getIssu_bank_id());//	发卡行ID	String		t
        map.put("issu_bank_name",bean.getIssu_bank_name());//	发卡	String		t
        map.put("acqu_bank_id",bean.getAcqu_bank_id());//	收单行Id	String		t
        map.put("acqu_bank_name",bean.getAcqu_bank_name());//	收单	String		t
        map.put("mchnt_order_no",bean.getMchnt_order_no());//	商户流水	String		t
        map.put("ref_no",bean.getRef_no());//	交易参考号	String		t
        map.put("trans_channel",bean.getTrans_channel());//	交易渠道	String		t
        map.put("trans_time",bean.getTrans_time());//	交易时间	String		t
        map.put("trans_status",bean.getTrans_status());//	交易状态	String		t
        map.put("status_description",bean.getStatus_description());//	交易描述	String		t
        map.put("ori_mchnt_order_no",bean.getOri_mchnt_order_no());//	原始商户订单号	String		t
        return apiService.paymentCallback(toJson(map));
    }

    /**
     * Loads supplement details by id. This request sends no "userid".
     */
    public Observable<BaseEncryptBean> rescueAppCapitalGetSupplementDetail(String id) {
        TreeMap<String, String> map = getMap();
        map.put("id",id);
        return apiService.rescueAppCapitalGetSupplementDetail(toJson(map));
    }

    /**
     * Calculates price on the encrypted endpoint. This request sends no "userid", unlike calPrice.
     */
    public Observable<BaseEncryptBean> rescueAppCapitalCalPrice(String priceItem) {
        TreeMap<String, String> map = getMap();
        map.put("priceitem",priceItem);
        return apiService.rescueAppCapitalCalPrice(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueGlobalListGetCcAddress() {
        TreeMap<String, String> map = getMap();
        // Empties whatever getMap() returned, so only the timestamp is sent.
        map.clear();
        // The millisecond timestamp is the only parameter, so each call's body differs from the
        // last.
        map.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListGetCcAddress(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueAppMoreCarTypeList() {
        TreeMap<String, String> map = getMap();
        // Unlike rescueGlobalListGetCcAddress, this keeps whatever getMap() returned before adding
        // the timestamp.
        map.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppMoreCarTypeList(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueGlobalListGetCcPayType() {
        TreeMap<String, String> map = getMap();
        map.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListGetCcPayType(toJson(map));
    }

    /**
     * Multipart upload: the form fields and file parts pass straight through to the API without
     * the JSON map.
     */
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> map, List<MultipartBody.Part> part) {
        return apiService.rescueAppUserFile(map,part);
    }
}
