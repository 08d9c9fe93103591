/*
 * Maps RescueListInfo objects to rows of the SQLite table RESCUE_LIST_INFO and back, as a greenDAO
 * AbstractDao keyed by a Long row id. Each column's Property ordinal, its place in createTable,
 * its bind position minus one and its cursor offset are the same number, so the four must stay in
 * step when a column is added or moved. Writes go through bindValues, which binds each field and
 * leaves a column NULL when its field is null. Reads go through readKey and the two readEntity
 * overloads. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.RescueListInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RESCUE_LIST_INFO".
*/
public class RescueListInfoDao extends AbstractDao<RescueListInfo, Long> {

    /**
     * Same table name that createTable and dropTable spell out in their quoted SQL, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "RESCUE_LIST_INFO";

    /**
     * Properties of entity RescueListInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor offset 0 and bind position 1; the true flag marks this as the
         * primary key, stored in the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property In_way = new Property(1, String.class, "in_way", false, "IN_WAY");
        public final static Property Accepttime = new Property(2, String.class, "accepttime", false, "ACCEPTTIME");
        public final static Property Berescuedvehicleplate = new Property(3, String.class, "berescuedvehicleplate", false, "BERESCUEDVEHICLEPLATE");
        public final static Property Berescuedvehowner = new Property(4, String.class, "berescuedvehowner", false, "BERESCUEDVEHOWNER");
        public final static Property Alarmtime = new Property(5, String.class, "alarmtime", false, "ALARMTIME");
        public final static Property Callhelptime = new Property(6, String.class, "callhelptime", false, "CALLHELPTIME");
        public final static Property Carownphone = new Property(7, String.class, "carownphone", false, "CAROWNPHONE");
        public final static Property Dispatchid = new Property(8, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Dispatchmembernames = new Property(9, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Place = new Property(10, String.class, "place", false, "PLACE");
        public final static Property Rescueno = new Property(11, String.class, "rescueno", false, "RESCUENO");
        public final static Property Rescuetype = new Property(12, String.class, "rescuetype", false, "RESCUETYPE");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property Statuscode = new Property(14, String.class, "statuscode", false, "STATUSCODE");
        public final static Property Lock_surplus = new Property(15, String.class, "lock_surplus", false, "LOCK_SURPLUS");
        public final static Property Lock_time = new Property(16, String.class, "lock_time", false, "LOCK_TIME");
        public final static Property Total_time = new Property(17, String.class, "total_time", false, "TOTAL_TIME");
        public final static Property Current_node_time = new Property(18, String.class, "current_node_time", false, "CURRENT_NODE_TIME");
        /**
         * The only non-String property and the only primitive one, so it can never be null; it is
         * stored as an INTEGER 0 or 1.
         */
        public final static Property IsFinish = new Property(19, boolean.class, "isFinish", false, "IS_FINISH");
        /**
         * This and Current_node map to NOT NULL columns, unlike the other String properties, which
         * allow NULL.
         */
        public final static Property Isupload = new Property(20, String.class, "isupload", false, "ISUPLOAD");
        public final static Property Current_node = new Property(21, String.class, "current_node", false, "CURRENT_NODE");
    }


    /**
     * Builds the DAO from a DaoConfig alone; the other constructor also hands a session to
     * AbstractDao.
     */
    public RescueListInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to AbstractDao along with the config.
     */
    public RescueListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, with ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "RESCUE_LIST_INFO", so an existing table is left as it is; with false, creating an
        // existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite picks the id when it is bound as NULL. The last three columns
        // are NOT NULL and get no default, so every insert must supply them.
        db.execSQL("CREATE TABLE " + constraint + "\"RESCUE_LIST_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"IN_WAY\" TEXT," + // 1: in_way
                "\"ACCEPTTIME\" TEXT," + // 2: accepttime
                "\"BERESCUEDVEHICLEPLATE\" TEXT," + // 3: berescuedvehicleplate
                "\"BERESCUEDVEHOWNER\" TEXT," + // 4: berescuedvehowner
                "\"ALARMTIME\" TEXT," + // 5: alarmtime
                "\"CALLHELPTIME\" TEXT," + // 6: callhelptime
                "\"CAROWNPHONE\" TEXT," + // 7: carownphone
                "\"DISPATCHID\" TEXT," + // 8: dispatchid
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 9: dispatchmembernames
                "\"PLACE\" TEXT," + // 10: place
                "\"RESCUENO\" TEXT," + // 11: rescueno
                "\"RESCUETYPE\" TEXT," + // 12: rescuetype
                "\"STATUS\" TEXT," + // 13: status
                "\"STATUSCODE\" TEXT," + // 14: statuscode
                "\"LOCK_SURPLUS\" TEXT," + // 15: lock_surplus
                "\"LOCK_TIME\" TEXT," + // 16: lock_time
                "\"TOTAL_TIME\" TEXT," + // 17: total_time
                "\"CURRENT_NODE_TIME\" TEXT," + // 18: current_node_time
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 19: isFinish
                "\"ISUPLOAD\" TEXT NOT NULL ," + // 20: isupload
                "\"CURRENT_NODE\" TEXT NOT NULL );"); // 21: current_node
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this runs DROP TABLE "RESCUE_LIST_INFO", which fails when the table
        // is missing; with true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESCUE_LIST_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions are 1-based, so each value goes to its Property ordinal plus one: id to 1 and
     * current_node to 22.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RescueListInfo entity) {
        // The statement can be reused across entities, so the old bindings are cleared first.
        // Without this, a field skipped as null would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so "_id" is NULL and SQLite assigns the next row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String in_way = entity.getIn_way();
        if (in_way != null) {
            stmt.bindString(2, in_way);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(3, accepttime);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(4, berescuedvehicleplate);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(5, berescuedvehowner);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(6, alarmtime);
        }
 
        String callhelptime = entity.getCallhelptime();
        if (callhelptime != null) {
            stmt.bindString(7, callhelptime);
        }
 
        String carownphone = entity.getCarownphone();
        if (carownphone != null) {
            stmt.bindString(8, carownphone);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(9, dispatchid);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(10, dispatchmembernames);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(11, place);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(12, rescueno);
        }
 
        String rescuetype = entity.getRescuetype();
        if (rescuetype != null) {
            stmt.bindString(13, rescuetype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(15, statuscode);
        }
 
        String lock_surplus = entity.getLock_surplus();
        if (lock_surplus != null) {
            stmt.bindString(16, lock_surplus);
        }
 
        String lock_time = entity.getLock_time();
        if (lock_time != null) {
            stmt.bindString(17, lock_time);
        }
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(18, total_time);
        }
 
        String current_node_time = entity.getCurrent_node_time();
        if (current_node_time != null) {
            stmt.bindString(19, current_node_time);
        }
        // The boolean becomes 1 for true and 0 for false, which readEntity turns back with != 0.
        stmt.bindLong(20, entity.getIsFinish() ? 1L: 0L);
        // This and the next value are bound with no null check, so getIsupload and getCurrent_node
        // must return non-null strings, as their NOT NULL columns require.
        stmt.bindString(21, entity.getIsupload());
        stmt.bindString(22, entity.getCurrent_node());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Keep
     * the two bodies identical so both statement paths write the same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RescueListInfo entity) {
        // Clears leftover values from a reused statement, so fields skipped below end up NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String in_way = entity.getIn_way();
        if (in_way != null) {
            stmt.bindString(2, in_way);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(3, accepttime);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(4, berescuedvehicleplate);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(5, berescuedvehowner);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(6, alarmtime);
        }
 
        String callhelptime = entity.getCallhelptime();
        if (callhelptime != null) {
            stmt.bindString(7, callhelptime);
        }
 
        String carownphone = entity.getCarownphone();
        if (carownphone != null) {
            stmt.bindString(8, carownphone);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(9, dispatchid);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(10, dispatchmembernames);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(11, place);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(12, rescueno);
        }
 
        String rescuetype = entity.getRescuetype();
        if (rescuetype != null) {
            stmt.bindString(13, rescuetype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(14, status);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(15, statuscode);
        }
 
        String lock_surplus = entity.getLock_surplus();
        if (lock_surplus != null) {
            stmt.bindString(16, lock_surplus);
        }
 
        String lock_time = entity.getLock_time();
        if (lock_time != null) {
            stmt.bindString(17, lock_time);
        }
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(18, total_time);
        }
 
        String current_node_time = entity.getCurrent_node_time();
        if (current_node_time != null) {
            stmt.bindString(19, current_node_time);
        }
        // Stores isFinish as 1L or 0L in position 20.
        stmt.bindLong(20, entity.getIsFinish() ? 1L: 0L);
        // Android's SQLiteStatement.bindString rejects a null value with IllegalArgumentException,
        // so a null isupload or current_node stops the bind here.
        stmt.bindString(21, entity.getIsupload());
        stmt.bindString(22, entity.getCurrent_node());
    }

    /**
     * offset is where this entity's columns start in the cursor; the key is at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key instead of the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row, reading column offset + n for ordinal n. For example, with
     * offset 3, id comes from cursor column 3 and current_node from column 24. The constructor
     * arguments must follow the same order as the ordinals.
     */
    @Override
    public RescueListInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so a NULL stays null; isFinish, isupload and
        // current_node are read directly because their columns are NOT NULL.
        RescueListInfo entity = new RescueListInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // in_way
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accepttime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // berescuedvehicleplate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // berescuedvehowner
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // alarmtime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callhelptime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carownphone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dispatchid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dispatchmembernames
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // place
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rescueno
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // rescuetype
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // status
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // statuscode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lock_surplus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lock_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // total_time
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // current_node_time
            cursor.getShort(offset + 19) != 0, // isFinish
            cursor.getString(offset + 20), // isupload
            cursor.getString(offset + 21) // current_node
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same offset rule as the constructing overload,
     * so the same object can be reused.
     */
    @Override
    public void readEntity(Cursor cursor, RescueListInfo entity, int offset) {
        // A NULL "_id" sets the id to null rather than 0, which hasKey then reports as having no
        // key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIn_way(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccepttime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBerescuedvehicleplate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBerescuedvehowner(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAlarmtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallhelptime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarownphone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDispatchid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDispatchmembernames(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlace(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRescueno(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRescuetype(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatuscode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLock_surplus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLock_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTotal_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCurrent_node_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsFinish(cursor.getShort(offset + 19) != 0);
        // No isNull check here or on the next line, because the schema forbids NULL in these
        // columns.
        entity.setIsupload(cursor.getString(offset + 20));
        entity.setCurrent_node(cursor.getString(offset + 21));
     }
    
    /**
     * rowId is the id SQLite gave the inserted row. For example, an entity inserted with a null id
     * that SQLite stores as row 7 has its id set to 7, and 7 is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(RescueListInfo entity, long rowId) {
        // Writing the id back lets later updates and deletes of this same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the id as the key, or null when the entity itself is null.
     */
    @Override
    public Long getKey(RescueListInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity.getId() with no null check, so entity must not be null. It
     * returns true once an id is set, whether assigned before insert or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(RescueListInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run updates against this table, matching rows by the "_id"
     * key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
