/*
 * Pairs an address-book request with a view that receives the entries as a list of AddressBookBean
 * or a failure message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.AddressBookBean;

import java.util.List;

/**
 *通讯录
 */
public interface AddressBookContract {
    interface IAddressBookPresenter{
        void getAddressBook();
    }
    interface IAddressBookView extends BaseView{
        void onAddressBookSuccess(List<AddressBookBean> data);
        void onFailure(String msg);
    }
}
