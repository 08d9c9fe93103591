/*
 * Declares the contract for the vehicle report screen: a paged report list and detail by id,
 * lookups for places, car reasons and same-point cars, and posting or finishing a report.
 * Presenter calls return nothing, so outcomes arrive through the view's success callbacks or
 * onFailure. postVehicleReport takes no arguments, so the data it posts can come from the view's
 * getDispatchedVehicles.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.NonDispatchedVehicles;
import com.belrero.jiangxirescuejava.bean.PlaceTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.bean.VehiclesReportDetailBean;

import java.util.List;

public interface VehicleReportListContract {
    interface IVehicleReportListPresenter {
        /**
         * The page number is passed as a String, not an int.
         */
        void getVehicleReportList(String page);

        void getVehiclesReportDetail(String id);

        void getPlaceList();
        void getCarReason();
        void postVehicleReport();
        /**
         * Marks a report finished by id, together with the given end time.
         */
        void postVehiclesReportFinish(String id, String time);


        void getSamePointCar();
    }

    interface IVehicleReportListView extends BaseView {
        void onSuccess(List<VehicleReportBean> vehicleReportBeans);

        void onFailure(String msg);

        void onDetailSuccess(VehiclesReportDetailBean vehiclesReportDetailBean);
        void onPlaceSuccess(List<PlaceTypeBean> placeTypeBeans);


        /**
         * Car reasons arrive typed as ResuceCarTypeBean rather than a reason-specific bean.
         */
        void onCarReasonSuccess(List<ResuceCarTypeBean> carTypeBeans);

        /**
         * On success the view receives the reply status code and the server's message.
         */
        void onPostSuccess(String code,String message);

        void onSamePointCarSuccess(List<SamePointCarBean> samePointCarBeans);

        NonDispatchedVehicles getDispatchedVehicles();
    }


}
