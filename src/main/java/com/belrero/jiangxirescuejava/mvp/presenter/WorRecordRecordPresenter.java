/*
 * Loads one page of capital payment records for the work-record view. Unlike the
 * oneOperation-based presenters, it subscribes to the model's stream itself. The request runs on
 * the IO scheduler, and callbacks arrive on the Android main thread, where the view can be
 * touched.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.RecordBean;
import com.belrero.jiangxirescuejava.mvp.contract.WorRecordRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.WorRecordRecordModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorRecordRecordPresenter
    extends BasePresenter<WorRecordRecordModel, WorRecordRecordContract.IWorRecordRecordView>
    implements WorRecordRecordContract.IWorRecordRecordPresenter {

  @Override
  public void rescueAppCapitalPaymentPage(String endTime, String ispay, int page,
      int size, String startTime, String search) {
    // The arguments reach the model in the order they arrive, and EncryptBeanCallback is given the
    // endpoint path string.
    model.rescueAppCapitalPaymentPage(endTime, ispay, page, size, startTime, search)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new EncryptBeanCallback("rescue/app/capital/payment/page") {
          @Override
          public void onSuccess(BaseDataBean baseBean) {
            List<RecordBean> data = baseBean.getResultList(new TypeToken<List<RecordBean>>() {
            });
            // A null result becomes an empty list, so onSuccessList never receives null.
            if (data == null) {
              data = new ArrayList<>();
            }
            view.onSuccessList(data);
          }

          @Override
          public void onFailure(String reason) {
            view.onFailure(reason);
          }

          @Override
          public void onFinish() {
            view.dismissLoading();
          }
        });
  }
}
