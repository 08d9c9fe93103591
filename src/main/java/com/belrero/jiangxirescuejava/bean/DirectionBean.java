/*
 * Holds up to three direction code and label pairs, and serves as an item for the contrarywind
 * picker view by implementing IPickerViewData.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class DirectionBean implements IPickerViewData {
    private String direction1;
    private String direction1Str;
    private String direction2;
    private String direction2Str;
    /**
     * direction and directionStr form the pair the picker uses; direction1, direction2 and their
     * Str fields are carried along but never shown by getPickerViewText.
     */
    private String direction;
    private String directionStr;

    public String getDirection1() {
        return direction1;
    }

    public void setDirection1(String direction1) {
        this.direction1 = direction1;
    }

    public String getDirection1Str() {
        return direction1Str;
    }

    public void setDirection1Str(String direction1Str) {
        this.direction1Str = direction1Str;
    }

    public String getDirection2() {
        return direction2;
    }

    public void setDirection2(String direction2) {
        this.direction2 = direction2;
    }

    public String getDirection2Str() {
        return direction2Str;
    }

    public void setDirection2Str(String direction2Str) {
        this.direction2Str = direction2Str;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDirectionStr() {
        return directionStr;
    }

    public void setDirectionStr(String directionStr) {
        this.directionStr = directionStr;
    }


    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        // Returns directionStr unchanged, so an item whose directionStr was never set hands the
        // picker null instead of an empty label.
        return directionStr;
    }
}
