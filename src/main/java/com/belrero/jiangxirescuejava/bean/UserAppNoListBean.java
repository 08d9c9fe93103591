/*
 * Holds one version record; only updatetype is numeric, the rest are strings.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 版本信息
 */
public class UserAppNoListBean {
    /**
     * Kept as text, so comparing versions needs parsing first.
     */
    private String verno;//版本号
    /**
     * A primitive int, so an unset value reads 0, which is neither of the codes listed beside it.
     */
    private int updatetype;//1强制更新 3不提示
    private String updateinfo;//更新内容
    private String url;//下载地址

    public String getVerno() {
        return verno;
    }

    public void setVerno(String verno) {
        this.verno = verno;
    }

    public int getUpdatetype() {
        return updatetype;
    }

    public void setUpdatetype(int updatetype) {
        this.updatetype = updatetype;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
