/*
 * Upgrades the app's greenDAO database by running the parent helper's own upgrade step and then
 * MigrationHelper over a fixed list of DAO classes. This class only adds constructors and
 * onUpgrade, and leaves the creation of a new database to DaoMaster.OpenHelper.
 */
package com.zenlenix.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenlenix.dao.gen.AcceptTaskInfoDao;
import com.zenlenix.dao.gen.BuildWorkInfoDao;
import com.zenlenix.dao.gen.DaoMaster;
import com.zenlenix.dao.gen.DeviceInfoDao;
import com.zenlenix.dao.gen.DispatchFileInfoDao;
import com.zenlenix.dao.gen.LinkageInfoDao;
import com.zenlenix.dao.gen.PriceInfoDao;
import com.zenlenix.dao.gen.RescueConfigureInfoDao;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.dao.gen.ResuceCarTypeInfoDao;
import com.zenlenix.dao.gen.ResuceTypeInfoDao;
import com.zenlenix.dao.gen.RoadInfoDao;
import com.zenlenix.dao.gen.RoadStatusInfoDao;
import com.zenlenix.dao.gen.SamePointCarInfoDao;
import com.zenlenix.dao.gen.ScoreListInfoDao;
import com.zenlenix.dao.gen.SiteSupervisionDetailInfoDao;
import com.zenlenix.dao.gen.TrafficInfoDao;
import com.zenlenix.dao.gen.UserInfoDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Both constructors pass their arguments unchanged to the parent; factory may be null, in
     * which case the platform's default cursor is used.
     */
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's upgrade step runs first, so anything it changes is already in place before
        // MigrationHelper reads the tables.
        super.onUpgrade(db, oldVersion, newVersion);
        // The listener lets MigrationHelper create and drop every schema table through DaoMaster.
        // Only the DAO classes listed at the end are passed to the migration, so a DAO left off
        // that list is never named to it.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                // ifNotExists and ifExists are decided by MigrationHelper and passed straight on
                // to DaoMaster.
                DaoMaster.createAllTables(db, ifNotExists);
            }
            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, UserInfoDao.class,AcceptTaskInfoDao.class,BuildWorkInfoDao.class,DeviceInfoDao.class
                ,DispatchFileInfoDao.class,LinkageInfoDao.class,PriceInfoDao.class,RescueConfigureInfoDao.class
                ,RescueDetailInfoDao.class,RescueListInfoDao.class, RescueTrackInfoDao.class,RoadStatusInfoDao.class
                ,ScoreListInfoDao.class, SiteSupervisionDetailInfoDao.class,TrafficInfoDao.class,ResuceCarTypeInfoDao.class
                ,ResuceTypeInfoDao.class,RoadInfoDao.class,SamePointCarInfoDao.class);
    }
}
