package com.zenlenix.bean;

/**
 * Response of the encrypted endpoints: {"data":"<ciphertext>"}. The caller decrypts data and hands
 * the plain JSON to getBaseBean.
 */
public class BaseEncryptBean {

    private String data;

    public String getData() {
        return data;
    }

    public BaseDataBean getBaseBean(String json) {
        return BaseBean.GSON.fromJson(json, BaseDataBean.class);
    }
}
