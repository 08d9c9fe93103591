/*
 * Holds a team's teamid and teamname; as a picker row it shows teamname, and teamid stays on the
 * chosen object.
 */
package com.belrero.jiangxirescuejava.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 车队
 */
public class TeamBean implements IPickerViewData {
    private String teamid;
    private String teamname;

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

    //用来在 PickerView 中显示的值
    @Override
    public String getPickerViewText() {
        // Null if teamname was never set.
        return teamname;
    }
}
