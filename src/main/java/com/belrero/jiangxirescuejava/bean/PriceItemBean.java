/*
 * Holds one charge item: id, item_name, discount, mile_money, param_name and unit, all as strings.
 * As a picker row it shows item_name; the other fields stay on the selected object.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 收费项目明细
 */
public class PriceItemBean implements IPickerViewData {
    private String id;
    private String item_name;
    /**
     * discount and mile_money are text, not numbers, so any calculation must parse them first;
     * nothing here checks that they hold numeric values.
     */
    private String discount;
    private String mile_money;
    private String param_name;
    private String unit;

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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getMile_money() {
        return mile_money;
    }

    public void setMile_money(String mile_money) {
        this.mile_money = mile_money;
    }

    public String getParam_name() {
        return param_name;
    }

    public void setParam_name(String param_name) {
        this.param_name = param_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        // Returns null when item_name was never set.
        return item_name;
    }
}
