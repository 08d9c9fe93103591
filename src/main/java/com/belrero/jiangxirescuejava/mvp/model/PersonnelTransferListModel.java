/*
 * Staff transfer requests: a paged list, the list of service points, submitting a transfer and one
 * transfer's detail. Each method puts the user ID and request keys into a getMap() TreeMap,
 * serialises it with toJson and returns the ApiService Observable.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class PersonnelTransferListModel extends BaseModel<ApiService> {

    /**
     * 获取换班列表
     *
     * @param page
     * @return
     */
    public Observable<BaseBean> getPersonnelTransferList(String page) {
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("page", page);
        // Page size is fixed at 10; page is the caller's string.
        params.put("size", "10");
        return apiService.getPersonnelTransferList(toJson(params));
    }

    /**
     * 获取网点列表
     *
     * @return
     */
    public Observable<BaseBean> getPointList() {
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        return apiService.getPointList(toJson(params));
    }

    /**
     * 提交换班申请
     *
     * @param personnelTransfer
     * @return
     */
    public Observable<BaseBean> postPersonnelTransfer(PersonnelTransfer personnelTransfer) {
        // The PersonnelTransfer object's fields are copied into movetime, oldpointid, newpointid
        // and remark next to the user's ID and name; a null personnelTransfer throws at getRemark.
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("username", user.getEmplName());
        params.put("remark", personnelTransfer.getRemark());
        params.put("movetime", personnelTransfer.getMovetime());
        params.put("oldpointid", personnelTransfer.getOldpointid());
        params.put("newpointid", personnelTransfer.getNewpointid());
        return apiService.postPersonnelTransfer(toJson(params));
    }

    /**
     * 获人员调动详情
     *
     * @param id
     * @return
     */
    public Observable<BaseBean> getPersonnelTransferDetail(String id) {
        // The transfer is looked up under the plain key id, together with the user ID.
        TreeMap<String, String> params = getMap();
        params.put("userid", user.getID());
        params.put("id", id);
        return apiService.getPersonnelTransferDetail(toJson(params));
    }
}
