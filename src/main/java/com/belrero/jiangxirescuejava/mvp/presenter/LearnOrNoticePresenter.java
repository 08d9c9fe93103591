/*
 * Loads the list of learning materials or notices by type and page, and the detail of one entry,
 * for the view. Both requests use oneOperation with a NetCallback over a plain BaseBean rather
 * than the encrypted path. The list is parsed into LearnOrNoticeBean objects and the detail into
 * one LearnOrNoticeDetailBean. Only the detail request shows and hides a loading indicator.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.LearnOrNoticeContract;
import com.belrero.jiangxirescuejava.mvp.model.LearnOrNoticeModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class LearnOrNoticePresenter extends BasePresenter<LearnOrNoticeModel, LearnOrNoticeContract.ILearnOrNoticeView> implements LearnOrNoticeContract.ILearnOrNoticePresenter {


    @Override
    public void getNoticeList(final String type,final String page) {
        // No loading indicator is shown for a list page, so the onFinish below has nothing to
        // undo.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getNoticeList(type,page);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The TypeToken subclass carries the element type past erasure, so getResultList
                // can build LearnOrNoticeBean items.
                List<LearnOrNoticeBean> resultList = bean.getResultList(new TypeToken<List<LearnOrNoticeBean>>() {
                });
                view.onListSuccess(resultList);
            }

            @Override
            public void onFailure(String message) {
                // List and detail failures both go to the same onFailure, so the view gets only
                // the message and not which request failed.
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void getNoticeDetail(final String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getNoticeDetail(id);
            }
        }, new NetCallback<BaseBean>() {

            @Override
            public void onSuccess(BaseBean bean) {
                LearnOrNoticeDetailBean result = bean.getResultBean(LearnOrNoticeDetailBean.class);
                view.onDetailSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                // The indicator shown at the start of getNoticeDetail is hidden here.
                view.dismissLoading();
            }
        });
    }
}
