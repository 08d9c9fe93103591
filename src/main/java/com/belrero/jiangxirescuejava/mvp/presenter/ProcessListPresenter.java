/*
 * Presenter for a work order's process list that requests the rescue track for a dispatch id
 * through oneOperationEncrypt. It uses an EncryptBeanCallback built with the endpoint path string
 * and hands the parsed RescueTrackInfo list to the view. No loading indicator is shown or
 * dismissed here.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.mvp.contract.ProcessListContract;
import com.belrero.jiangxirescuejava.mvp.model.ProcessListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * @功能概要: 工单流程presenter
 */
public class ProcessListPresenter extends BasePresenter<ProcessListModel, ProcessListContract.IProcessListView> implements ProcessListContract.IProcessListPresenter {
    /**
     * 获取工单救援流程
     */
    @Override
    public void getRescueTrack(final String dispatchId) {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchGetRescueTrack(dispatchId);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/rescue/track") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The TypeToken subclass keeps the element type, so getResultList returns typed
                // RescueTrackInfo items.
                List<RescueTrackInfo> processList = dataBean
                        .getResultList(new TypeToken<List<RescueTrackInfo>>() {
                        });
                view.onRescueTrackSuccess(processList);
            }

            @Override
            public void onFailure(String msg) {
                // A failure does not pass its message on; it calls the view's loadData instead,
                // and onFinish does nothing.
                view.loadData();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
