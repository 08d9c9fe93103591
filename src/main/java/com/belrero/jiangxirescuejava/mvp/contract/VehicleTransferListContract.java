package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransfer;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferDetailBean;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferListBean;

import java.util.List;

public interface VehicleTransferListContract {
    /**
     * Covers the vehicle list, transfers by work date, transfer detail, point list and submission.
     */
    interface IVehicleTransferListPresenter {
        void getVehicleList();


        void getVehiclesTransferList(String workDate);

        void getVehiclesTransferDetail(String go_id);

        void getVehiclePointList();


        /**
         * Takes no arguments; the transfer data comes from the view through getVehiclesTransfer.
         */
        void postVehiclesTransfer();
    }

    interface IVehicleTransferListView extends BaseView {
        void onVehicleListSuccess(List<VehiclesTransferBean> resultList);

        void onListSuccess(List<VehiclesTransferListBean> resultList);

        void onDetailSuccess(VehiclesTransferDetailBean detailBean);

        void onFailure(String msg);


        void onVehiclePointSuccess(List<PointBean> pointList);

        /**
         * Supplies the transfer that postVehiclesTransfer submits.
         */
        VehiclesTransfer getVehiclesTransfer();


        void onPostSuccess(String causeId,String rescueId);
    }


}
