/*
 * Mutable holder of the transaction settings: a card slot and three switches, each with its own
 * getter and setter. The fields have no initializers, so a new instance has a null slot and all
 * three switches false until the setters run.
 */
package com.dralero.cpay.midsdk.dev.define.pboc;

/**
 * PBOC交易参数
 */
public class TransParams {

    /**
     * 卡槽
     */
    private EnumPbocSlot slot;

    /**
     * 是否支持国密
     */
    private boolean supportSm;

    /**
     * 是否支持电子现金
     */
    private boolean supportEc;

    /**
     * 是否强制联机
     */
    private boolean forceOnline;

    public EnumPbocSlot getSlot() {
        return slot;
    }

    public void setSlot(EnumPbocSlot slot) {
        this.slot = slot;
    }

    public boolean isSupportSm() {
        return supportSm;
    }

    public void setSupportSm(boolean supportSm) {
        this.supportSm = supportSm;
    }

    public boolean isSupportEc() {
        return supportEc;
    }

    public void setSupportEc(boolean supportEc) {
        this.supportEc = supportEc;
    }

    public boolean isForceOnline() {
        return forceOnline;
    }

    public void setForceOnline(boolean forceOnline) {
        this.forceOnline = forceOnline;
    }
}
