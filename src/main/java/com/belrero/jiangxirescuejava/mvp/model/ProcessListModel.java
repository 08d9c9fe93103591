/*
 * Fetches a rescue's process track by two routes: one by dispatch ID plus user ID, the other by
 * record id alone. Both clear the getMap() result before adding keys, so only those keys are sent.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class ProcessListModel extends BaseModel<ApiService>{

    /**
     * 获取流程图
     * @param dispatchid
     * @return
     */
    public Observable<BaseBean> getRescueTrack(String dispatchid){
        TreeMap<String, String> params = getMap();
        // clear() drops whatever getMap() supplied, so the body is exactly dispatchid and userid.
        params.clear();
        params.put("dispatchid", dispatchid);
        params.put("userid", user.getID());
        return apiService.getRescueTrack(toJson(params));
    }

    public Observable<BaseEncryptBean> rescueAppWorkbenchGetRescueTrack(String id){
        TreeMap<String, String> params = getMap();
        // Same clearing; this body has only id and no user ID.
        params.clear();
        params.put("id", id);
        return apiService.rescueAppWorkbenchGetRescueTrack(toJson(params));
    }
}
