package com.zenlenix.bean;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Decrypted payload of an encrypted response: {"status":true|false,"msg","data"}. data is kept as
 * parsed JSON, so getResultBean/getResultList read it exactly as sent (numbers included).
 */
public class BaseDataBean {

    private boolean status;
    private String msg;
    private JsonElement data;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data as a plain object: a String, Double, Boolean, Map or List, or null.
     */
    public Object getData() {
        return BaseBean.toObject(data);
    }

    public <T> T getResultBean(Class<T> clazz) {
        return BaseBean.GSON.fromJson(data, clazz);
    }

    public <T> List<T> getResultList(TypeToken<List<T>> typeToken) {
        return BaseBean.GSON.fromJson(data, typeToken.getType());
    }

    @Override
    public String toString() {
        return BaseBean.GSON.toJson(this);
    }
}
