/*
 * Maps AcceptTaskInfo objects to rows of the ACCEPT_TASK_INFO SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads write an
 * entity's eleven values into statement parameters 1 to 11, and readKey and the readEntity methods
 * read them back from cursor columns offset+0 to offset+10. The Properties ordinals, the column
 * order in createTable, the bind indices and the cursor offsets must all stay aligned, so adding
 * or moving a column means editing each of them. After an insert, updateKeyAfterInsert stores the
 * new row id in the entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.AcceptTaskInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCEPT_TASK_INFO".
*/
public class AcceptTaskInfoDao extends AbstractDao<AcceptTaskInfo, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so a
     * rename must change all three.
     */
    public static final String TABLENAME = "ACCEPT_TASK_INFO";

    /**
     * Properties of entity AcceptTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; Id is
         * the only key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Superviseid = new Property(3, String.class, "superviseid", false, "SUPERVISEID");
        public final static Property Time = new Property(4, String.class, "time", false, "TIME");
        public final static Property Code = new Property(5, String.class, "code", false, "CODE");
        public final static Property Dispatchvehicleid = new Property(6, String.class, "dispatchvehicleid", false, "DISPATCHVEHICLEID");
        public final static Property Dispatchvehicleplate = new Property(7, String.class, "dispatchvehicleplate", false, "DISPATCHVEHICLEPLATE");
        public final static Property Dispatchmemberid = new Property(8, String.class, "dispatchmemberid", false, "DISPATCHMEMBERID");
        public final static Property Dispatchmembername = new Property(9, String.class, "dispatchmembername", false, "DISPATCHMEMBERNAME");
        /**
         * Ordinal 10 is the last column; its bind index is 11 and its cursor offset is offset+10.
         */
        public final static Property Isupload = new Property(10, String.class, "isupload", false, "ISUPLOAD");
    }


    public AcceptTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AcceptTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as is; with false, creating a table that
        // already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias, and
        // AUTOINCREMENT also keeps the ids of deleted rows from being handed out again. All other
        // columns are untyped TEXT and may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCEPT_TASK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"USERNAME\" TEXT," + // 2: username
                "\"SUPERVISEID\" TEXT," + // 3: superviseid
                "\"TIME\" TEXT," + // 4: time
                "\"CODE\" TEXT," + // 5: code
                "\"DISPATCHVEHICLEID\" TEXT," + // 6: dispatchvehicleid
                "\"DISPATCHVEHICLEPLATE\" TEXT," + // 7: dispatchvehicleplate
                "\"DISPATCHMEMBERID\" TEXT," + // 8: dispatchmemberid
                "\"DISPATCHMEMBERNAME\" TEXT," + // 9: dispatchmembername
                "\"ISUPLOAD\" TEXT);"); // 10: isupload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCEPT_TASK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AcceptTaskInfo entity) {
        // Statements are reused across entities, so old values are cleared first; a null field is
        // then simply skipped and its parameter stays NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A set id is written explicitly; a null id leaves parameter 1 NULL, so SQLite assigns
            // the next rowid.
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(4, superviseid);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(7, dispatchvehicleid);
        }
 
        String dispatchvehicleplate = entity.getDispatchvehicleplate();
        if (dispatchvehicleplate != null) {
            stmt.bindString(8, dispatchvehicleplate);
        }
 
        String dispatchmemberid = entity.getDispatchmemberid();
        if (dispatchmemberid != null) {
            stmt.bindString(9, dispatchmemberid);
        }
 
        String dispatchmembername = entity.getDispatchmembername();
        if (dispatchmembername != null) {
            stmt.bindString(10, dispatchmembername);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            // Parameter 11 pairs with Property ordinal 10; bind indices are always the ordinal
            // plus one because SQL parameters count from 1.
            stmt.bindString(11, isupload);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AcceptTaskInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(4, superviseid);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(5, time);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(6, code);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(7, dispatchvehicleid);
        }
 
        String dispatchvehicleplate = entity.getDispatchvehicleplate();
        if (dispatchvehicleplate != null) {
            stmt.bindString(8, dispatchvehicleplate);
        }
 
        String dispatchmemberid = entity.getDispatchmemberid();
        if (dispatchmemberid != null) {
            stmt.bindString(9, dispatchmemberid);
        }
 
        String dispatchmembername = entity.getDispatchmembername();
        if (dispatchmembername != null) {
            stmt.bindString(10, dispatchmembername);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(11, isupload);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, which starts at offset rather
        // than 0 so the entity can be read from a wider row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AcceptTaskInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, so SQL NULL becomes Java null rather
        // than 0 or an empty string; the constructor arguments must follow ordinal order.
        AcceptTaskInfo entity = new AcceptTaskInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // superviseid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // code
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dispatchvehicleid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dispatchvehicleplate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dispatchmemberid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dispatchmembername
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // isupload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AcceptTaskInfo entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSuperviseid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDispatchvehicleid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDispatchvehicleplate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDispatchmemberid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDispatchmembername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsupload(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AcceptTaskInfo entity, long rowId) {
        // rowId is the rowid SQLite returned for the insert, which equals _id; e.g. inserting with
        // a null id that lands on row 5 leaves entity.getId() equal to 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AcceptTaskInfo entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(AcceptTaskInfo entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument; false
        // means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be refreshed in place
        // and have their key written back after insert.
        return true;
    }
    
}
