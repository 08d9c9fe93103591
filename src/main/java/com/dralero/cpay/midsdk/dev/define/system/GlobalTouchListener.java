package com.dralero.cpay.midsdk.dev.define.system;

/**
 * 全局触摸事件监听
 */
public interface GlobalTouchListener {

    /**
     * 触摸事件
     *
     * @param event 触摸事件值
     */
    void onTouch(int event);
}
