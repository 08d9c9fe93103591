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
    /**
     * The same presenter serves the report list, its detail, lookup lists and submission.
     */
    interface IVehicleReportListPresenter {
        void getVehicleReportList(String state);

        void getVehiclesReportDetail(String go_id);

        void getPlaceList();
        void getCarReason();
        /**
         * Takes no arguments; the report content is read from the view through
         * getDispatchedVehicles.
         */
        void postVehicleReport();
        /**
         * Marks a report finished by id, together with the given phone number.
         */
        void postVehiclesReportFinish(String id, String rescueGoTel);


        void getSamePointCar();
    }

    interface IVehicleReportListView extends BaseView {
        void onSuccess(List<VehicleReportBean> resultList);

        void onFailure(String msg);

        void onDetailSuccess(VehiclesReportDetailBean detailBean);
        void onPlaceSuccess(List<PlaceTypeBean> result);


        void onCarReasonSuccess(List<ResuceCarTypeBean> result);

        /**
         * On success the view receives two ids, causeId and rescueId, as strings.
         */
        void onPostSuccess(String causeId,String rescueId);

        void onSamePointCarSuccess(List<SamePointCarBean> result);

        /**
         * Supplies the vehicle data that postVehicleReport submits.
         */
        NonDispatchedVehicles getDispatchedVehicles();
    }


}
