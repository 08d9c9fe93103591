/*
 * Drives the vehicle-report screens: each public method gets one request from the model, passes it
 * with a NetCallback to the inherited oneOperation helper, and hands the parsed result to a
 * matching view callback. List responses are decoded with Gson TypeTokens and the detail response
 * with getResultBean. postVehicleReport differs from the other methods: its first oneOperation
 * argument comes from check(), which reads the form object from the view and warns about the first
 * missing field. Most methods show a loading indicator first and clear it in onFinish.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.bean.PlaceTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.bean.VehiclesReportDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleReportListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleReportListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class VehicleReportListPresenter extends BasePresenter<VehicleReportListModel, VehicleReportListContract.IVehicleReportListView>
        implements VehicleReportListContract.IVehicleReportListPresenter {
    @Override
    public void getVehicleReportList(String page) {
        // No loading indicator is shown and onFinish is empty, so only onSuccess and onFailure
        // reach the view; page goes to the model unchanged as a string.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getVehicleReportList(page);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // the list is decoded into VehicleReportBean objects rather than untyped maps.
                List<VehicleReportBean> data = baseBean.getResultList(new TypeToken<List<VehicleReportBean>>() {
                });
                view.onSuccess(data);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    @Override
    public void postVehicleReport() {
        // The indicator is shown before check() runs, because check() is only evaluated as an
        // argument on the next line.
        view.showLoading("提交中...");
        // check() is evaluated before oneOperation is entered, and its boolean takes the place of
        // the literal true that the other methods pass.
        oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                // The form object is read from the view again when the request is built; it is a
                // second read of the same getter check() validated.
                return model.postVehicleReport(view.getDispatchedVehicles());
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The view receives the status and the msg field here, while
                // postVehiclesReportFinish sends the data field's text instead.
                view.onPostSuccess(baseBean.getStatus(), baseBean.getMsg());
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    @Override
    public void getSamePointCar() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getSamePointCar();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<SamePointCarBean> data = baseBean.getResultList(new TypeToken<List<SamePointCarBean>>() {
                });
                view.onSamePointCarSuccess(data);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    @Override
    public void getCarReason() {
        // No loading indicator is shown here, yet onFinish still calls dismissLoading. onFailure
        // is empty, so a failed load produces no view callback at all.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getCarReason();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<ResuceCarTypeBean> data = baseBean.getResultList(new TypeToken<List<ResuceCarTypeBean>>() {
                });
                view.onCarReasonSuccess(data);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    @Override
    public void getPlaceList() {
        // onFinish and onFailure are both empty: only a successful response reaches the view,
        // through onPlaceSuccess.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getPlaceList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<PlaceTypeBean> data = baseBean.getResultList(new TypeToken<List<PlaceTypeBean>>() {
                });
                view.onPlaceSuccess(data);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(String info) {

            }
        });
    }

    @Override
    public void getVehiclesReportDetail(String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getVehiclesReportDetail(id);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The detail endpoint yields one object, so getResultBean with the class is used
                // instead of a TypeToken list.
                VehiclesReportDetailBean data = baseBean.getResultBean(VehiclesReportDetailBean.class);
                view.onDetailSuccess(data);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    @Override
    public void postVehiclesReportFinish(String id, String time) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.postVehiclesReportFinish(id, time);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The message handed to the view is getData().toString() rather than getMsg(), so
                // what the view shows depends on the data field's toString form.
                view.onPostSuccess(baseBean.getStatus(), baseBean.getData().toString());
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }

            @Override
            public void onFailure(String info) {
                view.onFailure(info);
            }
        });
    }

    /**
     * Validates the form from view.getDispatchedVehicles() in a fixed order: plate, remark,
     * purpose, time, then place. The first empty field shows its warning toast and returns false
     * at once, so at most one warning appears per call. TextUtils.isEmpty treats null and ""
     * alike, so unset fields also fail.
     */
    private boolean check() {
        NonDispatchedVehicles dispatchedVehicles = view.getDispatchedVehicles();
        if (TextUtils.isEmpty(dispatchedVehicles.getVehicleplate())) {
            Toasty.warning(mContext, "请选择车辆车牌").show();
            return false;
        }

        if (TextUtils.isEmpty(dispatchedVehicles.getRemark())) {
            Toasty.warning(mContext, "请输入用车原因").show();
            return false;
        }

        if (TextUtils.isEmpty(dispatchedVehicles.getCcreason())) {
            Toasty.warning(mContext, "请选择车辆用途").show();
            return false;
        }

        if (TextUtils.isEmpty(dispatchedVehicles.getUsetime())) {
            Toasty.warning(mContext, "请输入用车时间").show();
            return false;
        }

        // The place passes if either the place id or the free-text other place is filled. For
        // example, toplaceid empty with otherplace "A" passes, while both empty fails.
        if (TextUtils.isEmpty(dispatchedVehicles.getToplaceid()) && TextUtils.isEmpty(dispatchedVehicles.getOtherplace())) {
            Toasty.warning(mContext, "请输入地点").show();
            return false;
        }

        return true;
    }
}
