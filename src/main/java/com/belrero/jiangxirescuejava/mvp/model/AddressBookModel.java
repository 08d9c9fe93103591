/*
 * Fetches the address book, sending a body built from getMap() plus the inherited user's ID under
 * "userid", serialised by toJson and passed to the API call.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.zenlenix.bean.BaseBean;
import com.belrero.jiangxirescuejava.net.ApiService;

import io.reactivex.Observable;

import java.util.TreeMap;

public class AddressBookModel extends BaseModel<ApiService> {

    public Observable<BaseBean> getAddressBook() {
        TreeMap<String, String> mTreeMap = getMap();
        mTreeMap.put("userid", user.getID());
        return apiService.getAddressBook(toJson(mTreeMap));
    }
}
