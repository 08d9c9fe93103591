/*
 * Bundles a type string with a list of id/val pairs; each PriceItemsPostBean holds one id and one
 * val, both strings.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * 提交的收费项目
 */
public class PricePostBean {
    private String type;
    /**
     * Nothing here checks for duplicate ids or an empty list; the list stays null until setItems
     * is called.
     */
    private List<PriceItemsPostBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PriceItemsPostBean> getItems() {
        return items;
    }

    public void setItems(List<PriceItemsPostBean> items) {
        this.items = items;
    }

    public static class PriceItemsPostBean {
        private String id;
        /**
         * A string, so numeric input must be turned into text before setVal.
         */
        private String val;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
