/*
 * Holds ids, scores and teamid, each as one string; if several ids or scores are packed into one
 * string, the format and how the two line up are set by the code that fills them.
 */
package com.belrero.jiangxirescuejava.bean;

/**
 * 评分提交项
 */
public class RatingUserBean {
    private String ids;
    private String scores;
    private String teamid;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }
}
