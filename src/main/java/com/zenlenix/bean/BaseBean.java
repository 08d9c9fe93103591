package com.zenlenix.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Plain (not encrypted) response: {"status","msg","data","post"}. A JSON boolean status reads as
 * "true"/"false". data and post are kept as parsed JSON, so getResultBean/getResultList read them
 * exactly as sent (numbers included).
 */
public class BaseBean {

    /** Shared by the response beans. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private String status;
    private String msg;
    private JsonElement data;
    private JsonElement post;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * data as a plain object: a String, Double, Boolean, Map or List, or null.
     */
    public Object getData() {
        return toObject(data);
    }

    public Object getPost() {
        return toObject(post);
    }

    public <T> T getResultBean(Class<T> clazz) {
        return GSON.fromJson(data, clazz);
    }

    public <T> List<T> getResultList(TypeToken<List<T>> typeToken) {
        return GSON.fromJson(data, typeToken.getType());
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }

    /**
     * A parsed JSON value as a plain object; JSON strings stay Strings.
     */
    static Object toObject(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return element.getAsString();
        }
        return GSON.fromJson(element, Object.class);
    }
}
