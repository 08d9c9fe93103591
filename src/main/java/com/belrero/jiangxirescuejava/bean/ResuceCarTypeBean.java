/*
 * Pairs a dictcode with a dictname; a picker row shows dictname only, so the code must be read
 * from the chosen object.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 被救援车辆类型
 */
public class ResuceCarTypeBean implements IPickerViewData {
    private String dictcode;
    private String dictname;

    public String getDictcode() {
        return dictcode;
    }

    public void setDictcode(String dictcode) {
        this.dictcode = dictcode;
    }

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        // Returns null if dictname was never set.
        return dictname;
    }
}
