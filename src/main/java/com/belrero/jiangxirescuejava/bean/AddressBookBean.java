/*
 * Groups one team's id and name with its member list and an isOpen flag, and PeopleBean holds each
 * member's EmplName and Mobile as strings.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

public class AddressBookBean {
    private String teamid;
    private String teamname;
    private List<PeopleBean> members;
    /**
     * isOpen is a primitive boolean, so a new instance starts with it false, and its accessors are
     * named isOpen and setOpen.
     */
    private boolean isOpen;

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public List<PeopleBean> getMembers() {
        return members;
    }

    /**
     * Stores the list by reference, not as a copy, so later changes to the caller's list show
     * through getMembers; null is accepted.
     */
    public void setMembers(List<PeopleBean> members) {
        this.members = members;
    }

    public static class PeopleBean {
        private String EmplName;
        private String Mobile;

        public String getEmplName() {
            return EmplName;
        }

        public void setEmplName(String EmplName) {
            this.EmplName = EmplName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }
    }
}
