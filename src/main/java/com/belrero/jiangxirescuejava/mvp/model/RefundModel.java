/*
 * Checks payment status and applies for a refund. checkPay builds on getMap() with the user ID,
 * while getRefund starts from an empty TreeMap; both serialise with toJson and return the
 * ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RefundModel extends BaseModel<ApiService>{

    /**
     * 支付完成结果检查和页面数据渲染
     * @param order_number
     * @param berescuedid
     * @param type
     * @return
     */
    public Observable<BaseEncryptBean> checkPay(String order_number,String berescuedid,String type){
        // order_number is sent under order_no, and type is passed through unchanged to the
        // pay-status endpoint.
        TreeMap<String, String> params = getMap();
        params.put("userid",user.getID());
        params.put("order_no",order_number);
        params.put("berescuedid",berescuedid);
        params.put("type",type);
        return apiService.rescueAppCapitalGetPayStatus(toJson(params));
    }

    /**
     * 申请退款
     * @param berescuedid
     * @param paymoney
     * @param order_no
     * @param mchRefundOrderNo
     * @param refundReason
     * @return
     */
    public Observable<BaseEncryptBean> getRefund(String berescuedid,String paymoney,String order_no,String mchRefundOrderNo,String refundReason){
        // Empty TreeMap, so no user ID or getMap() content; the five refund values go in
        // unchanged. The amount stays a string, so its format is not checked here.
        TreeMap<String,String> params=new TreeMap<>();
        params.put("berescuedid", berescuedid);
        params.put("paymoney", paymoney);
        params.put("order_no", order_no);
        params.put("mchRefundOrderNo", mchRefundOrderNo);
        params.put("refundReason", refundReason);
        return apiService.rescueAppCapitalRefund(toJson(params));
    }

}
