/*
 * Has the same outer shape as PricePostBean, a type string and an items list, but each result item
 * carries only a price.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * 计费结果
 */
public class PriceResultBean {
    private String type;
    private List<PriceItemsResultBean> items;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PriceItemsResultBean> getItems() {
        return items;
    }

    public void setItems(List<PriceItemsResultBean> items) {
        this.items = items;
    }

    public static class PriceItemsResultBean {
        /**
         * Kept as text; parse it before adding prices together.
         */
        private String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
