/*
 * Sets up the whole database schema at version 1. Static helpers create or drop each entity table
 * by handing the work to that DAO's own createTable or dropTable. The constructor registers each
 * DAO class, so the base class builds one DaoConfig per table into daoConfigMap, and newSession
 * passes that map to a DaoSession. OpenHelper ties the schema to Android's open-helper lifecycle
 * and creates all tables when the database file is first made. A DaoMaster must be built on an
 * open database before any session can be created from it.
 */
package com.zenlenix.dao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base class and to OpenHelper. Android's open helper compares it with the
     * version stored in the database file, and onCreate runs only for a new file, so a table added
     * without raising this number is not created on devices that already have the file.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoDao.createTable(db, ifNotExists);
        AcceptTaskInfoDao.createTable(db, ifNotExists);
        BuildWorkInfoDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DispatchFileInfoDao.createTable(db, ifNotExists);
        LinkageInfoDao.createTable(db, ifNotExists);
        ObtainEvidenceInfoDao.createTable(db, ifNotExists);
        PriceInfoDao.createTable(db, ifNotExists);
        RescueConfigureInfoDao.createTable(db, ifNotExists);
        RescueDetailInfoDao.createTable(db, ifNotExists);
        RescueListInfoDao.createTable(db, ifNotExists);
        RescueTrackInfoDao.createTable(db, ifNotExists);
        RoadStatusInfoDao.createTable(db, ifNotExists);
        ScoreListInfoDao.createTable(db, ifNotExists);
        SiteSupervisionDetailInfoDao.createTable(db, ifNotExists);
        TrafficInfoDao.createTable(db, ifNotExists);
        ResuceCarTypeInfoDao.createTable(db, ifNotExists);
        ResuceProjectInfoDao.createTable(db, ifNotExists);
        ResuceTypeInfoDao.createTable(db, ifNotExists);
        RoadInfoDao.createTable(db, ifNotExists);
        SamePointCarInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoDao.dropTable(db, ifExists);
        AcceptTaskInfoDao.dropTable(db, ifExists);
        BuildWorkInfoDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DispatchFileInfoDao.dropTable(db, ifExists);
        LinkageInfoDao.dropTable(db, ifExists);
        ObtainEvidenceInfoDao.dropTable(db, ifExists);
        PriceInfoDao.dropTable(db, ifExists);
        RescueConfigureInfoDao.dropTable(db, ifExists);
        RescueDetailInfoDao.dropTable(db, ifExists);
        RescueListInfoDao.dropTable(db, ifExists);
        RescueTrackInfoDao.dropTable(db, ifExists);
        RoadStatusInfoDao.dropTable(db, ifExists);
        ScoreListInfoDao.dropTable(db, ifExists);
        SiteSupervisionDetailInfoDao.dropTable(db, ifExists);
        TrafficInfoDao.dropTable(db, ifExists);
        ResuceCarTypeInfoDao.dropTable(db, ifExists);
        ResuceProjectInfoDao.dropTable(db, ifExists);
        ResuceTypeInfoDao.dropTable(db, ifExists);
        RoadInfoDao.dropTable(db, ifExists);
        SamePointCarInfoDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the raw Android database in greenDAO's StandardDatabase adapter, so the rest of the
     * class works only through the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // registerDaoClass builds a DaoConfig for each DAO, holding its table name, columns and
        // key, and stores it in daoConfigMap keyed by the DAO class. DaoSession looks up every
        // class in that map, so each DAO a session creates must be registered here first.
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(AcceptTaskInfoDao.class);
        registerDaoClass(BuildWorkInfoDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DispatchFileInfoDao.class);
        registerDaoClass(LinkageInfoDao.class);
        registerDaoClass(ObtainEvidenceInfoDao.class);
        registerDaoClass(PriceInfoDao.class);
        registerDaoClass(RescueConfigureInfoDao.class);
        registerDaoClass(RescueDetailInfoDao.class);
        registerDaoClass(RescueListInfoDao.class);
        registerDaoClass(RescueTrackInfoDao.class);
        registerDaoClass(RoadStatusInfoDao.class);
        registerDaoClass(ScoreListInfoDao.class);
        registerDaoClass(SiteSupervisionDetailInfoDao.class);
        registerDaoClass(TrafficInfoDao.class);
        registerDaoClass(ResuceCarTypeInfoDao.class);
        registerDaoClass(ResuceProjectInfoDao.class);
        registerDaoClass(ResuceTypeInfoDao.class);
        registerDaoClass(RoadInfoDao.class);
        registerDaoClass(SamePointCarInfoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope keeps one cached object per key. Loading the same row twice
        // in this session therefore returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the scope, for example None, so that loaded entities are not
        // cached.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * The name is the database file name handed to Android's open helper. The version is fixed
         * to SCHEMA_VERSION.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the constructor above, but with a CursorFactory that lets queries return a
         * custom Cursor subclass. Passing null uses the default cursor.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs only when the database file is first created, so no table can exist yet and
            // ifNotExists false is used. A table left over in the file would make this call throw.
            createAllTables(db, false);
        }
    }
}
