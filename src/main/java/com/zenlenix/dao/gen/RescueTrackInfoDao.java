/*
 * Maps RescueTrackInfo objects to rows of the RESCUE_TRACK_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by a Long id held in the "_id" column. Five things follow one fixed order of
 * 24 columns: the Properties ordinals, the column order in createTable, the bind indexes in both
 * bindValues methods, and the cursor offsets in both readEntity methods. A column added or moved
 * must therefore change all of them together. On write, the base class calls bindValues to fill a
 * prepared statement and then updateKeyAfterInsert to copy the new row id back onto the object. On
 * read, it calls readKey and readEntity with the cursor position where this entity's columns
 * begin.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.RescueTrackInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESCUE_TRACK_INFO".
 */
public class RescueTrackInfoDao extends AbstractDao<RescueTrackInfo, Long> {

    /**
     * Table name used in the generated SQL; createTable and dropTable repeat it literally instead
     * of reading this constant, so a rename must touch all three places.
     */
    public static final String TABLENAME = "RESCUE_TRACK_INFO";

    /**
     * Properties of entity RescueTrackInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the column's zero-based position in createTable and in cursor
         * reads, and is one less than its statement bind index. Only Id is flagged as the primary
         * key and mapped to "_id"; every other property is a String field stored in a TEXT column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Timenode = new Property(1, String.class, "timenode", false, "TIMENODE");
        public final static Property Uploadtime = new Property(2, String.class, "uploadtime", false, "UPLOADTIME");
        public final static Property Dispatchid = new Property(3, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Nodecode = new Property(4, String.class, "nodecode", false, "NODECODE");
        public final static Property Dispatchmemberids = new Property(5, String.class, "dispatchmemberids", false, "DISPATCHMEMBERIDS");
        public final static Property Dispatchmembernames = new Property(6, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Operatid = new Property(7, String.class, "operatid", false, "OPERATID");
        public final static Property Operatname = new Property(8, String.class, "operatname", false, "OPERATNAME");
        public final static Property Photourls = new Property(9, String.class, "photourls", false, "PHOTOURLS");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Lng = new Property(11, String.class, "lng", false, "LNG");
        public final static Property Lat = new Property(12, String.class, "lat", false, "LAT");
        public final static Property Trackname = new Property(13, String.class, "trackname", false, "TRACKNAME");
        public final static Property Empty = new Property(14, String.class, "empty", false, "EMPTY");
        public final static Property Congestion = new Property(15, String.class, "congestion", false, "CONGESTION");
        public final static Property Needmin = new Property(16, String.class, "needmin", false, "NEEDMIN");
        public final static Property Startmile = new Property(17, String.class, "startmile", false, "STARTMILE");
        public final static Property Isupload = new Property(18, String.class, "isupload", false, "ISUPLOAD");
        public final static Property Dispatchvehicleid = new Property(19, String.class, "dispatchvehicleid", false, "DISPATCHVEHICLEID");
        public final static Property Dispatchvehiclename = new Property(20, String.class, "dispatchvehiclename", false, "DISPATCHVEHICLENAME");
        public final static Property Teamid = new Property(21, String.class, "teamid", false, "TEAMID");
        public final static Property Pointid = new Property(22, String.class, "pointid", false, "POINTID");
        public final static Property Rescueid = new Property(23, String.class, "rescueid", false, "RESCUEID");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public RescueTrackInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which is handed to the base class together with the
     * config.
     */
    public RescueTrackInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "RESCUE_TRACK_INFO"
        // (...), which does nothing when the table already exists; with false, execSQL fails on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so SQLite takes them as identifiers. Because "_id" is an
        // INTEGER PRIMARY KEY, SQLite fills it with a new row id when an insert leaves it NULL,
        // and AUTOINCREMENT keeps ids of deleted rows from being handed out again. The other 23
        // columns are TEXT with no constraints, so any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESCUE_TRACK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"TIMENODE\" TEXT," + // 1: timenode
                "\"UPLOADTIME\" TEXT," + // 2: uploadtime
                "\"DISPATCHID\" TEXT," + // 3: dispatchid
                "\"NODECODE\" TEXT," + // 4: nodecode
                "\"DISPATCHMEMBERIDS\" TEXT," + // 5: dispatchmemberids
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 6: dispatchmembernames
                "\"OPERATID\" TEXT," + // 7: operatid
                "\"OPERATNAME\" TEXT," + // 8: operatname
                "\"PHOTOURLS\" TEXT," + // 9: photourls
                "\"REMARK\" TEXT," + // 10: remark
                "\"LNG\" TEXT," + // 11: lng
                "\"LAT\" TEXT," + // 12: lat
                "\"TRACKNAME\" TEXT," + // 13: trackname
                "\"EMPTY\" TEXT," + // 14: empty
                "\"CONGESTION\" TEXT," + // 15: congestion
                "\"NEEDMIN\" TEXT," + // 16: needmin
                "\"STARTMILE\" TEXT," + // 17: startmile
                "\"ISUPLOAD\" TEXT," + // 18: isupload
                "\"DISPATCHVEHICLEID\" TEXT," + // 19: dispatchvehicleid
                "\"DISPATCHVEHICLENAME\" TEXT," + // 20: dispatchvehiclename
                "\"TEAMID\" TEXT," + // 21: teamid
                "\"POINTID\" TEXT," + // 22: pointid
                "\"RESCUEID\" TEXT);"); // 23: rescueid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail; with true
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESCUE_TRACK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement's parameters through greenDAO's Database abstraction; the
     * SQLiteStatement overload below does the same work on Android's native statement. Bind
     * indexes are one-based, so the property with ordinal n goes to parameter n + 1. For example,
     * rescueid (ordinal 23) binds at 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RescueTrackInfo entity) {
        // Statements are reused across entities, so the previous entity's values are cleared
        // first. A field skipped below because it is null then stays NULL rather than keeping the
        // last bound value.
        stmt.clearBindings();

        // A null id is left unbound, so on insert SQLite assigns the next row id, which
        // updateKeyAfterInsert then writes back to the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every string field follows the same pattern: it is bound only when non-null and
        // otherwise left as NULL after clearBindings. An empty string is bound as an empty string,
        // not as NULL.
        String timenode = entity.getTimenode();
        if (timenode != null) {
            stmt.bindString(2, timenode);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(3, uploadtime);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(4, dispatchid);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(5, nodecode);
        }
 
        String dispatchmemberids = entity.getDispatchmemberids();
        if (dispatchmemberids != null) {
            stmt.bindString(6, dispatchmemberids);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(7, dispatchmembernames);
        }
 
        String operatid = entity.getOperatid();
        if (operatid != null) {
            stmt.bindString(8, operatid);
        }
 
        String operatname = entity.getOperatname();
        if (operatname != null) {
            stmt.bindString(9, operatname);
        }
 
        String photourls = entity.getPhotourls();
        if (photourls != null) {
            stmt.bindString(10, photourls);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(12, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(13, lat);
        }
 
        String trackname = entity.getTrackname();
        if (trackname != null) {
            stmt.bindString(14, trackname);
        }
 
        String empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindString(15, empty);
        }
 
        String congestion = entity.getCongestion();
        if (congestion != null) {
            stmt.bindString(16, congestion);
        }
 
        String needmin = entity.getNeedmin();
        if (needmin != null) {
            stmt.bindString(17, needmin);
        }
 
        String startmile = entity.getStartmile();
        if (startmile != null) {
            stmt.bindString(18, startmile);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(19, isupload);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(20, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(21, dispatchvehiclename);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(22, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(23, pointid);
        }
 
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(24, rescueid);
        }
    }

    /**
     * Same bindings, in the same index order, as the Database overload above but on Android's
     * SQLiteStatement; any change to the column list must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RescueTrackInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String timenode = entity.getTimenode();
        if (timenode != null) {
            stmt.bindString(2, timenode);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(3, uploadtime);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(4, dispatchid);
        }
 
        String nodecode = entity.getNodecode();
        if (nodecode != null) {
            stmt.bindString(5, nodecode);
        }
 
        String dispatchmemberids = entity.getDispatchmemberids();
        if (dispatchmemberids != null) {
            stmt.bindString(6, dispatchmemberids);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(7, dispatchmembernames);
        }
 
        String operatid = entity.getOperatid();
        if (operatid != null) {
            stmt.bindString(8, operatid);
        }
 
        String operatname = entity.getOperatname();
        if (operatname != null) {
            stmt.bindString(9, operatname);
        }
 
        String photourls = entity.getPhotourls();
        if (photourls != null) {
            stmt.bindString(10, photourls);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String lng = entity.getLng();
        if (lng != null) {
            stmt.bindString(12, lng);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(13, lat);
        }
 
        String trackname = entity.getTrackname();
        if (trackname != null) {
            stmt.bindString(14, trackname);
        }
 
        String empty = entity.getEmpty();
        if (empty != null) {
            stmt.bindString(15, empty);
        }
 
        String congestion = entity.getCongestion();
        if (congestion != null) {
            stmt.bindString(16, congestion);
        }
 
        String needmin = entity.getNeedmin();
        if (needmin != null) {
            stmt.bindString(17, needmin);
        }
 
        String startmile = entity.getStartmile();
        if (startmile != null) {
            stmt.bindString(18, startmile);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(19, isupload);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(20, dispatchvehicleid);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(21, dispatchvehiclename);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(22, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(23, pointid);
        }
 
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(24, rescueid);
        }
    }

    /**
     * Reads the key from the first of this entity's columns. The offset is where those columns
     * start in the cursor row, so with offset 3 the id is read from column 3. isNull is checked
     * first so a NULL column comes back as null rather than as a number from getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RescueTrackInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 24 column values positionally to the constructor, in
        // property order starting at offset. With offset 3, the id comes from column 3 and
        // rescueid from column 26. Each NULL column becomes a null argument, and the two Long and
        // String reads are never mixed: only column offset + 0 is read with getLong.
        RescueTrackInfo entity = new RescueTrackInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // timenode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uploadtime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dispatchid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nodecode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dispatchmemberids
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dispatchmembernames
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // operatid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operatname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photourls
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lng
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lat
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // trackname
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // empty
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // congestion
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // needmin
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // startmile
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isupload
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dispatchvehicleid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dispatchvehiclename
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // teamid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pointid
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // rescueid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RescueTrackInfo entity, int offset) {
        // Refreshes an existing entity from the row by calling every setter. Fields whose column
        // is NULL are set to null, so no earlier value survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimenode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploadtime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDispatchid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNodecode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDispatchmemberids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDispatchmembernames(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperatid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperatname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhotourls(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLng(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTrackname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEmpty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCongestion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setNeedmin(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setStartmile(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsupload(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDispatchvehicleid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDispatchvehiclename(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTeamid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPointid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRescueid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RescueTrackInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. It is stored on the entity, so getKey and
        // hasKey see the new key afterwards, and it is returned boxed as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RescueTrackInfo entity) {
        // Tolerates null: a null entity gives a null key instead of an exception, and an entity
        // whose id is not yet set also gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RescueTrackInfo entity) {
        // Unlike getKey, this expects a non-null entity. It is true only once an id has been set,
        // either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that this entity's fields can be overwritten in
        // place, which is what the setter-based readEntity does.
        return true;
    }
    
}
