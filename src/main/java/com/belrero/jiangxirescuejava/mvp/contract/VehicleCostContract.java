/*
 * Declares empty presenter and view roles; the view still inherits BaseView.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

public interface VehicleCostContract {
    interface IVehicleCostPresenter {

    }

    interface IVehicleCostView extends BaseView {

    }
}
