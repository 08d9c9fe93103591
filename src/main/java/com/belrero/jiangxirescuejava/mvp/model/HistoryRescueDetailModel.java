/*
 * Handles a finished rescue. It fetches its details by dispatch id, resets an order by number, and
 * reports a payment result. The detail body comes from a fresh map. The reset and callback bodies
 * start from getMap() with the user ID. The callback copies every field of a PayResultBean.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class HistoryRescueDetailModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> getHistoryRescueDetail(String dispatchid) {

        // Only dispatchid is sent, with no userid.
        TreeMap<String, String> mTreeMap = new TreeMap<>();
        mTreeMap.put("dispatchid", dispatchid);
        return apiService.rescueAppMoreHistoryRescueInfo(toJson(mTreeMap));
    }

    public Observable<BaseBean> resetToNotBulu(String order_no) {

        // The map is not cleared, so entries from getMap() are sent along with userid and orderno.
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("orderno",order_no);
        return apiService.resetToNotBulu(toJson(mTreeMap));

    }

    /**
     * Each PayResultBean field maps to the matching snake_case key, so adding a field to the bean
     * needs a matching put here. type is forced to "1", unlike the "0" used by the signature save.
     */
    public Observable<BaseBean> paymentCallback(PayResultBean bean) {

        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("scene", bean.getScene());
        // Fixed at "1" for every callback; the bean has no say.
        mTreeMap.put("type", "1");
        mTreeMap.put("berescuedid", bean.getBerescuedid());
        mTreeMap.put("resp_code", bean.getResp_code());
        mTreeMap.put("resp_msg", bean.getResp_msg());
        mTreeMap.put("trans_code", bean.getTrans_code());
        mTreeMap.put("caller_id", bean.getCaller_id());
        mTreeMap.put("oper_id", bean.getOper_id());
        mTreeMap.put("ori_order_no", bean.getOri_order_no());
        mTreeMap.put("order_no", bean.getOrder_no());
        mTreeMap.put("reserve", bean.getReserve());
        mTreeMap.put("mchnt_name", bean.getMchnt_name());
        mTreeMap.put("mchnt_id", bean.getMchnt_id());
        mTreeMap.put("term_id", bean.getTerm_id());
        mTreeMap.put("trans_amt", bean.getTrans_amt());
        mTreeMap.put("card_no", bean.getCard_no());
        mTreeMap.put("card_type", bean.getCard_type());
        mTreeMap.put("issu_bank_id", bean.getIssu_bank_id());
        mTreeMap.put("issu_bank_name", bean.getIssu_bank_name());
        mTreeMap.put("acqu_bank_id", bean.getAcqu_bank_id());
        mTreeMap.put("acqu_bank_name", bean.getAcqu_bank_name());
        mTreeMap.put("mchnt_order_no", bean.getMchnt_order_no());
        mTreeMap.put("ref_no", bean.getRef_no());
        mTreeMap.put("trans_channel", bean.getTrans_channel());
        mTreeMap.put("trans_time", bean.getTrans_time());
        mTreeMap.put("trans_status", bean.getTrans_status());
        mTreeMap.put("status_description", bean.getStatus_description());
        mTreeMap.put("ori_mchnt_order_no", bean.getOri_mchnt_order_no());
        // The roughly thirty keys reach toJson in TreeMap's alphabetical order, from acqu_bank_id
        // to userid.
        return apiService.paymentCallback(toJson(mTreeMap));
    }

}
