/*
 * Maps RescueDetailInfo objects to rows of the SQLite table RESCUE_DETAIL_INFO for greenDAO's
 * AbstractDao, which drives every call here. The table has one Long key column and thirty-three
 * nullable text columns. On writes, AbstractDao has bindValues copy entity getters into statement
 * parameters 1 to 34. On reads, readEntity builds a new entity, or refills an existing one, from a
 * cursor starting at a column offset. After an insert, updateKeyAfterInsert stores the new row id
 * in the entity. One column order is shared by the Property ordinals, the CREATE TABLE list, the
 * bind indexes (ordinal plus one) and the cursor positions (offset plus ordinal), so a column can
 * only be moved or added by changing all four together.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.RescueDetailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESCUE_DETAIL_INFO".
*/
public class RescueDetailInfoDao extends AbstractDao<RescueDetailInfo, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable rather
     * than taken from this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "RESCUE_DETAIL_INFO";

    /**
     * Properties of entity RescueDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal, which is also the cursor position
         * relative to the read offset and one less than the bind index. Id is the only property
         * flagged as primary key (the true argument), the only Long, and the only one whose column
         * name (_id) does not follow the upper-case pattern of the others.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Example of the shared numbering: Alarmtime has ordinal 1, so bindValues binds it at
         * parameter 2 and readEntity reads it from cursor column offset + 1.
         */
        public final static Property Alarmtime = new Property(1, String.class, "alarmtime", false, "ALARMTIME");
        public final static Property Berescuedid = new Property(2, String.class, "berescuedid", false, "BERESCUEDID");
        public final static Property Berescuedvehicleplate = new Property(3, String.class, "berescuedvehicleplate", false, "BERESCUEDVEHICLEPLATE");
        public final static Property Berescuedvehkindid = new Property(4, String.class, "berescuedvehkindid", false, "BERESCUEDVEHKINDID");
        public final static Property Callhelpname = new Property(5, String.class, "callhelpname", false, "CALLHELPNAME");
        public final static Property Callhelpphone = new Property(6, String.class, "callhelpphone", false, "CALLHELPPHONE");
        /**
         * The field name is camel case but the column is CAR_TYPE, so raw SQL must use the column
         * name, while QueryBuilder conditions built from this Property resolve it themselves.
         */
        public final static Property CarType = new Property(7, String.class, "carType", false, "CAR_TYPE");
        public final static Property Directionname = new Property(8, String.class, "directionname", false, "DIRECTIONNAME");
        public final static Property Directionno = new Property(9, String.class, "directionno", false, "DIRECTIONNO");
        public final static Property Dispatchid = new Property(10, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Dispatchmemberids = new Property(11, String.class, "dispatchmemberids", false, "DISPATCHMEMBERIDS");
        public final static Property Dispatchmembernames = new Property(12, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Dispatchvehicleid = new Property(13, String.class, "dispatchvehicleid", false, "DISPATCHVEHICLEID");
        public final static Property Dispatchvehiclename = new Property(14, String.class, "dispatchvehiclename", false, "DISPATCHVEHICLENAME");
        /**
         * Underscored field names such as lock_surplus keep their underscores and simply become
         * upper case in the column name, LOCK_SURPLUS.
         */
        public final static Property Lock_surplus = new Property(15, String.class, "lock_surplus", false, "LOCK_SURPLUS");
        public final static Property Lock_time = new Property(16, String.class, "lock_time", false, "LOCK_TIME");
        public final static Property Miles = new Property(17, String.class, "miles", false, "MILES");
        public final static Property Place = new Property(18, String.class, "place", false, "PLACE");
        public final static Property Projectids = new Property(19, String.class, "projectids", false, "PROJECTIDS");
        public final static Property Projectnames = new Property(20, String.class, "projectnames", false, "PROJECTNAMES");
        public final static Property Remark = new Property(21, String.class, "remark", false, "REMARK");
        public final static Property Rescueid = new Property(22, String.class, "rescueid", false, "RESCUEID");
        public final static Property Rescueno = new Property(23, String.class, "rescueno", false, "RESCUENO");
        public final static Property Rescuetypeid = new Property(24, String.class, "rescuetypeid", false, "RESCUETYPEID");
        public final static Property Rescuetype = new Property(25, String.class, "rescuetype", false, "RESCUETYPE");
        public final static Property Roadname = new Property(26, String.class, "roadname", false, "ROADNAME");
        public final static Property Roadno = new Property(27, String.class, "roadno", false, "ROADNO");
        public final static Property Source = new Property(28, String.class, "source", false, "SOURCE");
        public final static Property Statuscode = new Property(29, String.class, "statuscode", false, "STATUSCODE");
        /**
         * Type is a plain text column named TYPE, unrelated to the CAR_TYPE and RESCUETYPE columns
         * despite the similar names.
         */
        public final static Property Type = new Property(30, String.class, "type", false, "TYPE");
        public final static Property Total_time = new Property(31, String.class, "total_time", false, "TOTAL_TIME");
        public final static Property Current_node_time = new Property(32, String.class, "current_node_time", false, "CURRENT_NODE_TIME");
        /**
         * Is_out is the last ordinal, 33, making thirty-four properties in all, which matches the
         * highest bind index (34) and the last cursor column read (offset + 33).
         */
        public final static Property Is_out = new Property(33, String.class, "is_out", false, "IS_OUT");
    }


    /**
     * Passes the configuration straight to AbstractDao without a session; no state of its own is
     * kept.
     */
    public RescueDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands a DaoSession to AbstractDao.
     */
    public RescueDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, SQLite reports an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite makes it the rowid, so the row id returned by
        // an insert is the key. AUTOINCREMENT stops ids of deleted rows from being handed out
        // again. Every other column is TEXT with no NOT NULL or default, so a null entity field is
        // stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESCUE_DETAIL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"ALARMTIME\" TEXT," + // 1: alarmtime
                "\"BERESCUEDID\" TEXT," + // 2: berescuedid
                "\"BERESCUEDVEHICLEPLATE\" TEXT," + // 3: berescuedvehicleplate
                "\"BERESCUEDVEHKINDID\" TEXT," + // 4: berescuedvehkindid
                "\"CALLHELPNAME\" TEXT," + // 5: callhelpname
                "\"CALLHELPPHONE\" TEXT," + // 6: callhelpphone
                "\"CAR_TYPE\" TEXT," + // 7: carType
                "\"DIRECTIONNAME\" TEXT," + // 8: directionname
                "\"DIRECTIONNO\" TEXT," + // 9: directionno
                "\"DISPATCHID\" TEXT," + // 10: dispatchid
                "\"DISPATCHMEMBERIDS\" TEXT," + // 11: dispatchmemberids
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 12: dispatchmembernames
                "\"DISPATCHVEHICLEID\" TEXT," + // 13: dispatchvehicleid
                "\"DISPATCHVEHICLENAME\" TEXT," + // 14: dispatchvehiclename
                "\"LOCK_SURPLUS\" TEXT," + // 15: lock_surplus
                "\"LOCK_TIME\" TEXT," + // 16: lock_time
                "\"MILES\" TEXT," + // 17: miles
                "\"PLACE\" TEXT," + // 18: place
                "\"PROJECTIDS\" TEXT," + // 19: projectids
                "\"PROJECTNAMES\" TEXT," + // 20: projectnames
                "\"REMARK\" TEXT," + // 21: remark
                "\"RESCUEID\" TEXT," + // 22: rescueid
                "\"RESCUENO\" TEXT," + // 23: rescueno
                "\"RESCUETYPEID\" TEXT," + // 24: rescuetypeid
                "\"RESCUETYPE\" TEXT," + // 25: rescuetype
                "\"ROADNAME\" TEXT," + // 26: roadname
                "\"ROADNO\" TEXT," + // 27: roadno
                "\"SOURCE\" TEXT," + // 28: source
                "\"STATUSCODE\" TEXT," + // 29: statuscode
                "\"TYPE\" TEXT," + // 30: type
                "\"TOTAL_TIME\" TEXT," + // 31: total_time
                "\"CURRENT_NODE_TIME\" TEXT," + // 32: current_node_time
                "\"IS_OUT\" TEXT);"); // 33: is_out
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite reports an
        // error. Either way every stored row is lost, so this is normally paired with createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESCUE_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of an insert or update statement from one entity. clearBindings runs
     * first because AbstractDao reuses statements: without it, a null field would leave the
     * previous entity's value bound at that index instead of NULL. Parameter indexes are 1-based,
     * hence ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RescueDetailInfo entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, and SQLite then picks the rowid itself on insert.
        // For example, the first insert into an empty table gets 1. A non-null id is written as
        // given, so inserting an id that is already present violates the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Strings are bound unchanged, so an empty string is stored as "" and stays distinct from
        // NULL, which only a null field produces.
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(2, alarmtime);
        }
 
        String berescuedid = entity.getBerescuedid();
        if (berescuedid != null) {
            stmt.bindString(3, berescuedid);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(4, berescuedvehicleplate);
        }
 
        String berescuedvehkindid = entity.getBerescuedvehkindid();
        if (berescuedvehkindid != null) {
            stmt.bindString(5, berescuedvehkindid);
        }
 
        String callhelpname = entity.getCallhelpname();
        if (callhelpname != null) {
            stmt.bindString(6, callhelpname);
        }
 
        String callhelpphone = entity.getCallhelpphone();
        if (callhelpphone != null) {
            stmt.bindString(7, callhelpphone);
        }
 
        // carType is ordinal 7 and therefore parameter 8; the index, not the local variable name,
        // decides which column receives the value.
        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(8, carType);
        }
 
        String directionname = entity.getDirectionname();
        if (directionname != null) {
            stmt.bindString(9, directionname);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(10, directionno);
        }
 
        // The remaining text fields follow the same pattern: each is bound at its ordinal plus one
        // only when non-null, otherwise the cleared NULL remains.
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(11, dispatchid);
        }
 
        String dispatchmemberids = entity.getDispatchmemberids();
        if (dispatchmemberids != null) {
            stmt.bindString(12, dispatchmemberids);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(13, dispatchmembernames);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(14, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(15, dispatchvehiclename);
        }
 
        // lock_surplus, ordinal 15, is bound at parameter 16 into the LOCK_SURPLUS column.
        String lock_surplus = entity.getLock_surplus();
        if (lock_surplus != null) {
            stmt.bindString(16, lock_surplus);
        }
 
        String lock_time = entity.getLock_time();
        if (lock_time != null) {
            stmt.bindString(17, lock_time);
        }
 
        String miles = entity.getMiles();
        if (miles != null) {
            stmt.bindString(18, miles);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(19, place);
        }
 
        String projectids = entity.getProjectids();
        if (projectids != null) {
            stmt.bindString(20, projectids);
        }
 
        String projectnames = entity.getProjectnames();
        if (projectnames != null) {
            stmt.bindString(21, projectnames);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(22, remark);
        }
 
        // rescueid is just another text column at parameter 23; it is separate from the _id key at
        // parameter 1.
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(23, rescueid);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(24, rescueno);
        }
 
        String rescuetypeid = entity.getRescuetypeid();
        if (rescuetypeid != null) {
            stmt.bindString(25, rescuetypeid);
        }
 
        String rescuetype = entity.getRescuetype();
        if (rescuetype != null) {
            stmt.bindString(26, rescuetype);
        }
 
        String roadname = entity.getRoadname();
        if (roadname != null) {
            stmt.bindString(27, roadname);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(28, roadno);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(29, source);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(30, statuscode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(31, type);
        }
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(32, total_time);
        }
 
        String current_node_time = entity.getCurrent_node_time();
        if (current_node_time != null) {
            stmt.bindString(33, current_node_time);
        }
 
        // is_out is the last parameter, 34; a statement built with fewer placeholders would fail
        // on this bind.
        String is_out = entity.getIs_out();
        if (is_out != null) {
            stmt.bindString(34, is_out);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload but for Android's SQLiteStatement;
     * AbstractDao calls whichever matches the statement it holds. The two bodies must stay
     * identical in index order and null handling, or rows written through one path would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RescueDetailInfo entity) {
        // Clearing is needed here for the same reason: the statement is reused between entities,
        // and skipped null fields must not inherit old values.
        stmt.clearBindings();
 
        // Parameter 1 is the key; left NULL when the entity has no id, so SQLite assigns one on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(2, alarmtime);
        }
 
        String berescuedid = entity.getBerescuedid();
        if (berescuedid != null) {
            stmt.bindString(3, berescuedid);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(4, berescuedvehicleplate);
        }
 
        String berescuedvehkindid = entity.getBerescuedvehkindid();
        if (berescuedvehkindid != null) {
            stmt.bindString(5, berescuedvehkindid);
        }
 
        String callhelpname = entity.getCallhelpname();
        if (callhelpname != null) {
            stmt.bindString(6, callhelpname);
        }
 
        String callhelpphone = entity.getCallhelpphone();
        if (callhelpphone != null) {
            stmt.bindString(7, callhelpphone);
        }
 
        String carType = entity.getCarType();
        if (carType != null) {
            stmt.bindString(8, carType);
        }
 
        String directionname = entity.getDirectionname();
        if (directionname != null) {
            stmt.bindString(9, directionname);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(10, directionno);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(11, dispatchid);
        }
 
        String dispatchmemberids = entity.getDispatchmemberids();
        if (dispatchmemberids != null) {
            stmt.bindString(12, dispatchmemberids);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(13, dispatchmembernames);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(14, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(15, dispatchvehiclename);
        }
 
        String lock_surplus = entity.getLock_surplus();
        if (lock_surplus != null) {
            stmt.bindString(16, lock_surplus);
        }
 
        String lock_time = entity.getLock_time();
        if (lock_time != null) {
            stmt.bindString(17, lock_time);
        }
 
        String miles = entity.getMiles();
        if (miles != null) {
            stmt.bindString(18, miles);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(19, place);
        }
 
        String projectids = entity.getProjectids();
        if (projectids != null) {
            stmt.bindString(20, projectids);
        }
 
        String projectnames = entity.getProjectnames();
        if (projectnames != null) {
            stmt.bindString(21, projectnames);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(22, remark);
        }
 
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(23, rescueid);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(24, rescueno);
        }
 
        String rescuetypeid = entity.getRescuetypeid();
        if (rescuetypeid != null) {
            stmt.bindString(25, rescuetypeid);
        }
 
        String rescuetype = entity.getRescuetype();
        if (rescuetype != null) {
            stmt.bindString(26, rescuetype);
        }
 
        String roadname = entity.getRoadname();
        if (roadname != null) {
            stmt.bindString(27, roadname);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(28, roadno);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(29, source);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(30, statuscode);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(31, type);
        }
 
        String total_time = entity.getTotal_time();
        if (total_time != null) {
            stmt.bindString(32, total_time);
        }
 
        String current_node_time = entity.getCurrent_node_time();
        if (current_node_time != null) {
            stmt.bindString(33, current_node_time);
        }
 
        // Final column, parameter 34, matching ordinal 33 of Is_out.
        String is_out = entity.getIs_out();
        if (is_out != null) {
            stmt.bindString(34, is_out);
        }
    }

    /**
     * Reads only the key from the cursor column at offset, returning null when that column is SQL
     * NULL. The offset lets the key be read from a cursor whose first columns belong to something
     * else, such as a join.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RescueDetailInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset through offset + 33, turning SQL NULL
        // into Java null. The constructor arguments are positional and most are Strings, so
        // swapping two lines would still compile but would silently put values into the wrong
        // fields. Example: with offset 0, _id comes from column 0 and IS_OUT from column 33; with
        // offset 5 they come from columns 5 and 38.
        RescueDetailInfo entity = new RescueDetailInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // alarmtime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // berescuedid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // berescuedvehicleplate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // berescuedvehkindid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // callhelpname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // callhelpphone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // carType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // directionname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // directionno
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dispatchid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dispatchmemberids
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dispatchmembernames
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dispatchvehicleid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dispatchvehiclename
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // lock_surplus
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lock_time
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // miles
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // place
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // projectids
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // projectnames
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // remark
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // rescueid
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // rescueno
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // rescuetypeid
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // rescuetype
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // roadname
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // roadno
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // source
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // statuscode
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // type
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // total_time
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // current_node_time
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // is_out
        );
        // The entity is returned without any further state being attached here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RescueDetailInfo entity, int offset) {
        // Refills an existing entity from a cursor in the same column order. Every setter is
        // called, including with null for NULL columns, so no field keeps a value left over from
        // before the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlarmtime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBerescuedid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBerescuedvehicleplate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBerescuedvehkindid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallhelpname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCallhelpphone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCarType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDirectionname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDirectionno(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDispatchid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDispatchmemberids(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDispatchmembernames(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDispatchvehicleid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDispatchvehiclename(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLock_surplus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLock_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMiles(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlace(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProjectids(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProjectnames(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRescueid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRescueno(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRescuetypeid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRescuetype(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRoadname(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRoadno(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSource(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatuscode(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTotal_time(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCurrent_node_time(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // IS_OUT at offset + 33 is the last column read; the cursor must have at least offset + 34
        // columns.
        entity.setIs_out(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RescueDetailInfo entity, long rowId) {
        // Because _id is the SQLite rowid, the rowId from the insert is the new key. Writing it
        // back lets the caller use the entity for later updates and deletes without reloading it,
        // and the return value is the key AbstractDao works with.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RescueDetailInfo entity) {
        // Safe to call with null: returns null both for a null entity and for an entity that has
        // not been stored yet and so has no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RescueDetailInfo entity) {
        // Expects a non-null entity, since it calls getId directly, unlike getKey. Returns false
        // only while the id is null, i.e. before the first insert or updateKeyAfterInsert has set
        // it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type can be changed in place, which the setter
        // calls in the refilling readEntity and in updateKeyAfterInsert rely on.
        return true;
    }
    
}
