/*
 * Carries the detail of one site-supervision record: scalar rescue and dispatch fields, grouped
 * member and team strings, several score lists and the dispatched vehicles. setData fills most
 * scalar fields from a SiteSupervisionDetailInfo. The lists, members, teams, imageurls and a few
 * other strings are set only through their own setters. Score data nests: TeamscoreBean and
 * MemberscoreBean each hold a list of RescuescoreBean, and ScoreitemsBean adds check and click
 * state on top of its item data. dispatchlist is reached through two accessor pairs that share the
 * one field.
 */
package com.belrero.jiangxirescuejava.bean;

import com.zenlenix.dao.SiteSupervisionDetailInfo;

import java.util.List;

public class SiteSupervisionDetailBean {
    private String accepttime;
    private String superviseid;
    private String rescueid;
    private String rescueno;
    private String alarmtime;
    private String sourcename;
    private String typename;
    /**
     * taskscore is held as text like every scalar here, so any arithmetic on it needs a parse by
     * the caller.
     */
    private String taskscore;
    private String place;
    private String remark;
    private String dispatchvehicleid;
    private String dispatchvehicleplate;
    private String dispatchmemberid;
    private String dispatchmembername;
    private String arrivetime;
    private String dispatchmembernames;
    private String berescuedvehicleplate;
    private String cartype;
    private String callhelpname;
    private String projectnames;
    private String callhelpphone;
    /**
     * members and teams are single objects, each holding ids and names as one string apiece rather
     * than as lists.
     */
    private MembersBean members;
    private TeamsBean teams;
    private String appraise;
    /**
     * The four score lists and dispatchlist start null, and nothing in this class creates empty
     * lists, so every reader must null-check them.
     */
    private List<TeamscoreBean> teamscore;
    private List<ScoreitemsBean> scoreitems;
    private List<MemberscoreBean> memberscore;
    private List<RescuescoreBean> rescuescore;
    private List<ScoreVehicleBean> dispatchlist;
    private String imageurls;

    /**
     * Calls seventeen setters, one per value read from info, and overwrites each of those fields
     * with whatever info returns, null included. berescuedvehicleplate, cartype, callhelpname,
     * projectnames, callhelpphone, members, teams, the lists and imageurls are left as they were.
     * So on a bean already filled some other way, setData changes only the copied fields. A null
     * info throws NullPointerException at the first getter call.
     */
    public void setData(SiteSupervisionDetailInfo info) {
        setAccepttime(info.getAccepttime());
        setSuperviseid(info.getSuperviseid());
        setRescueid(info.getRescueid());
        setRescueno(info.getRescueno());
        setAlarmtime(info.getAlarmtime());
        setSourcename(info.getSourcename());
        setTypename(info.getTypename());
        setTaskscore(info.getTaskscore());
        setPlace(info.getPlace());
        setRemark(info.getRemark());
        setDispatchvehicleid(info.getDispatchvehicleid());
        setDispatchvehicleplate(info.getDispatchvehicleplate());
        setDispatchmemberid(info.getDispatchmemberid());
        setDispatchmembername(info.getDispatchmembername());
        setDispatchmembernames(info.getDispatchmembernames());
        setArrivetime(info.getArrivetime());
        setAppraise(info.getAppraise());
    }

    public String getImageurls() {
        return imageurls;
    }

    public void setImageurls(String imageurls) {
        this.imageurls = imageurls;
    }

    /**
     * Returns the same list object as getScoreVehicleBeans. Both pairs read and write the one
     * dispatchlist field, so a list set through either pair is seen by both.
     */
    public List<ScoreVehicleBean> getDispatchlist() {
        return dispatchlist;
    }

    public void setDispatchlist(List<ScoreVehicleBean> dispatchlist) {
        this.dispatchlist = dispatchlist;
    }

    public TeamsBean getTeams() {
        return teams;
    }

    public void setTeams(TeamsBean teams) {
        this.teams = teams;
    }

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getTaskscore() {
        return taskscore;
    }

    public void setTaskscore(String taskscore) {
        this.taskscore = taskscore;
    }

    public String getSuperviseid() {
        return superviseid;
    }

    public void setSuperviseid(String superviseid) {
        this.superviseid = superviseid;
    }

    public String getRescueid() {
        return rescueid;
    }

    public void setRescueid(String rescueid) {
        this.rescueid = rescueid;
    }

    public String getRescueno() {
        return rescueno;
    }

    public void setRescueno(String rescueno) {
        this.rescueno = rescueno;
    }

    public String getAlarmtime() {
        return alarmtime;
    }

    public void setAlarmtime(String alarmtime) {
        this.alarmtime = alarmtime;
    }

    public String getSourcename() {
        return sourcename;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDispatchvehicleid() {
        return dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public String getDispatchvehicleplate() {
        return dispatchvehicleplate;
    }

    public void setDispatchvehicleplate(String dispatchvehicleplate) {
        this.dispatchvehicleplate = dispatchvehicleplate;
    }

    public String getDispatchmemberid() {
        return dispatchmemberid;
    }

    public void setDispatchmemberid(String dispatchmemberid) {
        this.dispatchmemberid = dispatchmemberid;
    }

    public String getDispatchmembername() {
        return dispatchmembername;
    }

    public void setDispatchmembername(String dispatchmembername) {
        this.dispatchmembername = dispatchmembername;
    }

    public String getAccepttime() {
        return accepttime;
    }

    public void setAccepttime(String accepttime) {
        this.accepttime = accepttime;
    }

    public String getArrivetime() {
        return arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        this.arrivetime = arrivetime;
    }

    public String getDispatchmembernames() {
        return dispatchmembernames;
    }

    public void setDispatchmembernames(String dispatchmembernames) {
        this.dispatchmembernames = dispatchmembernames;
    }

    public String getBerescuedvehicleplate() {
        return berescuedvehicleplate;
    }

    public void setBerescuedvehicleplate(String berescuedvehicleplate) {
        this.berescuedvehicleplate = berescuedvehicleplate;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCallhelpname() {
        return callhelpname;
    }

    public void setCallhelpname(String callhelpname) {
        this.callhelpname = callhelpname;
    }

    public String getProjectnames() {
        return projectnames;
    }

    public void setProjectnames(String projectnames) {
        this.projectnames = projectnames;
    }

    public String getCallhelpphone() {
        return callhelpphone;
    }

    public void setCallhelpphone(String callhelpphone) {
        this.callhelpphone = callhelpphone;
    }

    public MembersBean getMembers() {
        return members;
    }

    public void setMembers(MembersBean members) {
        this.members = members;
    }

    public List<ScoreitemsBean> getScoreitems() {
        return scoreitems;
    }

    public void setScoreitems(List<ScoreitemsBean> scoreitems) {
        this.scoreitems = scoreitems;
    }

    public List<RescuescoreBean> getRescuescore() {
        return rescuescore;
    }

    public void setRescuescore(List<RescuescoreBean> rescuescore) {
        this.rescuescore = rescuescore;
    }

    public List<MemberscoreBean> getMemberscore() {
        return memberscore;
    }

    public void setMemberscore(List<MemberscoreBean> memberscore) {
        this.memberscore = memberscore;
    }

    public List<TeamscoreBean> getTeamscore() {
        return teamscore;
    }

    public void setTeamscore(List<TeamscoreBean> teamscore) {
        this.teamscore = teamscore;
    }

    /**
     * A second name for dispatchlist. Setting through setScoreVehicleBeans replaces what
     * getDispatchlist returns, and the reverse also holds.
     */
    public List<ScoreVehicleBean> getScoreVehicleBeans() {
        return dispatchlist;
    }

    public void setScoreVehicleBeans(List<ScoreVehicleBean> dispatchlist) {
        this.dispatchlist = dispatchlist;
    }


    /**
     * Member ids and names each arrive as one string. Splitting them into individual members is
     * left to callers, and this class does not check that the two strings line up.
     */
    public static class MembersBean {
        private String dispatchmemberids;
        private String dispatchmembernames;

        public String getDispatchmemberids() {
            return dispatchmemberids;
        }

        public void setDispatchmemberids(String dispatchmemberids) {
            this.dispatchmemberids = dispatchmemberids;
        }

        public String getDispatchmembernames() {
            return dispatchmembernames;
        }

        public void setDispatchmembernames(String dispatchmembernames) {
            this.dispatchmembernames = dispatchmembernames;
        }
    }

    /**
     * Same shape as MembersBean, for teams: ids and names each held as a single string.
     */
    public static class TeamsBean {
        private String teamids;
        private String teamnames;

        public String getTeamids() {
            return teamids;
        }

        public void setTeamids(String teamids) {
            this.teamids = teamids;
        }

        public String getTeamnames() {
            return teamnames;
        }

        public void setTeamnames(String teamnames) {
            this.teamnames = teamnames;
        }
    }

    /**
     * Score for one team: its id, name, total score text and per-item scores. The per-item scores
     * reuse RescuescoreBean, so team, member and overall item scores share one shape.
     */
    public static class TeamscoreBean {
        private String teamid;
        private String teamname;
        private String score;
        private List<RescuescoreBean> scoreitem;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<RescuescoreBean> getScoreitem() {
            return scoreitem;
        }

        public void setScoreitem(List<RescuescoreBean> scoreitem) {
            this.scoreitem = scoreitem;
        }
    }

    /**
     * Per-member counterpart of TeamscoreBean, keyed by userid and username, with the same
     * RescuescoreBean list for item scores.
     */
    public static class MemberscoreBean {
        private String userid;
        private String username;
        private String score;
        private List<RescuescoreBean> scoreitem;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<RescuescoreBean> getScoreitem() {
            return scoreitem;
        }

        public void setScoreitem(List<RescuescoreBean> scoreitem) {
            this.scoreitem = scoreitem;
        }
    }

    /**
     * Describes one score item (ID, maxsorce, type, Intervalscore, itemname) and carries four
     * extra state fields, isCheck, clickNum, num and clickId, which only change through their
     * setters.
     */
    public static class ScoreitemsBean {
        private String ID;
        private String maxsorce;
        private String type;
        private String Intervalscore;
        private String itemname;
        /**
         * isCheck starts false, the boolean default.
         */
        private boolean isCheck;
        private String clickNum;
        /**
         * num starts at 0, which matches the int default. clickId starts at -1, so a later value
         * of 0 is distinguishable from the starting value.
         */
        private int num=0;
        private int clickId=-1;

        public int getClickId() {
            return clickId;
        }

        public void setClickId(int clickId) {
            this.clickId = clickId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getClickNum() {
            return clickNum;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        /**
         * The boolean accessors are named isCheck and setCheck, so under JavaBeans naming the
         * property is called check, not isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter name differs from the field name, so the assignment needs no this
         * qualifier.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getMaxsorce() {
            return maxsorce;
        }

        public void setMaxsorce(String maxsorce) {
            this.maxsorce = maxsorce;
        }

        /**
         * The field name starts with a capital I, while this getter's JavaBeans property name is
         * intervalscore. Anything that maps by field name sees the capitalised spelling.
         */
        public String getIntervalscore() {
            return Intervalscore;
        }

        public void setIntervalscore(String Intervalscore) {
            this.Intervalscore = Intervalscore;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }
    }

    /**
     * One per-item score, held as maxsorce, supitemsocre and abbr, all text. It is used directly
     * in rescuescore and nested in the team and member score lists.
     */
    public static class RescuescoreBean {
        private String maxsorce;
        private String supitemsocre;
        private String abbr;

        public String getMaxsorce() {
            return maxsorce;
        }

        public void setMaxsorce(String maxsorce) {
            this.maxsorce = maxsorce;
        }

        public String getSupitemsocre() {
            return supitemsocre;
        }

        public void setSupitemsocre(String supitemsocre) {
            this.supitemsocre = supitemsocre;
        }

        public String getAbbr() {
            return abbr;
        }

        public void setAbbr(String abbr) {
            this.abbr = abbr;
        }
    }

}
