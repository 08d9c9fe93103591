/*
 * Maps SiteSupervisionDetailInfo objects to rows of one SQLite table with twenty columns: a
 * nullable integer key followed by nineteen text fields. The greenDAO base class drives the work.
 * It creates or drops the table through the static methods, fills insert and update statements
 * with a bindValues overload, copies the generated row id back with updateKeyAfterInsert, and
 * turns cursor rows back into objects with readKey and readEntity. Every member relies on one
 * column order, so the Properties ordinals, the CREATE TABLE list, the bind indices and the cursor
 * offsets must change together.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.SiteSupervisionDetailInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SITE_SUPERVISION_DETAIL_INFO".
*/
public class SiteSupervisionDetailInfoDao extends AbstractDao<SiteSupervisionDetailInfo, Long> {

    /**
     * Table name the base class uses when it builds its own SQL; it must equal the quoted name
     * written out in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "SITE_SUPERVISION_DETAIL_INFO";

    /**
     * Properties of entity SiteSupervisionDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries its ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's position in the table, so Id at ordinal 0 is read at
         * cursor offset 0 and bound at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Superviseid = new Property(1, String.class, "superviseid", false, "SUPERVISEID");
        public final static Property Rescueid = new Property(2, String.class, "rescueid", false, "RESCUEID");
        public final static Property Rescueno = new Property(3, String.class, "rescueno", false, "RESCUENO");
        public final static Property Alarmtime = new Property(4, String.class, "alarmtime", false, "ALARMTIME");
        public final static Property Sourcename = new Property(5, String.class, "sourcename", false, "SOURCENAME");
        public final static Property Typename = new Property(6, String.class, "typename", false, "TYPENAME");
        public final static Property Place = new Property(7, String.class, "place", false, "PLACE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Dispatchvehicleid = new Property(9, String.class, "dispatchvehicleid", false, "DISPATCHVEHICLEID");
        public final static Property Dispatchvehicleplate = new Property(10, String.class, "dispatchvehicleplate", false, "DISPATCHVEHICLEPLATE");
        public final static Property Dispatchmemberid = new Property(11, String.class, "dispatchmemberid", false, "DISPATCHMEMBERID");
        public final static Property Dispatchmembername = new Property(12, String.class, "dispatchmembername", false, "DISPATCHMEMBERNAME");
        public final static Property Accepttime = new Property(13, String.class, "accepttime", false, "ACCEPTTIME");
        public final static Property Arrivetime = new Property(14, String.class, "arrivetime", false, "ARRIVETIME");
        /**
         * Times and the score are kept as String and stored as TEXT, so SQL comparisons and ORDER
         * BY on these columns are textual: a score of "9" sorts after "10".
         */
        public final static Property Taskscore = new Property(15, String.class, "taskscore", false, "TASKSCORE");
        public final static Property Dispatchmembernames = new Property(16, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Json = new Property(17, String.class, "json", false, "JSON");
        public final static Property Appraise = new Property(18, String.class, "appraise", false, "APPRAISE");
        public final static Property Projectname = new Property(19, String.class, "projectname", false, "PROJECTNAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session handed to the base class.
     */
    public SiteSupervisionDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession to the base class along with the config.
     */
    public SiteSupervisionDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table is already there does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY, so SQLite stores it as the row id and fills it in when
        // NULL is inserted; AUTOINCREMENT keeps ids from being reused after deletes. The other
        // nineteen columns are TEXT without NOT NULL, so each may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SITE_SUPERVISION_DETAIL_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"SUPERVISEID\" TEXT," + // 1: superviseid
                "\"RESCUEID\" TEXT," + // 2: rescueid
                "\"RESCUENO\" TEXT," + // 3: rescueno
                "\"ALARMTIME\" TEXT," + // 4: alarmtime
                "\"SOURCENAME\" TEXT," + // 5: sourcename
                "\"TYPENAME\" TEXT," + // 6: typename
                "\"PLACE\" TEXT," + // 7: place
                "\"REMARK\" TEXT," + // 8: remark
                "\"DISPATCHVEHICLEID\" TEXT," + // 9: dispatchvehicleid
                "\"DISPATCHVEHICLEPLATE\" TEXT," + // 10: dispatchvehicleplate
                "\"DISPATCHMEMBERID\" TEXT," + // 11: dispatchmemberid
                "\"DISPATCHMEMBERNAME\" TEXT," + // 12: dispatchmembername
                "\"ACCEPTTIME\" TEXT," + // 13: accepttime
                "\"ARRIVETIME\" TEXT," + // 14: arrivetime
                "\"TASKSCORE\" TEXT," + // 15: taskscore
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 16: dispatchmembernames
                "\"JSON\" TEXT," + // 17: json
                "\"APPRAISE\" TEXT," + // 18: appraise
                "\"PROJECTNAME\" TEXT);"); // 19: projectname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL throw; with true the
        // call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SITE_SUPERVISION_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement for insert or update through greenDAO's Database abstraction; SQL
     * parameter indices start at 1, so each value goes to its Property ordinal plus one, e.g.
     * remark (ordinal 8) is bound at index 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SiteSupervisionDetailInfo entity) {
        // Statements are reused between entities and keep earlier bindings until cleared; clearing
        // first resets every parameter to NULL, which each skipped null field below relies on,
        // otherwise a null remark would keep the previous entity's remark.
        stmt.clearBindings();
 
        // A null id is left unbound, so NULL reaches the key column and SQLite assigns a new row
        // id, which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows the same pattern: bound only when non-null and left NULL
        // otherwise, so an empty string is stored as empty text while null stays NULL.
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(2, superviseid);
        }
 
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(3, rescueid);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(4, rescueno);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(5, alarmtime);
        }
 
        String sourcename = entity.getSourcename();
        if (sourcename != null) {
            stmt.bindString(6, sourcename);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(7, typename);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(8, place);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(10, dispatchvehicleid);
        }
 
        String dispatchvehicleplate = entity.getDispatchvehicleplate();
        if (dispatchvehicleplate != null) {
            stmt.bindString(11, dispatchvehicleplate);
        }
 
        String dispatchmemberid = entity.getDispatchmemberid();
        if (dispatchmemberid != null) {
            stmt.bindString(12, dispatchmemberid);
        }
 
        String dispatchmembername = entity.getDispatchmembername();
        if (dispatchmembername != null) {
            stmt.bindString(13, dispatchmembername);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(14, accepttime);
        }
 
        String arrivetime = entity.getArrivetime();
        if (arrivetime != null) {
            stmt.bindString(15, arrivetime);
        }
 
        String taskscore = entity.getTaskscore();
        if (taskscore != null) {
            stmt.bindString(16, taskscore);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(17, dispatchmembernames);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(18, json);
        }
 
        String appraise = entity.getAppraise();
        if (appraise != null) {
            stmt.bindString(19, appraise);
        }
 
        // projectname is the last column, at index 20; adding a field means a new Property, a new
        // column in createTable, a new bind here and in the overload below, and a new read in both
        // readEntity methods.
        String projectname = entity.getProjectname();
        if (projectname != null) {
            stmt.bindString(20, projectname);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; the two
     * bodies must stay identical so both paths write the same columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SiteSupervisionDetailInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(2, superviseid);
        }
 
        String rescueid = entity.getRescueid();
        if (rescueid != null) {
            stmt.bindString(3, rescueid);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(4, rescueno);
        }
 
        String alarmtime = entity.getAlarmtime();
        if (alarmtime != null) {
            stmt.bindString(5, alarmtime);
        }
 
        String sourcename = entity.getSourcename();
        if (sourcename != null) {
            stmt.bindString(6, sourcename);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(7, typename);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(8, place);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }
 
        String dispatchvehicleid = entity.getDispatchvehicleid();
        if (dispatchvehicleid != null) {
            stmt.bindString(10, dispatchvehicleid);
        }
 
        String dispatchvehicleplate = entity.getDispatchvehicleplate();
        if (dispatchvehicleplate != null) {
            stmt.bindString(11, dispatchvehicleplate);
        }
 
        String dispatchmemberid = entity.getDispatchmemberid();
        if (dispatchmemberid != null) {
            stmt.bindString(12, dispatchmemberid);
        }
 
        String dispatchmembername = entity.getDispatchmembername();
        if (dispatchmembername != null) {
            stmt.bindString(13, dispatchmembername);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(14, accepttime);
        }
 
        String arrivetime = entity.getArrivetime();
        if (arrivetime != null) {
            stmt.bindString(15, arrivetime);
        }
 
        String taskscore = entity.getTaskscore();
        if (taskscore != null) {
            stmt.bindString(16, taskscore);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(17, dispatchmembernames);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(18, json);
        }
 
        String appraise = entity.getAppraise();
        if (appraise != null) {
            stmt.bindString(19, appraise);
        }
 
        String projectname = entity.getProjectname();
        if (projectname != null) {
            stmt.bindString(20, projectname);
        }
    }

    /**
     * Reads only the primary key, from the entity's first column; offset is where this entity's
     * columns begin in the cursor, and a NULL there yields null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from twenty consecutive columns starting at offset; with offset 3, for
     * example, id comes from column 3 and projectname from column 22. Values are passed in ordinal
     * order to the entity's twenty-argument constructor.
     */
    @Override
    public SiteSupervisionDetailInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so a NULL becomes a Java null instead of being
        // read as a value.
        SiteSupervisionDetailInfo entity = new SiteSupervisionDetailInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // superviseid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rescueid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rescueno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmtime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourcename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // typename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // place
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dispatchvehicleid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dispatchvehicleplate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dispatchmemberid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dispatchmembername
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // accepttime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // arrivetime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // taskscore
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dispatchmembernames
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // json
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // appraise
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // projectname
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of creating a new one, so
     * the caller keeps the same object; fields are set in ordinal order from offset to offset+19.
     */
    @Override
    public void readEntity(Cursor cursor, SiteSupervisionDetailInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSuperviseid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRescueid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRescueno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlarmtime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourcename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTypename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDispatchvehicleid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDispatchvehicleplate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDispatchmemberid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDispatchmembername(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccepttime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setArrivetime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTaskscore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDispatchmembernames(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setJson(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAppraise(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProjectname(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * Called after an insert with the row id SQLite produced; storing it in the entity makes
     * hasKey true from then on, so later update or delete calls can find the row. The same value
     * is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SiteSupervisionDetailInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted, since the id stays unset
     * until updateKeyAfterInsert runs.
     */
    @Override
    public Long getKey(SiteSupervisionDetailInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so callers must pass a non-null entity.
     */
    @Override    
    public boolean hasKey(SiteSupervisionDetailInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class these entities are mutable, which lets it update and
     * refresh existing objects through the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
