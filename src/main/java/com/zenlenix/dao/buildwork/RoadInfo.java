/*
 * Describes one road by number and name, together with labels for its two directions of travel,
 * plus a nullable Long id; all fields are plain settable Strings.
 */
package com.zenlenix.dao.buildwork;

/**
 * 道路
 */
public class RoadInfo {
    private Long id;
    private String roadno;//道路编号
    private String roadname;//道路名称
    /**
     * The two directions are stored in separate fields; nothing here says which one a given record
     * refers to.
     */
    private String direction1;//方向1
    private String direction2;//方向2

    public RoadInfo() {
    }

    /**
     * Parameters follow field order, with direction1 before direction2.
     */
    public RoadInfo(Long id, String roadno, String roadname, String direction1, String direction2) {
        this.id = id;
        this.roadno = roadno;
        this.roadname = roadname;
        this.direction1 = direction1;
        this.direction2 = direction2;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoadno() {
        return this.roadno;
    }

    public void setRoadno(String roadno) {
        this.roadno = roadno;
    }

    public String getRoadname() {
        return this.roadname;
    }

    public void setRoadname(String roadname) {
        this.roadname = roadname;
    }

    public String getDirection1() {
        return this.direction1;
    }

    public void setDirection1(String direction1) {
        this.direction1 = direction1;
    }

    public String getDirection2() {
        return this.direction2;
    }

    public void setDirection2(String direction2) {
        this.direction2 = direction2;
    }
}
