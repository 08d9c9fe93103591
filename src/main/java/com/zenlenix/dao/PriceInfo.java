/*
 * Pairs a nullable Long id with price data kept as one raw JSON string, and nothing here parses or
 * validates that JSON.
 */
package com.zenlenix.dao;

/**
 * @ClassName PriceInfo
 * @Description 价格
 */
public class PriceInfo {
    private Long id;
    private String priceJson;

    /**
     * Stores both arguments as given.
     */
    public PriceInfo(Long id, String priceJson) {
        this.id = id;
        this.priceJson = priceJson;
    }

    public PriceInfo() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPriceJson() {
        return priceJson;
    }

    public void setPriceJson(String priceJson) {
        this.priceJson = priceJson;
    }
}
