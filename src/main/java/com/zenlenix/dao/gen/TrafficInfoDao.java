/*
 * Maps TrafficInfo objects to a five-column SQLite table: a nullable integer key followed by four
 * text fields. The greenDAO base class creates or drops the table through the static methods,
 * fills insert and update statements with bindValues, copies the generated row id back with
 * updateKeyAfterInsert, and rebuilds objects from cursor rows with readKey and readEntity.
 * Property ordinals, the column list, bind indices (ordinal plus one) and cursor offsets all
 * follow one order and must change together.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.TrafficInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRAFFIC_INFO".
*/
public class TrafficInfoDao extends AbstractDao<TrafficInfo, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "TRAFFIC_INFO";

    /**
     * Properties of entity TrafficInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id at ordinal 0 is the key column _id; the four String properties take ordinals 1 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dispatchid = new Property(1, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Cdnum = new Property(2, String.class, "cdnum", false, "CDNUM");
        public final static Property Roadno = new Property(3, String.class, "roadno", false, "ROADNO");
        public final static Property Directionno = new Property(4, String.class, "directionno", false, "DIRECTIONNO");
    }


    public TrafficInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TrafficInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true avoids an error when the table already exists; a NULL _id on insert
        // lets SQLite assign the next row id, and AUTOINCREMENT keeps deleted ids from being
        // reused.
        db.execSQL("CREATE TABLE " + constraint + "\"TRAFFIC_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"DISPATCHID\" TEXT," + // 1: dispatchid
                "\"CDNUM\" TEXT," + // 2: cdnum
                "\"ROADNO\" TEXT," + // 3: roadno
                "\"DIRECTIONNO\" TEXT);"); // 4: directionno
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAFFIC_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its ordinal plus one, e.g. directionno (ordinal 4) at index 5, and only
     * when the value is non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TrafficInfo entity) {
        // Clearing resets every parameter to NULL on the reused statement, so an entity with a
        // null cdnum does not inherit the previous entity's cdnum.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(2, dispatchid);
        }
 
        String cdnum = entity.getCdnum();
        if (cdnum != null) {
            stmt.bindString(3, cdnum);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(4, roadno);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(5, directionno);
        }
    }

    /**
     * Android SQLiteStatement twin of the method above; both must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TrafficInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(2, dispatchid);
        }
 
        String cdnum = entity.getCdnum();
        if (cdnum != null) {
            stmt.bindString(3, cdnum);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(4, roadno);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(5, directionno);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; a NULL key yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+4; with offset 0, directionno comes from column 4.
     */
    @Override
    public TrafficInfo readEntity(Cursor cursor, int offset) {
        TrafficInfo entity = new TrafficInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dispatchid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cdnum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roadno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // directionno
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place, field by field, in the same column order.
     */
    @Override
    public void readEntity(Cursor cursor, TrafficInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCdnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoadno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirectionno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * Stores the generated row id so hasKey turns true and later updates target this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TrafficInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity or for one not yet inserted.
     */
    @Override
    public Long getKey(TrafficInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey.
     */
    @Override    
    public boolean hasKey(TrafficInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Allows the base class to refresh and update existing TrafficInfo objects in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
