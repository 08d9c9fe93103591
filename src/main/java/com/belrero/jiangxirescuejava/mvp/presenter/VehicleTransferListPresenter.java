/*
 * Drives the vehicle-transfer screens: it loads the transfer list, one transfer's detail, the
 * vehicle list and the point list, and it submits a transfer. Each of these passes a model request
 * and a NetCallback to the inherited oneOperation helper. Results are decoded with Gson, using a
 * TypeToken for lists and getResultBean for the detail, and are handed to the matching view
 * callback. postVehiclesTransfer takes its first oneOperation argument from check(), which
 * validates the VehiclesTransfer form read from the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransfer;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferDetailBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferListBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleTransferListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class VehicleTransferListPresenter extends BasePresenter<VehicleTransferListModel, VehicleTransferListContract.IVehicleTransferListView>
    implements VehicleTransferListContract.IVehicleTransferListPresenter {
  @Override public void getVehiclesTransferList(String page) {
    // The list load shows no loading indicator and its onFinish is empty, so only onSuccess and
    // onFailure talk to the view.
    oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
      @Override public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
        return model.getVehiclesTransferList(page);
      }
    }, new NetCallback<BaseBean>() {
      @Override public void onSuccess(BaseBean baseBean) {
        // The TypeToken subclass carries the element type at runtime so Gson builds
        // VehiclesTransferListBean objects rather than untyped maps.
        List<VehiclesTransferListBean> list =
            baseBean.getResultList(new TypeToken<List<VehiclesTransferListBean>>() {
            });
        view.onListSuccess(list);
      }

      @Override public void onFinish() {

      }

      @Override public void onFailure(String info) {
        view.onFailure(info);
      }
    });
  }

  @Override public void getVehiclesTransferDetail(String id) {
    view.showLoading("");
    oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
      @Override public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
        return model.getVehiclesTransferDetail(id);
      }
    }, new NetCallback<BaseBean>() {
      @Override public void onSuccess(BaseBean baseBean) {
        // A single detail object is decoded directly by class, so no TypeToken is needed.
        VehiclesTransferDetailBean data =
            baseBean.getResultBean(VehiclesTransferDetailBean.class);
        view.onDetailSuccess(data);
      }

      @Override public void onFinish() {
        view.dismissLoading();
      }

      @Override public void onFailure(String info) {
        view.onFailure(info);
      }
    });
  }

  @Override public void getVehicleList() {
    view.showLoading("");
    oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
      @Override public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
        return model.getVehicleList();
      }
    }, new NetCallback<BaseBean>() {
      @Override public void onSuccess(BaseBean baseBean) {
        List<VehiclesTransferBean> data =
            baseBean.getResultList(new TypeToken<List<VehiclesTransferBean>>() {
            });
        view.onVehicleListSuccess(data);
      }

      @Override public void onFinish() {
        view.dismissLoading();
      }

      @Override public void onFailure(String info) {
        view.onFailure(info);
      }
    });
  }

  @Override public void getVehiclePointList() {
    // Failures for the point list are passed to the view, and the loading indicator
    // is cleared.
    view.showLoading("");
    oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
      @Override public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
        return model.getVehiclePointList();
      }
    }, new NetCallback<BaseBean>() {
      @Override public void onSuccess(BaseBean baseBean) {
        List<PointBean> data = baseBean.getResultList(new TypeToken<List<PointBean>>() {
        });
        view.onVehiclePointSuccess(data);
      }

      @Override public void onFinish() {
        view.dismissLoading();
      }

      @Override public void onFailure(String info) {
        view.onFailure(info);
      }
    });
  }

  @Override public void postVehiclesTransfer() {
    // Loading is shown before check() is evaluated as the argument on the next line.
    view.showLoading("");
    oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
      @Override public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
        // The form is read from the view a second time here, separate from the read check()
        // validated.
        return model.postVehiclesTransfer(view.getVehiclesTransfer());
      }
    }, new NetCallback<BaseBean>() {
      @Override public void onSuccess(BaseBean baseBean) {
        // The view gets getData().toString() as its message, not the msg field.
        view.onPostSuccess(baseBean.getStatus(), baseBean.getData().toString());
      }

      @Override public void onFinish() {
        view.dismissLoading();
      }

      @Override public void onFailure(String info) {
        view.onFailure(info);
      }
    });
  }

  /**
   * Checks remark, move time, new point id and old point id, in that order. The first empty one
   * (null or "") shows its warning toast and returns false, so only one warning appears per call.
   * All four fields must be filled for true.
   */
  private boolean check() {
    VehiclesTransfer vehiclesTransfer = view.getVehiclesTransfer();
    if (TextUtils.isEmpty(vehiclesTransfer.getRemark())) {
      Toasty.warning(mContext, "请输入调动原因").show();
      return false;
    }

    if (TextUtils.isEmpty(vehiclesTransfer.getMovetime())) {
      Toasty.warning(mContext, "请输入调动时间").show();
      return false;
    }

    if (TextUtils.isEmpty(vehiclesTransfer.getNewpointid())) {
      Toasty.warning(mContext, "请选择新驻点").show();
      return false;
    }

    if (TextUtils.isEmpty(vehiclesTransfer.getOldpointid())) {
      Toasty.warning(mContext, "请选择车牌").show();
      return false;
    }

    return true;
  }
}
