/*
 * Builds a work record from a form. Five presenter calls load the option lists (project types,
 * rescue types, rescued-car types, same-point cars and roads), and each answers through its own
 * success callback. The form values are read back through the view's getters.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.RescueProjectBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceTypeBean;
import com.belrero.jiangxirescuejava.bean.RoadBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;

import java.util.List;

public interface BuildWorkRecordContract {
    interface IBuildWorkRecordPresenter{
        void getRescueProjectTypeList();
        void getResuceTypeList();
        void getBeResuceCarTypeList();
        void getSamePointCar();
        void getRoad();
        /**
         * Takes no arguments, so the record's fields come from the view's getters; its result goes
         * to onSuccess or onbuildWorkFailure rather than onFailure.
         */
        void buildWork();
    }

    interface IBuildWorkRecordView extends BaseView{
        String getRescuetypeid();
        String getBerescuedcategory();
        String getBerescuedvehicleplate();
        String getCallhelpname();
        String getCallhelpphone();
        String getDirectionno();
        String getMiles();
        String getDispatchvehicleid();
        String getDispatchvehiclename();
        String getDirectionname();
        String getRoadno();
        String getProjectids();
        /**
         * A second mileage field, kept apart from getMiles.
         */
        String getMiles2();
        String getProjectnames();
        String getRemark();

        /**
         * Success of buildWork reports the status code together with the server's message.
         */
        void onSuccess(String code,String message);
        void onRoadSuccess(List<RoadBean> list);
        void onSamePointCarSuccess(List<SamePointCarBean> list);
        void onResuceCarTypeSuccess(List<ResuceCarTypeBean> list);
        void onResuceTypeSuccess(List<ResuceTypeBean> list);
        void onProjectSuccess(List<RescueProjectBean> list);
        /**
         * Shared by the option-list loads.
         */
        void onFailure(String message);
        void onbuildWorkFailure(String message);
    }
}
