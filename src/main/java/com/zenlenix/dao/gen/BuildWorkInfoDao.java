/*
 * Maps BuildWorkInfo objects to the BUILD_WORK_INFO SQLite table using greenDAO's AbstractDao,
 * with seventeen columns: the _id key followed by sixteen TEXT fields. The schema methods create
 * and drop the table. The bindValues overloads copy an entity's fields into statement parameters 1
 * to 17, and readKey and the readEntity methods read cursor columns offset+0 to offset+16 back
 * into an entity. Column position, not name, links these steps: Property ordinal n, CREATE TABLE
 * column n, bind index n+1 and cursor offset+n all refer to the same field. updateKeyAfterInsert
 * completes an insert by copying the new row id into the entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.BuildWorkInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUILD_WORK_INFO".
*/
public class BuildWorkInfoDao extends AbstractDao<BuildWorkInfo, Long> {

    /**
     * The same name appears as a literal in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "BUILD_WORK_INFO";

    /**
     * Properties of entity BuildWorkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, whether it is the primary
         * key, and the column name; only Id is the key, and its column is _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Miles = new Property(2, String.class, "miles", false, "MILES");
        public final static Property Roadno = new Property(3, String.class, "roadno", false, "ROADNO");
        /**
         * Username sits at ordinal 4, after Roadno, so the order is neither alphabetical nor
         * grouped; it only has to match createTable, the bind indices and the cursor offsets.
         */
        public final static Property Username = new Property(4, String.class, "username", false, "USERNAME");
        public final static Property Directionno = new Property(5, String.class, "directionno", false, "DIRECTIONNO");
        /**
         * Directionno and Directionname are stored as two separate columns, and nothing ties one
         * to the other.
         */
        public final static Property Directionname = new Property(6, String.class, "directionname", false, "DIRECTIONNAME");
        public final static Property Callhelpphone = new Property(7, String.class, "callhelpphone", false, "CALLHELPPHONE");
        public final static Property Callhelpname = new Property(8, String.class, "callhelpname", false, "CALLHELPNAME");
        public final static Property Rescuetypeid = new Property(9, String.class, "rescuetypeid", false, "RESCUETYPEID");
        public final static Property Teamid = new Property(10, String.class, "teamid", false, "TEAMID");
        public final static Property Pointid = new Property(11, String.class, "pointid", false, "POINTID");
        /**
         * Remark is ordinal 12, so it binds to parameter 13 and is read from offset+12.
         */
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        public final static Property Berescuedvehicleplate = new Property(13, String.class, "berescuedvehicleplate", false, "BERESCUEDVEHICLEPLATE");
        public final static Property Berescuedcategory = new Property(14, String.class, "berescuedcategory", false, "BERESCUEDCATEGORY");
        public final static Property Dispatchvehicleid = new Property(15, String.class, "dispatchvehicleid", false, "DISPATCHVEHICLEID");
        /**
         * Ordinal 16 is the last; a new property would take ordinal 17, bind index 18 and cursor
         * offset+17.
         */
        public final static Property Dispatchvehiclename = new Property(16, String.class, "dispatchvehiclename", false, "DISPATCHVEHICLENAME");
    }


    public BuildWorkInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BuildWorkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS, so an existing table is left untouched; false makes
        // creation fail if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, and AUTOINCREMENT keeps a deleted row's
        // id from being reused. The sixteen other columns are nullable TEXT, so values such as
        // miles are stored as text.
        db.execSQL("CREATE TABLE " + constraint + "\"BUILD_WORK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"MILES\" TEXT," + // 2: miles
                "\"ROADNO\" TEXT," + // 3: roadno
                "\"USERNAME\" TEXT," + // 4: username
                "\"DIRECTIONNO\" TEXT," + // 5: directionno
                "\"DIRECTIONNAME\" TEXT," + // 6: directionname
                "\"CALLHELPPHONE\" TEXT," + // 7: callhelpphone
                "\"CALLHELPNAME\" TEXT," + // 8: callhelpname
                "\"RESCUETYPEID\" TEXT," + // 9: rescuetypeid
                "\"TEAMID\" TEXT," + // 10: teamid
                "\"POINTID\" TEXT," + // 11: pointid
                "\"REMARK\" TEXT," + // 12: remark
                "\"BERESCUEDVEHICLEPLATE\" TEXT," + // 13: berescuedvehicleplate
                "\"BERESCUEDCATEGORY\" TEXT," + // 14: berescuedcategory
                "\"DISPATCHVEHICLEID\" TEXT," + // 15: dispatchvehicleid
                "\"DISPATCHVEHICLENAME\" TEXT);"); // 16: dispatchvehiclename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table raises an SQL error instead of being ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUILD_WORK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildWorkInfo entity) {
        // Clearing first matters because the statement is reused: a null field is skipped, and
        // without the clear it would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An explicit id is inserted as given; a null id leaves parameter 1 NULL, so SQLite
            // picks the next rowid.
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String miles = entity.getMiles();
        if (miles != null) {
            // Miles is bound as text exactly as held, with no numeric parsing.
            stmt.bindString(3, miles);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(4, roadno);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            // Parameter 5 is username because it follows roadno in the column order.
            stmt.bindString(5, username);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(6, directionno);
        }
 
        String directionname = entity.getDirectionname();
        if (directionname != null) {
            stmt.bindString(7, directionname);
        }
 
        String callhelpphone = entity.getCallhelpphone();
        if (callhelpphone != null) {
            // Phone numbers stay strings, so leading zeros and symbols are kept.
            stmt.bindString(8, callhelpphone);
        }
 
        String callhelpname = entity.getCallhelpname();
        if (callhelpname != null) {
            stmt.bindString(9, callhelpname);
        }
 
        String rescuetypeid = entity.getRescuetypeid();
        if (rescuetypeid != null) {
            // rescuetypeid holds a type code as text; nothing here checks it against any
            // dictionary.
            stmt.bindString(10, rescuetypeid);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            // teamid and pointid are bound at 11 and 12 as plain strings, with no foreign-key
            // constraint in the schema.
            stmt.bindString(11, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(12, pointid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            // The rescued vehicle's plate and category, at parameters 14 and 15, are separate from
            // the dispatched vehicle fields at 16 and 17.
            stmt.bindString(14, berescuedvehicleplate);
        }
 
        String berescuedcategory = entity.getBerescuedcategory();
        if (berescuedcategory != null) {
            stmt.bindString(15, berescuedcategory);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(16, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            // Parameter 17 is the final placeholder, matching Property ordinal 16.
            stmt.bindString(17, dispatchvehiclename);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildWorkInfo entity) {
        // For the same reason as in the other overload, bindings from the previous entity must not
        // leak into this one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String miles = entity.getMiles();
        if (miles != null) {
            stmt.bindString(3, miles);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(4, roadno);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String directionno = entity.getDirectionno();
        if (directionno != null) {
            stmt.bindString(6, directionno);
        }
 
        String directionname = entity.getDirectionname();
        if (directionname != null) {
            stmt.bindString(7, directionname);
        }
 
        String callhelpphone = entity.getCallhelpphone();
        if (callhelpphone != null) {
            stmt.bindString(8, callhelpphone);
        }
 
        String callhelpname = entity.getCallhelpname();
        if (callhelpname != null) {
            stmt.bindString(9, callhelpname);
        }
 
        String rescuetypeid = entity.getRescuetypeid();
        if (rescuetypeid != null) {
            stmt.bindString(10, rescuetypeid);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(11, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(12, pointid);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(14, berescuedvehicleplate);
        }
 
        String berescuedcategory = entity.getBerescuedcategory();
        if (berescuedcategory != null) {
            stmt.bindString(15, berescuedcategory);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(16, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(17, dispatchvehiclename);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice; offset lets that slice start
        // mid-row, e.g. offset 3 reads _id from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BuildWorkInfo readEntity(Cursor cursor, int offset) {
        // isNull is checked before each get, so an SQL NULL becomes Java null instead of 0 or an
        // empty string. Arguments must stay in ordinal order, since most are Strings and a swap
        // would still compile.
        BuildWorkInfo entity = new BuildWorkInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // miles
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // roadno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // directionno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // directionname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callhelpphone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // callhelpname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // rescuetypeid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // teamid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pointid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // berescuedvehicleplate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // berescuedcategory
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dispatchvehicleid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // dispatchvehiclename
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BuildWorkInfo entity, int offset) {
        // Overwrites every field of an existing object from the cursor, using the same offsets as
        // the constructor form, so a NULL column resets that field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMiles(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoadno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDirectionno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDirectionname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCallhelpphone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCallhelpname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRescuetypeid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeamid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPointid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBerescuedvehicleplate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBerescuedcategory(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDispatchvehicleid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDispatchvehiclename(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BuildWorkInfo entity, long rowId) {
        // rowId is the rowid SQLite returned, which equals _id; e.g. an insert with a null id that
        // lands on row 12 makes getId() return 12 afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BuildWorkInfo entity) {
        // Tolerates a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(BuildWorkInfo entity) {
        // Requires a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refresh entities of this type in place and write keys
        // back after insert.
        return true;
    }
    
}
