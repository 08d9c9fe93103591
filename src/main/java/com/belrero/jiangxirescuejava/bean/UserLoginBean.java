/*
 * Holds token, userid and username as strings; nothing here stores or checks the token, so keeping
 * it is up to the code that receives this object.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 登录返回
 */
public class UserLoginBean {
    private String token;
    private String userid;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
