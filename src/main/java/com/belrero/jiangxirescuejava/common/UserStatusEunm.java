/*
 * Ties each user duty state to the six-digit string code that getCode returns.
 */
package com.belrero.jiangxirescuejava.common;

public enum UserStatusEunm {

    OFFLINE("106020"),//离线
    READY("106000"),//空闲
    BUSY("106010"),//出警 忙碌
    DELETE("106030");//删除

    private String status;
    UserStatusEunm(String status){
        this.status = status;
    }
    public String getCode(){
        return status;
    }
}
