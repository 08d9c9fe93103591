package com.belrero.jiangxirescuejava;

import com.zenlenix.App;
import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.UserInfo;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.handler.MyUncaughtExceptionHandler;

/**
 * The application: the base App opens the database; this class keeps the signed-in user, the last
 * location and the dispatch being worked on, and installs the crash handler.
 */
public class JXApp extends App {

    private static JXApp instance;
    /**
     * Server time in seconds and the elapsedRealtime at which it was taken; 0 means "use the local
     * clock" (BaseActivity.getSyncTime).
     */
    public static long mNetTime;
    public static long mFirstTime;

    private UserInfo userInfo;
    private UserBean userBean;
    private LocationBean location;
    private String dispatchid;
    private String dispatchvehicleid;
    private RescueConfigureInfo firstConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler(this));
    }

    public static JXApp getInstance() {
        return instance;
    }

    /**
     * After a cold start nothing has been set yet, so the stored row of the last sign-in is used.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null && mDaoSession != null) {
            setUserInfo(mDaoSession.getUserInfoDao().queryBuilder().limit(1).unique());
        }
        return userInfo;
    }

    /**
     * The UserBean that screens and models hand out is rebuilt from each new UserInfo, so team and
     * point follow the user who is signed in now.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            userBean = new UserBean(userInfo);
        }
    }

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getDispatchid() {
        return dispatchid;
    }

    public void setDispatchid(String dispatchid) {
        this.dispatchid = dispatchid;
    }

    public String getDispatchvehicleid() {
        return dispatchvehicleid;
    }

    public void setDispatchvehicleid(String dispatchvehicleid) {
        this.dispatchvehicleid = dispatchvehicleid;
    }

    public RescueConfigureInfo getFirstConfig() {
        return firstConfig;
    }

    public void setFirstConfig(RescueConfigureInfo firstConfig) {
        this.firstConfig = firstConfig;
    }
}
