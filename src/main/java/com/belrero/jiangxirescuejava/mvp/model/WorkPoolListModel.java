/*
 * Builds the requests behind the work pool list: paging rescue work orders for the user's team,
 * cancelling one, reading dictionary codes, choosing and assigning duty users, handing an order to
 * another team, and listing teams. Each method fills an empty TreeMap, serialises it with toJson
 * and returns the ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class WorkPoolListModel extends BaseModel<ApiService> {
    /**
     * 获取工单列表
     */
    public Observable<BaseEncryptBean> getRescueList(int page, int size) {
        //{"page":"","size":"","teamid":""}
        TreeMap<String, Object> map = new TreeMap<>();
        // page and size are Integers here, unlike the string pages in the vehicle models, and the
        // team comes from JXApp's stored user info.
        map.put("page", page);
        map.put("size", size);
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppRescueListList(toJson(map));
    }

    /**
     * Cancels by dispatch id with a cause and remark; this is identical to
     * WorkPoolDetailModel.cancelWork.
     */
    public Observable<BaseEncryptBean> cancelWork(String cause, String remark, String dispatchid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cause", cause);
        map.put("remark", remark);
        map.put("dispatchid", dispatchid);
        return apiService.rescueAppRescueListCancelRescue(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueGlobalDictByType(String codeType) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("codetype", codeType);
        return apiService.rescueGlobalDictByType(toJson(map));
    }

    public Observable<BaseEncryptBean> rescueAppRescueListGetDutyUser() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppRescueListGetDutyUser(toJson(map));
    }

    /**
     * Sends the same request as the one in WorkPoolDetailModel: saveType "2", the user's team, and
     * time sent as uploadTime.
     */
    public Observable<BaseEncryptBean> rescueAppRescueListUserIn(String berescuedid, String rescueid, String dispatch_id, String userId, String userName, String time) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("dispatchid", dispatch_id);
        map.put("berescuedid", berescuedid);
        map.put("rescueid", rescueid);
        map.put("saveType", "2");
        map.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        map.put("uploadTime", time);
        map.put("userIds", userId);
        map.put("userNames", userName);
        return apiService.rescueAppRescueListUserIn(toJson(map));
    }

    /**
     * Here teamid comes from the caller, not from JXApp's stored user info as in the other
     * methods.
     */
    public Observable<BaseEncryptBean> rescueAppRescueListTeamCooperation(String berescuedid, String rescueid, String teamid) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("berescuedid", berescuedid);
        map.put("rescueid", rescueid);
        map.put("teamid", teamid);
        return apiService.rescueAppRescueListTeamCooperation(toJson(map));
    }

    /**
     * The team list request carries only the current time in milliseconds.
     */
    public Observable<BaseEncryptBean> rescueAppWorkbenchTeamList() {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppWorkbenchTeamList(toJson(map));
    }
}
