/*
 * Builds the requests for choosing a team's users and updating who is responsible for a dispatch.
 * Team ids come from the logged-in user's info in JXApp, and each body is a new TreeMap serialized
 * by the inherited toJson.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class SelectThingsModel extends BaseModel<ApiService> {

    public Observable<BaseEncryptBean> getOrgan(String id) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // The only key is the current time in milliseconds.
        treeMap.put("time", String.valueOf(System.currentTimeMillis()));
        return apiService.rescueAppWorkbenchTeamAndUserList(toJson(treeMap));
    }

    // 获取救援队为值班人员的用户列表
    public Observable<BaseEncryptBean> rescueAppRescueListGetDutyUserV1() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Both V1 user lists send the team id under id, while rescueAppWorkbenchTeamUserList sends
        // it under teamid.
        treeMap.put("id", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppRescueListGetDutyUserV1(toJson(treeMap));
    }


    // 更新工单责任人
    public Observable<BaseEncryptBean> rescueAppWorkbenchUpdateDispatchUser(String id,String teamid,String userids,String usernames) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("dispatchid", id);
        treeMap.put("teamid",teamid);
        // userIds and userNames are the only camel-case keys in this file; the values are passed
        // through exactly as the caller joined them.
        treeMap.put("userIds",userids);
        treeMap.put("userNames",usernames);
        return apiService.rescueAppWorkbenchUpdateDispatchUser(toJson(treeMap));
    }

    // 获取救援队用户列表
    public Observable<BaseEncryptBean> rescueAppWorkbenchTeamUserListV1() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("id", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppWorkbenchTeamUserListV1(toJson(treeMap));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchTeamUserList() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("teamid", JXApp.getInstance().getUserInfo().getTeamid());
        return apiService.rescueAppWorkbenchTeamUserList(toJson(treeMap));
    }
}
