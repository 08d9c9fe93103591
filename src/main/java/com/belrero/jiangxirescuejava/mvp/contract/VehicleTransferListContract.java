/*
 * Declares the contract for the vehicle transfer screen: loading the vehicle list, a paged
 * transfer list, a transfer's detail by id and the point list, and posting a transfer. Each
 * success callback has its own bean type, while all failures share onFailure. postVehiclesTransfer
 * takes no arguments, so the transfer to post can be read from the view through
 * getVehiclesTransfer.
 */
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
     * Covers the vehicle list, transfers page by page, transfer detail, point list and submission.
     */
    interface IVehicleTransferListPresenter {
        void getVehicleList();


        void getVehiclesTransferList(String page);

        void getVehiclesTransferDetail(String id);

        void getVehiclePointList();


        void postVehiclesTransfer();
    }

    interface IVehicleTransferListView extends BaseView {
        void onVehicleListSuccess(List<VehiclesTransferBean> vehiclesTransferBeans);

        void onListSuccess(List<VehiclesTransferListBean> vehiclesTransferListBeans);

        void onDetailSuccess(VehiclesTransferDetailBean vehiclesTransferDetailBean);

        void onFailure(String msg);


        void onVehiclePointSuccess(List<PointBean> pointBeans);

        VehiclesTransfer getVehiclesTransfer();


        /**
         * As in the report contract, the reply code and message arrive as two strings.
         */
        void onPostSuccess(String code,String message);
    }


}
