/*
 * One duty group: its name, its members' ids and names, and detail_ids, each held as a single
 * String with no parsing or checks here.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 值班班组
 */
public class DutyUserBean {
    private String groupname;
    /**
     * Nothing here splits userIds or userNames or checks that they match in count.
     */
    private String userIds;
    private String userNames;
    private String detail_ids;

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getDetail_ids() {
        return detail_ids;
    }

    public void setDetail_ids(String detail_ids) {
        this.detail_ids = detail_ids;
    }
}
