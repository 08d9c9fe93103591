/*
 * Maps RoadStatusInfo entities to the ROAD_STATUS_INFO SQLite table by providing the
 * table-specific hooks that greenDAO's AbstractDao calls during insert, update, query and delete.
 * Each row has an auto-incremented _id and nine TEXT columns, among them TIME and ISUPLOAD, so
 * every non-key value travels as a string. One column order is shared by the CREATE TABLE text,
 * the Properties ordinals 0 to 9, the bind parameters 1 to 10 and the cursor offsets offset + 0 to
 * offset + 9; any schema change has to touch all four and both bindValues overloads. On insert
 * SQLite generates the key when id is null, and updateKeyAfterInsert writes it back into the
 * entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.RoadStatusInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROAD_STATUS_INFO".
*/
public class RoadStatusInfoDao extends AbstractDao<RoadStatusInfo, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ROAD_STATUS_INFO";

    /**
     * Properties of entity RoadStatusInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ordinal 0 is the primary key, marked by true and stored in _id; ordinals 1 to 9 are
         * plain text fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dispatchid = new Property(1, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property New_id = new Property(3, String.class, "new_id", false, "NEW_ID");
        public final static Property Roadno = new Property(4, String.class, "roadno", false, "ROADNO");
        public final static Property Direction = new Property(5, String.class, "direction", false, "DIRECTION");
        public final static Property Isfree = new Property(6, String.class, "isfree", false, "ISFREE");
        public final static Property Cdcode = new Property(7, String.class, "cdcode", false, "CDCODE");
        /**
         * TIME is declared as TEXT, so ORDER BY or range queries on it compare strings character
         * by character, e.g. "10" sorts before "9".
         */
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        /**
         * ISUPLOAD is also TEXT, so queries on it must compare against string values, not numbers.
         */
        public final static Property Isupload = new Property(9, String.class, "isupload", false, "ISUPLOAD");
    }


    public RoadStatusInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RoadStatusInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the schema setup run on a database that already holds this table;
        // without it a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROAD_STATUS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISPATCHID\" TEXT," + // 1: dispatchid
                "\"USERID\" TEXT," + // 2: userid
                "\"NEW_ID\" TEXT," + // 3: new_id
                "\"ROADNO\" TEXT," + // 4: roadno
                "\"DIRECTION\" TEXT," + // 5: direction
                "\"ISFREE\" TEXT," + // 6: isfree
                "\"CDCODE\" TEXT," + // 7: cdcode
                "\"TIME\" TEXT," + // 8: time
                "\"ISUPLOAD\" TEXT);"); // 9: isupload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROAD_STATUS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoadStatusInfo entity) {
        // Required because null fields below are skipped instead of bound; a reused statement
        // would otherwise keep the previous row's value for any of the nine text columns.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which makes SQLite assign a new AUTOINCREMENT key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(2, dispatchid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        // Parameter index is ordinal + 1: new_id has ordinal 3 and binds to 4.
        String new_id = entity.getNew_id();
        if (new_id != null) {
            stmt.bindString(4, new_id);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(5, roadno);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(6, direction);
        }
 
        String isfree = entity.getIsfree();
        if (isfree != null) {
            stmt.bindString(7, isfree);
        }
 
        String cdcode = entity.getCdcode();
        if (cdcode != null) {
            stmt.bindString(8, cdcode);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
 
        // Last parameter is 10, matching ordinal 9; a new column would start at 11.
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(10, isupload);
        }
    }

    /**
     * Must bind exactly the same ten indices and skip the same nulls as the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoadStatusInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(2, dispatchid);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String new_id = entity.getNew_id();
        if (new_id != null) {
            stmt.bindString(4, new_id);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(5, roadno);
        }
 
        String direction = entity.getDirection();
        if (direction != null) {
            stmt.bindString(6, direction);
        }
 
        String isfree = entity.getIsfree();
        if (isfree != null) {
            stmt.bindString(7, isfree);
        }
 
        String cdcode = entity.getCdcode();
        if (cdcode != null) {
            stmt.bindString(8, cdcode);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(9, time);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(10, isupload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is tested first because getLong reports NULL as 0, which could be taken for a
        // stored key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoadStatusInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order id, dispatchid, userid, new_id, roadno, direction,
        // isfree, cdcode, time, isupload; with offset 5 the key comes from column 5 and isupload
        // from column 14.
        RoadStatusInfo entity = new RoadStatusInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dispatchid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // new_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // roadno
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // direction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isfree
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cdcode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // isupload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoadStatusInfo entity, int offset) {
        // Each setter runs, so a NULL column clears an earlier value rather than keeping it.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNew_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoadno(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsfree(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCdcode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // TIME and ISUPLOAD come back exactly as stored strings; no conversion happens here.
        entity.setIsupload(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoadStatusInfo entity, long rowId) {
        // With the rowid set, hasKey becomes true, so a later save on this object updates the row
        // instead of inserting a duplicate.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoadStatusInfo entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RoadStatusInfo entity) {
        // Dereferences the entity without a check, so null throws NullPointerException; any
        // non-null id counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
