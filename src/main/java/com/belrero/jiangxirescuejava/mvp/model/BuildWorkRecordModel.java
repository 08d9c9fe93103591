/*
 * Builds the bodies for the work-record screen's server calls. Five lookups send only the user ID
 * and load road, rescue-type, rescued-car-type, same-point-car and project-type lists. buildWork
 * sends the full record from a BuildWorkBean. Every method clears the map it gets from getMap()
 * before filling it. Each returns the ApiService Observable unchanged.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import android.text.TextUtils;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.bean.BuildWorkBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class BuildWorkRecordModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getRoad() {
        TreeMap<String, String> mTreeMap = getMap();
        // clear() drops any entries the map from getMap() already holds, so the body carries only
        // "userid"; the other lookups here repeat this step.
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        return apiService.getRoad(toJson(mTreeMap));
    }

    public Observable<BaseBean> getResuceTypeList() {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        return apiService.getResuceTypeList(toJson(mTreeMap));
    }

    public Observable<BaseBean> getBeResuceCarTypeList() {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        return apiService.getBeResuceCarTypeList(toJson(mTreeMap));
    }

    public Observable<BaseBean>  getSamePointCar() {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        return apiService.getSamePointCar(toJson(mTreeMap));
    }

    public Observable<BaseBean> getRescueProjectTypeList() {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        return apiService.getRescueProjectTypeList(toJson(mTreeMap));
    }

    /**
     * Merges two sources: route, caller, rescue-type, vehicle and project fields come from the
     * bean, while username, teamid and pointid come from the user field. Values go in as they are,
     * apart from remark.
     */
    public Observable<BaseBean> buildWork(final BuildWorkBean bean) {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.clear();
        mTreeMap.put("userid", user.getID());
        mTreeMap.put("miles", bean.getMiles());
        mTreeMap.put("roadno", bean.getRoadno());
        // username comes from the user's employee name, not from the bean.
        mTreeMap.put("username", user.getEmplName());
        mTreeMap.put("directionno", bean.getDirectionno());
        mTreeMap.put("directionname", bean.getDirectionname());
        mTreeMap.put("callhelpphone", bean.getCallhelpphone());
        mTreeMap.put("callhelpname", bean.getCallhelpname());
        mTreeMap.put("rescuetypeid", bean.getRescuetypeid());
        mTreeMap.put("teamid", user.getTeamid());
        String remark = bean.getRemark();
        // TextUtils.isEmpty is true for null and for "", so the remark is always sent as a string:
        // null becomes "", and "flat tyre" is sent as "flat tyre".
        mTreeMap.put("remark", TextUtils.isEmpty(remark)?"":remark);
        // teamid and pointid are taken from the user field, so the bean cannot override them.
        mTreeMap.put("pointid", user.getPointid());
        mTreeMap.put("berescuedvehicleplate", bean.getBerescuedvehicleplate());
        mTreeMap.put("berescuedcategory", bean.getBerescuedcategory());
        mTreeMap.put("dispatchvehicleid", bean.getDispatchvehicleid());
        mTreeMap.put("dispatchvehiclename", bean.getDispatchvehiclename());
        mTreeMap.put("projectids", bean.getProjectids());
        mTreeMap.put("projectnames", bean.getProjectnames());
        return apiService.buildWork(toJson(mTreeMap));
    }

}
