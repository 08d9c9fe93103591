/*
 * Sets up process-wide state when the app starts. onCreate saves the application context in a
 * static field, builds the AES keys through BaseConstant, opens the database and stores a DAO
 * session, then registers the network state receiver. The DAO session is a static field, so the
 * base activities and fragments read App.mDaoSession directly and get it from there. The channel
 * is read from manifest meta-data only on first need and then cached in a field.
 */
package com.zenlenix;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenlenix.common.AesCbcWithIntegrity;
import com.zenlenix.common.BaseConstant;
import com.zenlenix.dao.MyOpenHelper;
import com.zenlenix.dao.gen.DaoMaster;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.utils.EmptyUtil;

public class App extends Application
{

    /**
     * Static and volatile so other classes can read it without an App reference; it stays null
     * until initSQL has run in onCreate.
     */
    public static volatile DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    public static Context appContext;
    public volatile String imei;// 唯一标识码
    public volatile String channel;
    public AesCbcWithIntegrity.SecretKeys AES_KEY;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AES_KEY = BaseConstant.initializationAesKey();
        // Must follow the assignment of appContext, because initSQL builds the open helper from
        // that field.
        initSQL();

        NetStateReceiver.registerNetworkStateReceiver(appContext);
    }

    private void initSQL() {
        MyOpenHelper helper = new MyOpenHelper(appContext, "jiangxi-db", null);
        // Opens the database, or creates or upgrades it, on the calling thread before onCreate
        // returns.
        SQLiteDatabase db = helper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Log.d("异常退出", "onLowMemory");
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * 获取渠道
     */
    public String getChannel(Context context) {
        if (EmptyUtil.isEmpty(channel)) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                // If the manifest has no meta-data, metaData is null and the resulting exception
                // is caught below, so channel stays null.
                channel = info.metaData.getString("UMENG_CHANNEL");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Hands the cached value to EmptyUtil.checkString with the default "common".
        return EmptyUtil.checkString(channel, "common");

    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        // Stays 0 when the package lookup fails, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }


    public String getImei() {
        return imei;
    }

    /**
     * Returns the raw cached field, which is null until getChannel(Context) has filled it; no
     * default is applied here.
     */
    public String getChannel() {
        return channel;
    }

    public AesCbcWithIntegrity.SecretKeys getAesKey() {
        return AES_KEY;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }
}
