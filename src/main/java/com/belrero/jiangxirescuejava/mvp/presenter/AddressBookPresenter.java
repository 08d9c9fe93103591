/*
 * Loads the address book from the model and gives it to the view as a list of AddressBookBean.
 * oneOperation takes the request built in apply and reports back through the NetCallback. Its
 * success, failure and finish hooks map onto the view's list, error and dismissLoading calls.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.AddressBookBean;
import com.belrero.jiangxirescuejava.mvp.contract.AddressBookContract;
import com.belrero.jiangxirescuejava.mvp.model.AddressBookModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class AddressBookPresenter extends BasePresenter<AddressBookModel, AddressBookContract.IAddressBookView>
        implements AddressBookContract.IAddressBookPresenter {

    @Override
    public void getAddressBook() {
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean show) throws Exception {
                // apply ignores its Boolean argument; the request comes only from the model.
                return model.getAddressBook();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The anonymous TypeToken subclass keeps the generic List<AddressBookBean> type at
                // runtime, which a plain class literal cannot carry, so Gson can build the typed
                // list.
                List<AddressBookBean> addressBookBean = baseBean.getResultList(new TypeToken<List<AddressBookBean>>() {
                });
                view.onAddressBookSuccess(addressBookBean);
            }

            @Override
            public void onFailure(String f) {
                view.onFailure(f);
            }

            @Override
            public void onFinish() {
                // Loading is dismissed here and not in onSuccess or onFailure, so neither of those
                // hides it.
                view.dismissLoading();
            }
        });
    }
}
