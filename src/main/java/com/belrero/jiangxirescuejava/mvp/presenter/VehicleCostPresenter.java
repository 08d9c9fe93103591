/*
 * Binds VehicleCostModel to the vehicle cost view contract and adds no members, so all of its
 * behaviour comes from BasePresenter.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;

public class VehicleCostPresenter extends BasePresenter<VehicleCostModel, VehicleCostContract.IVehicleCostView>
        implements VehicleCostContract.IVehicleCostPresenter {
}
