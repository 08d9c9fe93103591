/*
 * Wraps the rescue order detail calls to ApiService. Each public method copies its arguments into
 * a String-keyed TreeMap, turns it into a body with the inherited toJson and returns the
 * ApiService call's Observable, leaving subscription and threading to the caller. The class has no
 * fields of its own; it reads apiService, user and getMap from BaseModel and the logged-in user's
 * info from JXApp. Some methods build a fresh TreeMap, others start from getMap(), and only some
 * of those clear it first. The arrival update is the one place with logic: it pads mileage through
 * getThreeString before sending it.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.utils.LogUtil;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.bean.AddDvehicleBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class RescueDetailModel extends BaseModel<ApiService> {

    /**
     * Sends only the dispatch id, under the key dispatchid; RescueListModel.rescueAppWorkbenchInfo
     * builds the same request.
     */
    public Observable<BaseEncryptBean> getRescueDetail(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("dispatchid", id);
        return apiService.rescueAppWorkbenchInfo(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> getSamePointCar() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The user id here comes from JXApp's stored user info, whereas the getMap-based methods
        // below use the inherited user.getID(); the two sources are read independently.
        treeMap.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppWorkbenchCarNameList(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> getOtherFinishDispatch(String rescueid) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("rescueid", rescueid);
        treeMap.put("userid", JXApp.getInstance().getUserInfo().getUserid());
        return apiService.rescueAppWorkbenchOneToMoreList(toJson(treeMap));
    }

    public Observable<BaseBean> synDispatch(String rescueId, String selfDispatchId, String targetId) {
        // clear() empties whatever getMap() returns before use, so the body holds exactly the four
        // keys put below whatever the map held before.
        TreeMap<String, String> treeMap = getMap();
        treeMap.clear();
        treeMap.put("rescueid", rescueId);
        treeMap.put("self_dispatchid", selfDispatchId);
        treeMap.put("target_dispatchid", targetId);
        treeMap.put("userid", user.getID());
        // Logs the body built from this map at error level before the request is returned.
        LogUtil.e("synDispatch:" + toJson(treeMap));
        return apiService.synDispatch(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRescueTrack(String dispatchid) {
        TreeMap<String, String> treeMap = getMap();
        // The track request carries a single key, id, and clearing first keeps any entries already
        // in the map from being sent alongside it.
        treeMap.clear();
        treeMap.put("id", dispatchid);
        return apiService.rescueAppWorkbenchGetRescueTrack(toJson(treeMap));
    }

    /**
     * assignment and changeOrder send the same four keys, and changeOrder adds username; member
     * ids and names are passed through as given, so any pairing or separator between them is up to
     * the caller.
     */
    public Observable<BaseBean> assignment(String dispatchid, String dispatchmemberids, String dispatchmembernames) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.clear();
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("userid", user.getID());
        treeMap.put("dispatchmemberids", dispatchmemberids);
        treeMap.put("dispatchmembernames", dispatchmembernames);
        return apiService.assignment(toJson(treeMap));
    }

    public Observable<BaseBean> changeOrder(String dispatchid, String dispatchmemberids, String dispatchmembernames, String username) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.clear();
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("userid", user.getID());
        treeMap.put("dispatchmemberids", dispatchmemberids);
        treeMap.put("dispatchmembernames", dispatchmembernames);
        treeMap.put("username", username);
        return apiService.changeOrder(toJson(treeMap));
    }

    public Observable<BaseBean> getRoadLineNum(String id) {
        // Unlike the methods above, this one does not clear the map from getMap(), so any entries
        // it already holds are sent along with userid and dispatchid.
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("dispatchid", id);
        return apiService.getRoadLineNum(toJson(treeMap));
    }

    //更新施救车辆  rescueAppWorkbenchUpdateDispatchVehicle
    public Observable<BaseEncryptBean> rescueAppWorkbenchUpdateDispatchVehicle(String dispatchid, String vehicleid, String vehicleplate) {
        TreeMap<String, String> treeMap = getMap();
        // The vehicle id and plate go out under dispatchvehicleid and dispatchvehiclename; the map
        // from getMap() is not cleared first.
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("dispatchvehicleid", vehicleid);
        treeMap.put("dispatchvehiclename", vehicleplate);
        return apiService.rescueAppWorkbenchUpdateDispatchVehicle(toJson(treeMap));
    }

    //保存路线状态rescueAppWorkbenchSaveRoadStatus
    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveRoadStatus(String cdcode,String direction,String dispatchid,String id,String isFree,String roadno,String time,String userid) {
        // All eight arguments are copied under lowercase keys, isFree becoming isfree, and userid
        // comes from the caller rather than the logged-in user; null arguments become null values,
        // which TreeMap accepts.
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("cdcode", cdcode);
        treeMap.put("direction", direction);
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("id", id);
        treeMap.put("isfree", isFree);
        treeMap.put("roadno", roadno);
        treeMap.put("time", time);
        treeMap.put("userid", userid);
        return apiService.rescueAppWorkbenchSaveRoadStatus(toJson(treeMap));
    }

    // 根据代码类型获取字典项列表
    public Observable<BaseEncryptBean> rescueGlobalDictByType(String codetype) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("codetype", codetype);
        return apiService.rescueGlobalDictByType(toJson(treeMap));
    }

    // 根据放回的ID获取下行方向
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRoadLineStatus(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        return apiService.rescueAppWorkbenchGetRoadLineStatus(toJson(treeMap));
    }

    // 救援收费
    public Observable<BaseEncryptBean> rescueAppWorkbenchChargeRescue(String id, String cause) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        treeMap.put("cause", cause);
        return apiService.rescueAppWorkbenchChargeRescue(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchAddDvehicle(AddDvehicleBean bean) {
        // Copies seventeen bean getters one to one into the map under keys spelled exactly as
        // below, including weigth and info_berescuedid; a getter returning null is stored as a
        // null value.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("berescuedcategory", bean.getBerescuedcategory());
        treeMap.put("berescueduserid", bean.getBerescueduserid());
        treeMap.put("berescuedvehicleplate", bean.getBerescuedvehicleplate());
        treeMap.put("berescuedvehkindid", bean.getBerescuedvehkindid());
        treeMap.put("berescuedvehowner", bean.getBerescuedvehowner());
        treeMap.put("carownphone", bean.getCarownphone());
        treeMap.put("dispatchmemberids", bean.getDispatchmemberids());
        treeMap.put("dispatchmembernames", bean.getDispatchmembernames());
        treeMap.put("info_berescuedid", bean.getInfo_berescuedid());
        treeMap.put("is_in", bean.getIs_in());
        treeMap.put("pointid", bean.getPointid());
        treeMap.put("projectids", bean.getProjectids());
        treeMap.put("projectnames", bean.getProjectnames());
        treeMap.put("remark", bean.getRemark());
        treeMap.put("rescueid", bean.getRescueid());
        treeMap.put("teamid", bean.getTeamid());
        treeMap.put("weigth", bean.getWeigth());
        return apiService.rescueAppWorkbenchAddDvehicle(toJson(treeMap));
    }

    // 道路列表
    public Observable<BaseEncryptBean> rescueGlobalListRoad() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The body's only key is the current epoch time in milliseconds, so it carries no caller
        // input.
        treeMap.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueGlobalListRoad(toJson(treeMap));
    }

    // 选中道路行驶方向
    public Observable<BaseEncryptBean> rescueGlobalListGetDirectio(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        return apiService.rescueGlobalListGetDirectio(toJson(treeMap));
    }

    // 更新到达现场
    public Observable<BaseEncryptBean> rescueAppRescueListUpdateArr(String directionname, String directionno,
                                                                    String miles, String remark,
                                                                    String dispatchid, String rescueid,
                                                                    String roadname, String roadno,
                                                                    String rescuetypeid, String rescueType) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("directionname", directionname);
        treeMap.put("directionno", directionno);
        // Mileage such as "12.5" is split on the literal dot and each part is padded to three
        // digits, giving "012.005", while "3.140" becomes "003.140". A value without a dot makes
        // array[1] throw, and a non-numeric part or a null miles also throws; the catch then
        // leaves miles as it was passed in. Parts after the second are dropped, so "1.2.3" becomes
        // "001.002".
        try {
            String[] array = miles.split("\\.");
            miles=getThreeString(array[0])+"."+getThreeString(array[1]);
        }catch (Exception e){
            e.printStackTrace();
        }

        treeMap.put("miles", miles);
        treeMap.put("remark",remark);
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("rescueid", rescueid);
        treeMap.put("roadname", roadname);
        treeMap.put("roadno", roadno);
        // teamid always comes from the logged-in user's info, not from the arguments.
        treeMap.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        treeMap.put("rescuetypeid", rescuetypeid);
        return apiService.rescueAppRescueListUpdateArr(toJson(treeMap));
    }

    /**
     * Pads an integer string to at least three digits: "7" gives "007", "42" gives "042", and
     * "123" and "1234" come back unchanged. Leading zeros are parsed away first, so "0042" also
     * gives "042". A negative number counts as below ten and gets "00" in front of its minus sign.
     * Non-numeric input throws NumberFormatException to the caller.
     */
    private String getThreeString(String s){
        int num = Integer.parseInt(s);
        if(num<10){
            return "00" + num;
        }else if(num<100){
            return "0" + num;
        }
        return num + "";
    }

    // 更新被施救车辆信息
    public Observable<BaseEncryptBean> rescueAppRescueListUpdateRescueDvehicle(String berescuedid,
                                                                               String berescuedvehicleplate,
                                                                               String berescuedvehkindid,
                                                                               String berescuedvehowner,
                                                                               String carownphone,
                                                                               String projectids,
                                                                               String projectnames,
                                                                               String rescueid) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("berescuedid", berescuedid);
        treeMap.put("berescuedvehicleplate", berescuedvehicleplate);
        treeMap.put("berescuedvehkindid", berescuedvehkindid);
        treeMap.put("berescuedvehowner", berescuedvehowner);
        treeMap.put("carownphone", carownphone);
        treeMap.put("projectids", projectids);
        treeMap.put("projectnames", projectnames);
        treeMap.put("rescueid", rescueid);
        return apiService.rescueAppRescueListUpdateRescueDvehicle(toJson(treeMap));
    }

    // 操作锁定状态
    public Observable<BaseEncryptBean> rescueAppRescueListOpLockZh(String dispatchid, String type) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("dispatchid", dispatchid);
        treeMap.put("type", type);
        // is_op is fixed to "1" on every call; only dispatchid and type vary.
        treeMap.put("is_op", "1");
        return apiService.rescueAppRescueListOpLockZh(toJson(treeMap));
    }

    // 一对多重复通知拖车调度
    public Observable<BaseEncryptBean> rescueAppMoreToPhoneMsg(String phone,String rescueid) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("phone", phone);
        treeMap.put("rescueid", rescueid);
        return apiService.rescueAppMoreToPhoneMsg(toJson(treeMap));
    }
}
