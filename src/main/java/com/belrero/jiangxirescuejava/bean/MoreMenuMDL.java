/*
 * Describes one menu entry by a type code, an int resource value and a display name. All fields
 * are public and mutable, and count stays 0 until a caller assigns it.
 */
package com.belrero.jiangxirescuejava.bean;

public class MoreMenuMDL {
    public String name;
    public int resID;
    public int type;

    /**
     * The type codes run from 0 to 12 with no gaps or repeats, including LEARNING_MATERIALS, which
     * is declared after count.
     */
    public static final int HISTORICAL_WORK_ORDER = 0;//历史工单
    public static final int UNPAID_SUPPLEMENT = 1;//未缴补费用
    public static final int VEHICLE_MAINTENANCE = 2;//车辆维护
    public static final int NON_DISPATCHED_REPORTING= 3;//非调度车辆申报
    public static final int PERSONNEL_TRANSFER= 4;//人员调动
    public static final int LEAVE_MANAGEMENT = 5;//请假管理
    public static final int SHIFT_MANAGEMENT = 6;//排班管理
    public static final int MY_CLASS_SCHEDULE = 7;//我的班表
    public static final int FIX = 8;//修改
    public static final int RETURN_MILEAGE = 9;//退里程
    public static final int NOTICE_ANNOUNCEMENT = 10;//通知公告
    public static final int MAIL_LIST = 11;//通讯录
    public int count;

    public static final int LEARNING_MATERIALS = 12;//学习资料

    /**
     * Arguments go in the order type, icon, name; icon is stored in resID, and count is not set
     * here.
     */
    public MoreMenuMDL(int type,int icon, String name){
        this.type = type;
        this.resID = icon;
        this.name = name;
    }
}
