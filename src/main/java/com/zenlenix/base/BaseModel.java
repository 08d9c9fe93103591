/*
 * Base for models that build signed JSON requests. setService must run first, since it stores the
 * DAO session read by getMap and creates the Gson instance used by toJson. getMap loads the stored
 * user once and returns an empty key-sorted map for request fields. toJson puts that map under
 * "data" and, when it is not empty, adds a timestamp and an MD5 signature.
 */
package com.zenlenix.base;

import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.utils.MD5Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Comparator;
import java.util.TreeMap;

public abstract class BaseModel<T> {
    public UserBean user;
    public T apiService;
    public DaoSession dao;
    private Gson gson;

    public void setService(T apiService, DaoSession dao) {
        this.apiService = apiService;
        this.dao = dao;
        // HTML escaping is off, so characters such as < > & = are written literally in both the
        // signed text and the sent body.
        gson = new GsonBuilder().disableHtmlEscaping().create();
    }

    public TreeMap<String, String> getMap() {
        // The user is cached after the first row is found; while the table is empty it stays null
        // and the query repeats on each call.
        if (user==null) {
            UserInfo userInfo = dao.getUserInfoDao().queryBuilder().limit(1).unique();
            if (userInfo != null) {
                user=new UserBean(userInfo);
            }
        }
        TreeMap<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Gives the same order as natural String ordering; a null key throws when
                // compared.
                return o1.compareTo(o2);
            }
        });
        return map;
    }

    public String toJson(TreeMap<String, ?> map) {
        TreeMap<String,Object> treeMap=new TreeMap<>();
        treeMap.put("data",map);
        String timestamp=String.valueOf(System.currentTimeMillis());
        // An empty map sends only "data", with no sign or timestamp.
        if (map.size()!=0){
            String json=sign(map);
            // Example: map {b=2, a=1} is serialized in key order as {"a":"1","b":"2"}, and that
            // text followed by the millisecond timestamp is what gets hashed.
            String sign= MD5Util.getSaltMD5(json+timestamp);
            treeMap.put("sign",sign);
            treeMap.put("timestamp",timestamp);
        }
        // The outer TreeMap sorts its keys, so the output always puts data, then sign, then
        // timestamp.
        return gson.toJson(treeMap);
    }

    private String sign(TreeMap<String, ?> map) {
        return gson.toJson(map);
    }

}
