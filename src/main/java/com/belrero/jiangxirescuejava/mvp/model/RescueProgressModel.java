/*
 * Builds the requests behind rescue progress reporting: road line state, lane counts, linked
 * vehicles, one-to-many saves, image upload and new track nodes. Each JSON method fills a TreeMap
 * and serializes it with the inherited toJson before calling ApiService, and the file upload
 * passes its multipart parts straight through. No state is kept here; some methods add to the map
 * from the inherited getMap() without clearing it, while others start from a new TreeMap.
 * rescueAppWorkBenchAddRescueTrack is the only method that chooses keys by their content.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import android.text.TextUtils;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.RescueTrackInfo;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RescueProgressModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getRoadLineNum(String id) {
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("dispatchid", id);
        return apiService.getRoadLineNum(toJson(treeMap));
    }

    public Observable<BaseBean> saveRoadStatus(String id,String ID,String isfree) {
        // id goes out as rescueid and ID under the uppercase key ID, so two parameters that differ
        // only by case land under different keys.
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("userid", user.getID());
        treeMap.put("rescueid", id);
        treeMap.put("ID",ID);
        treeMap.put("isfree",isfree);
        return apiService.saveRoadStatus(toJson(treeMap));
    }

    public Observable<BaseBean> getRoadLineStatus(String rescueid){
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("rescueid", rescueid);
        treeMap.put("userid", user.getID());
        return apiService.getRoadLineStatus(toJson(treeMap));
    }
    // 根据放回的ID获取下行方向
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRoadLineStatus(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        return apiService.rescueAppWorkbenchGetRoadLineStatus(toJson(treeMap));
    }

    // 保存路线状态
    public Observable<BaseEncryptBean> rescueAppWorkbenchSaveRoadStatus(String id,String isfree,String rescueid) {
        // Starts from getMap() without clearing it, unlike the new-map methods around it, so
        // existing entries travel with id, isfree and rescueid.
        TreeMap<String, String> treeMap = getMap();
        treeMap.put("id", id);
        treeMap.put("isfree",isfree);
        treeMap.put("rescueid",rescueid);
        return apiService.rescueAppWorkbenchSaveRoadStatus(toJson(treeMap));
    }

    // 根据工单ID获取路线行驶车道数
    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRoadLineNum(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", id);
        return apiService.rescueAppWorkbenchGetRoadLineNum(toJson(treeMap));
    }
    // 根据id获取关联救援车辆列表
    public Observable<BaseEncryptBean> getRescueVehicle(String rescueid) {
        // Sends only rescueid to the same one-to-many list call that
        // RescueDetailModel.getOtherFinishDispatch makes with userid added.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("rescueid", rescueid);
        return apiService.rescueAppWorkbenchOneToMoreList(toJson(treeMap));
    }

    // 一对多保存
    public Observable<BaseEncryptBean> rescueAppWorkbenchOneToMoreSave(String rescueid,String selfDispatchid,String targetDispatchid) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("rescueid", rescueid);
        treeMap.put("self_dispatchid",selfDispatchid);
        treeMap.put("target_dispatchid",targetDispatchid);
        return apiService.rescueAppWorkbenchOneToMoreSave(toJson(treeMap));
    }

    // 通用图片上传
    public Observable<BaseBean> rescueAppUserFile(Map<String, RequestBody> map, List<MultipartBody.Part> parts) {
        // The map and parts are handed over unchanged; building the RequestBody values and file
        // parts is the caller's job.
        return apiService.rescueAppUserFile(map, parts);
    }

    // 新增救援轨迹
    public Observable<BaseEncryptBean> rescueAppWorkBenchAddRescueTrack(RescueTrackInfo rescueTrackInfo) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The ten optional fields are read first so each can be checked before it is added.
        String photourls = rescueTrackInfo.getPhotourls();
        String congestion = rescueTrackInfo.getCongestion();
        String remark = rescueTrackInfo.getRemark();
        String empty = rescueTrackInfo.getEmpty();
        String needmin = rescueTrackInfo.getNeedmin();
        String dispatchvehicleid = rescueTrackInfo.getDispatchvehicleid();
        String dispatchvehiclename = rescueTrackInfo.getDispatchvehiclename();
        String teamid = rescueTrackInfo.getTeamid();
        String pointid = rescueTrackInfo.getPointid();
        String startmile = rescueTrackInfo.getStartmile();
        // These ten keys are always put, even when a getter returns null, which TreeMap stores as
        // a null value.
        treeMap.put("timenode", rescueTrackInfo.getTimenode());
        treeMap.put("uploadtime", rescueTrackInfo.getUploadtime());
        treeMap.put("dispatchid", rescueTrackInfo.getDispatchid());
        treeMap.put("nodecode",rescueTrackInfo.getNodecode());
        treeMap.put("dispatchmemberids", rescueTrackInfo.getDispatchmemberids());
        treeMap.put("dispatchmembernames", rescueTrackInfo.getDispatchmembernames());
        treeMap.put("operatid", rescueTrackInfo.getOperatid());
        treeMap.put("operatname", rescueTrackInfo.getOperatname());
        treeMap.put("lng", rescueTrackInfo.getLng());
        treeMap.put("lat", rescueTrackInfo.getLat());
        // TextUtils.isEmpty is true for both null and "", so each optional key is left out of the
        // body rather than sent blank; a track with remark "" and needmin "5" carries needmin but
        // no remark key.
        if (!TextUtils.isEmpty(photourls)) {
            treeMap.put("photourls",photourls);
        }
        if (!TextUtils.isEmpty(congestion)) {
            treeMap.put("congestion", congestion);
        }
        if (!TextUtils.isEmpty(remark)) {
            treeMap.put("remark", remark);
        }
        if (!TextUtils.isEmpty(empty)) {
            treeMap.put("empty", empty);
        }
        if (!TextUtils.isEmpty(needmin)) {
            treeMap.put("needmin", needmin);
        }
        if (!TextUtils.isEmpty(dispatchvehicleid)) {
            treeMap.put("dispatchvehicleid", dispatchvehicleid);
        }
        if (!TextUtils.isEmpty(dispatchvehiclename)) {
            treeMap.put("dispatchvehiclename", dispatchvehiclename);
        }
        if (!TextUtils.isEmpty(teamid)) {
            treeMap.put("teamid", teamid);
        }
        if (!TextUtils.isEmpty(pointid)) {
            treeMap.put("pointid", pointid);
        }
        if (!TextUtils.isEmpty(startmile)) {
            treeMap.put("startmile", startmile);
        }
        return apiService.rescueAppWorkBenchAddRescueTrack(toJson(treeMap));
    }
}
