/*
 * Declares position-based calls to show, record and save data for a selected item.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

public interface VehiclesSelectedContract {
    //参数设置
    void showData(int position);


    //获取当前点击位置
    void getPosition(int position);


    void saveData(int position);
}
