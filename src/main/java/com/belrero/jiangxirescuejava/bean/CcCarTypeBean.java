/*
 * A storage car type as id and item_name; getPickerViewText returns item_name unchanged, so
 * whatever it holds, null included, is what the picker gets.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 存车车型
 */
public class CcCarTypeBean implements IPickerViewData {
    private String id;
    private String item_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return item_name;
    }
}
