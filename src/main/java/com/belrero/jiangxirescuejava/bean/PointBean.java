/*
 * Holds a duty point's pointid and pointname; as a picker row it shows pointname, while pointid
 * stays on the selected object for the caller to read.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 岗亭
 */
public class PointBean implements IPickerViewData {
    private String pointid;
    private String pointname;

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointname() {
        return pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return pointname;
    }
}
