/*
 * Wraps three payment calls: requesting a pay QR code, replacing an order number, and polling
 * payment status. The QR and status bodies come from fresh TreeMaps with no user ID. changeOrderNo
 * starts from getMap() and adds "userid".
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class ChargeModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> getPayUrl(String paymoney, String order_no, String scene, String berescuedid){

        // The body holds only berescuedid, order_no and paymoney, which TreeMap keeps in that
        // ascending key order.
        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("berescuedid",berescuedid);
        bodyMap.put("order_no",order_no);
        bodyMap.put("paymoney",paymoney);


        return apiService.rescueAppCapitalGetPayQrCode(toJson(bodyMap));
    }

    public Observable<BaseBean> changeOrderNo(String orderno,String neworderno){
        // This map is not cleared, so any entries from getMap() go out alongside userid, orderno
        // and neworderno.
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("orderno", orderno);
        mTreeMap.put("neworderno", neworderno);
        return apiService.changeOrderNo(toJson(mTreeMap));
    }

    public Observable<BaseEncryptBean> rescueAppCapitalGetPayStatus(String strOrderNo, String strId,String type){

        TreeMap<String, String>  bodyMap = new TreeMap<>();
        bodyMap.put("berescuedid",strId);
        bodyMap.put("order_no",strOrderNo);
        // type is supplied by the caller here, unlike the saves elsewhere that fix it.
        bodyMap.put("type",type);

        return apiService.rescueAppCapitalGetPayStatus(toJson(bodyMap));
    }

}
