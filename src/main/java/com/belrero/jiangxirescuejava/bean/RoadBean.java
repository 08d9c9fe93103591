/*
 * Holds a road's roadno, roadname and two direction strings, direction1 and direction2; as a
 * picker row it shows roadname only.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 道路
 */
public class RoadBean implements IPickerViewData {
    private String roadno;
    private String roadname;
    /**
     * Neither direction appears in the picker text; code that needs one reads it from the chosen
     * object, and nothing here says which of the two is meant.
     */
    private String direction1;
    private String direction2;

    public String getRoadno() {
        return roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getRoadname() {
        return roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public String getDirection1() {
        return direction1;
    }

    public void setDirection1(String direction1) {
        this.direction1 = direction1;
    }

    public String getDirection2() {
        return direction2;
    }

    public void setDirection2(String direction2) {
        this.direction2 = direction2;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return roadname;
    }
}
