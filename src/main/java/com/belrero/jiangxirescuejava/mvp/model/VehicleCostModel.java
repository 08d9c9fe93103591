/*
 * Only binds the base model to ApiService; it declares no requests of its own.
 */
package com.belrero.jiangxirescuejava.mvp.model;

import com.zenlenix.base.BaseModel;
import com.belrero.jiangxirescuejava.net.ApiService;

public class VehicleCostModel extends BaseModel<ApiService> {
}
