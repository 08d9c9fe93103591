/*
 * Loads one page of overtime reports over the encrypted request path, parses the result into a
 * list of OvertimeReportBean and passes it to the view. Failures go to the view as a message, and
 * the loading indicator is dismissed when the call finishes.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.contract.EventTimeOutListContract;
import com.belrero.jiangxirescuejava.mvp.model.EventTimeOutListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class EventTimeOutListPresenter extends BasePresenter<EventTimeOutListModel, EventTimeOutListContract.IEventTimeOutListView> implements EventTimeOutListContract.IEventTimeOutListPresenter {
    @Override
    public void overtimeReportList(final String page) {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                // The page is sent as the string given; this presenter keeps no paging state.
                return model.overtimeReportList(page);
            }
        }, new EncryptBeanCallback("rescue/app/more/get/overtime/report/list") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // The anonymous TypeToken subclass keeps the generic List<OvertimeReportBean>
                // type, which a plain class literal cannot carry through Gson.
                List<OvertimeReportBean> data = bean.getResultList(new TypeToken<List<OvertimeReportBean>>() {
                });
                view.onSuccess(data);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
