/*
 * One person taken out of a group's member strings, carrying the group's id, name and time along,
 * plus a local tick. All fields are plain, with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 选择人员(由班组人员拆分而来)
 */
public class PeopleBean {
    private String id;
    private String name;
    private String time;
    /**
     * The group's id and name are copied onto each person, so people from one group share them.
     */
    private String groupId;
    private String groupName;
    /**
     * False until setIscheck changes it.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
