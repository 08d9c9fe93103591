/*
 * Builds the requests behind a work pool detail screen: loading a rescue record, looking up roads,
 * directions and dictionary codes, updating arrival and vehicle data, locking, cancelling,
 * choosing duty users and sending a phone message. Each method fills an empty TreeMap, serialises
 * it with toJson and returns the ApiService Observable, and any team id is read from JXApp's
 * stored user info. rescueAppRescueListUpdateArr is the only method that reshapes an input before
 * sending it.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class WorkPoolDetailModel extends BaseModel<ApiService> {
    public Observable<BaseEncryptBean> rescueAppRescueListInfo(String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        return apiService.rescueAppRescueListInfo(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueGlobalListRoad() {
        TreeMap<String, Object> map = new TreeMap<>();
        // The road list request carries only the current time in milliseconds.
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListRoad(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueGlobalListGetDirectio(String roadid) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The road id is sent under the key id.
        map.put("id", roadid);
        return apiService.rescueGlobalListGetDirectio(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueAppRescueListUpdateArr(String directionname, String directionno, String miles, String remark, String dispatchid, String rescueid, String roadname, String roadno, String rescuetypeid, String rescueType) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("directionname", directionname);
        map.put("directionno", directionno);
        // Pads each side of the dot to three digits, so "12.5" becomes "012" + "." + "005" =
        // "012.005", while "123.456" stays as it is. Without a dot split[1] throws, a non-numeric
        // side throws NumberFormatException, and a null miles throws; in each case the catch
        // leaves miles unchanged. With more than one dot, the parts after the second are dropped,
        // so "1.2.3" becomes "001.002".
        try{
            String[] split = miles.split("\\.");
            miles = getThreeString(split[0])+"."+ getThreeString(split[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        map.put("miles", miles);
        map.put("remark", remark);
        map.put("dispatchid", dispatchid);
        map.put("rescueid", rescueid);
        map.put("roadname", roadname);
        map.put("roadno", roadno);
        map.put("rescuetypeid", rescuetypeid);
        // The team id comes from the logged-in user, not from the caller; rescueType is not sent.
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppRescueListUpdateArr(toJson(map));
    }
    /**
     * Parses m and left-pads it with zeros to three digits: 7 gives "007", 42 gives "042" and 1234
     * gives "1234". Leading zeros in m are lost in parsing, so "05" gives "005".
     */
    private String getThreeString(String m){
        int i = Integer.parseInt(m);
        String s=null;
        if(i<10){
            s="00";
        }else if(i<100){
            s="0";
        }else{
            s="";
        }
        return s+i;
    }

    public Observable<BaseEncryptBean> rescueGlobalDictByType(String codeType) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("codetype", codeType);
        return apiService.rescueGlobalDictByType(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate, String berescuedvehkindid, String berescuedvehowner, String carownphone, String projectids, String projectnames, String rescueid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("berescuedid", berescuedid);
        map.put("berescuedvehicleplate", berescuedvehicleplate);
        map.put("berescuedvehkindid", berescuedvehkindid);
        map.put("berescuedvehowner", berescuedvehowner);
        map.put("carownphone", carownphone);
        map.put("projectids", projectids);
        map.put("projectnames", projectnames);
        map.put("rescueid", rescueid);
        return apiService.rescueAppRescueListUpdateRescueDvehicle(toJson(map));
    }

    /**
     * is_op is always "0"; the caller's op_type goes out under the key type.
     */
    public Observable<BaseEncryptBean> rescueAppRescueListOpLockZh(String dispatchid, String op_type) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("dispatchid", dispatchid);
        map.put("type", op_type);
        map.put("is_op", "0");
        return apiService.rescueAppRescueListOpLockZh(toJson(map));
    }

    /**
     * Sends the same request as WorkPoolListModel.cancelWork.
     */
    public Observable<BaseEncryptBean> cancelWork(String cause, String remark, String dispatchid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cause", cause);
        map.put("remark", remark);
        map.put("dispatchid", dispatchid);
        return apiService.rescueAppRescueListCancelRescue(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueAppRescueListGetDutyUser() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppRescueListGetDutyUser(toJson(map));
    }

    /**
     * saveType is fixed at "2", in_time is sent as uploadTime, and user_id and user_name go out
     * under userIds and userNames exactly as the caller formats them.
     */
    public Observable<BaseEncryptBean> rescueAppRescueListUserIn(String berescuedid, String rescueid, String dispatchid, String user_id, String user_name, String in_time) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("berescuedid", berescuedid);
        map.put("rescueid", rescueid);
        map.put("dispatchid", dispatchid);
        map.put("saveType", "2");
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        map.put("uploadTime", in_time);
        map.put("userIds", user_id);
        map.put("userNames", user_name);
        return apiService.rescueAppRescueListUserIn(toJson(map));
    }

    /**
     * Sends the given phone number together with the rescue id; no format check is made here.
     */
    public Observable<BaseEncryptBean> rescueAppMoreToPhoneMsg(String phone,String rescueid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phone", phone);
        map.put("rescueid", rescueid);
        return apiService.rescueAppMoreToPhoneMsg(toJson(map));
    }
}
