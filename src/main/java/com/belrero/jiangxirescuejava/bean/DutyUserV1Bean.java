/*
 * Nests a duty team's groups three levels deep: a team holds Groups, each Groups holds GroupList
 * entries, and each entry carries one group's name with its member ids and names as strings. Only
 * ischeck is local state; the rest are plain fields with no checks.
 */
package com.belrero.jiangxirescuejava.bean;

import java.util.List;

/**
 * 值班车队及班组
 */
public class DutyUserV1Bean {
    private String teamid;
    private String teamname;
    /**
     * False for each new object until setIscheck changes it.
     */
    private boolean ischeck;//本地选中状态
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<Groups> groups;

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

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public List<Groups> getGroups() {
        return groups;
    }

    public void setGroups(List<Groups> groups) {
        this.groups = groups;
    }

    /**
     * One group slot under the team: an id, a time string and the groups in it.
     */
    public static class Groups {
        private String group_id;
        private String groupTime;
        /**
         * Null until set, like the team's groups list.
         */
        private List<GroupList> groupLists;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroupTime() {
            return groupTime;
        }

        public void setGroupTime(String groupTime) {
            this.groupTime = groupTime;
        }

        public List<GroupList> getGroupLists() {
            return groupLists;
        }

        public void setGroupLists(List<GroupList> groupLists) {
            this.groupLists = groupLists;
        }

        /**
         * Carries the same name and member strings as DutyUserBean, without detail_ids.
         */
        public static class GroupList {
            private String groupName;
            private String userIds;
            private String userNames;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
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
        }
    }
}
