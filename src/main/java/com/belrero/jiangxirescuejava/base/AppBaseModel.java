/*
 * Concrete model type that fixes BaseModel's service type to ApiService and adds nothing else.
 */
package com.belrero.jiangxirescuejava.base;

import com.zenlenix.base.BaseModel;
import com.belrero.jiangxirescuejava.net.ApiService;

public class AppBaseModel extends BaseModel<ApiService> {
}
