/*
 * A payment method as id and name; getPickerViewText returns name unchanged, so whatever name
 * holds, null included, is what the picker gets.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 支付方式
 */
public class PayTypeBean implements IPickerViewData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return name;
    }
}
