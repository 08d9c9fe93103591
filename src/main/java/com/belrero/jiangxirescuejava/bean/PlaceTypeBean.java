/*
 * Holds a place category and the places under it, each level usable as a row in a picker from the
 * contrarywind PickerView library: a category shows dictname and a nested place shows placename.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 地点类型
 */
public class PlaceTypeBean implements IPickerViewData {
    private String dictname;
    /**
     * Stays null until setPlace is called; no empty list is created here.
     */
    private List<PlaceBean> place;

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }

    public List<PlaceBean> getPlace() {
        return place;
    }

    public void setPlace(List<PlaceBean> place) {
        this.place = place;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return dictname;
    }

    /**
     * One place entry; only placename reaches the picker, while ID stays on the selected object.
     */
    public static class PlaceBean implements IPickerViewData {
        private String ID;
        private String placename;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getPlacename() {
            return placename;
        }

        public void setPlacename(String placename) {
            this.placename = placename;
        }

        //用来在 PickerView 中显示的值
        @Override
        public String getPickerViewText() {
            return placename;
        }
    }
}
