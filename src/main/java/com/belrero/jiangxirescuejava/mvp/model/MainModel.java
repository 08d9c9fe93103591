/*
 * Workbench and home-screen requests: status changes, rescue nodes, the type dictionary, price
 * items, data version, status, home statistics, vehicle location points, the work-order list and
 * user info. Each method fills a TreeMap, serialises it with toJson and returns the ApiService
 * Observable. Where getMap() is followed by clear(), only the keys added afterwards are sent. The
 * two location methods copy coordinates and collection time from a LocationBean.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import android.os.Build;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class MainModel extends BaseModel<ApiService> {

    /**
     * 变更状态
     * @param status
     * @return
     */
    public Observable<BaseBean> changeStatus(String status){
        // The status string is sent as given, next to the user ID.
        TreeMap<String,String> params=getMap();
        params.put("userid",user.getID());
        params.put("status",status);
        return apiService.changeStatus(toJson(params));
    }

    /**
     * 工作台获取救援节点
     * @return
     */
    public Observable<BaseEncryptBean> workBenchGetRescueNode(){
        TreeMap<String,String> params=getMap();
        // The only added key is the current epoch milliseconds as a string, so repeated calls send
        // different bodies.
        params.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.workBenchGetRescueNode(toJson(params));
    }

    /**
     * 字典接口
     * @return
     */
    public Observable<BaseEncryptBean> globalDictGetTypeList(){
        TreeMap<String, String> params = getMap();
        params.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.globalDictGetTypeList(toJson(params));
    }

    /**
     * 获取工时材料
     * @return
     */
    public Observable<BaseBean> getPriceItem(){
        TreeMap<String,String> params=getMap();
        // clear() empties the map getMap() returned, so the body holds just the user ID;
        // getDataVersion, getStatus and getHomeStatistics follow the same pattern.
        params.clear();
        params.put("userid",user.getID());
        return apiService.getPriceItem(toJson(params));
    }

    /**
     * 获取版本号
     * @return
     */
    public Observable<BaseBean> getDataVersion(){
        TreeMap<String,String> params=getMap();
        params.clear();
        params.put("userid",user.getID());
        return apiService.getDataVersion(toJson(params));
    }

    /**
     * 获取状态
     * @return
     */
    public Observable<BaseBean> getStatus(){
        TreeMap<String,String> params=getMap();
        params.clear();
        params.put("userid",user.getID());
        return apiService.getStatus(toJson(params));
    }

    /**
     * 获取首页统计
     */
    public Observable<BaseBean> getHomeStatistics(){
        TreeMap<String,String> params=getMap();
        params.clear();
        params.put("userid",user.getID());
        return apiService.getHomeStatistics(toJson(params));
    }

    /**
     * 添加车辆位置点
     * @param dispatchid
     * @param vehicleid
     * @param locationBean
     * @return
     */
    public Observable<BaseBean> addVehicleLl(String dispatchid, String vehicleid, LocationBean locationBean) {
        TreeMap<String,String> params=getMap();
        // After clear(), the body carries the user ID, the two IDs from the caller and the three
        // LocationBean values; a null locationBean throws at getLongitude.
        params.clear();
        params.put("userid", user.getID());
        params.put("vehicleid", vehicleid);
        params.put("dispatchid", dispatchid);
        params.put("longitude", locationBean.getLongitude());
        params.put("latitude", locationBean.getLatitude());
        params.put("collectiontime", locationBean.getCollectiontime());
        return apiService.addVehicleLl(toJson(params));
    }

    /**
     * 获取工单列表
     * @return
     */
    public Observable<BaseEncryptBean> appNoList(){
        TreeMap<String,String> params=getMap();
        params.put("time",String.valueOf(System.currentTimeMillis()));
        return apiService.appNoList(toJson(params));
    }

    /**
     * 获取用户基本信息
     * @param userid
     * @return
     */
    public Observable<BaseEncryptBean> userInfo(String userid) {
        TreeMap<String,String> params=getMap();
        // Uses the userid argument instead of user.getID(), so the caller decides whose
        // information is requested.
        params.put("userid",userid);
        return apiService.userInfo(toJson(params));
    }


    /**
     * 上传位置坐标
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchAddDvehicleLoc(String dispatchid,String vehicleid,LocationBean bean){
        TreeMap<String,String> params=getMap();
        // Unlike addVehicleLl, no user ID is sent; this body has six keys, all added after the
        // clear().
        params.clear();
        params.put("collectiontime", bean.getCollectiontime());
        params.put("dispatchid", dispatchid);
        params.put("latitude", bean.getLatitude());
        // Build.MODEL is the Android device model name, sent under the key loginid.
        params.put("loginid", Build.MODEL);
        params.put("longitude", bean.getLongitude());
        params.put("vehicleid", vehicleid);
        return apiService.rescueAppWorkbenchAddDvehicleLoc(toJson(params));
    }

    /**
     * 获取费用数据接口
     * @return
     */
    public Observable<BaseEncryptBean> rescueAppCapitalGetPriceItem(){
        TreeMap<String,String> params=getMap();
        // clear() then only a time key, so this body matches what workBenchGetRescueNode adds,
        // minus whatever getMap() supplied.
        params.clear();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppCapitalGetPriceItem(toJson(params));
    }
}
