package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 字典项
 */
public class DictBean implements IPickerViewData {
    private String dictcode;
    private String dictname;
    private boolean select;//本地选中状态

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Items are the same item when their codes are: the project grid and the saved projects hold
     * different objects for one project, and unticking removes it by equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof DictBean && dictcode != null && dictcode.equals(((DictBean) o).dictcode);
    }

    @Override
    public int hashCode() {
        return dictcode == null ? 0 : dictcode.hashCode();
    }

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        return dictname;
    }
}
