/*
 * Persists SamePointCarInfo entities in the SAME_POINT_CAR_INFO SQLite table through the per-table
 * hooks of greenDAO's AbstractDao, which owns the generic insert, update, query and delete logic.
 * A row is an auto-incremented _id plus CARTYPE, VEHICLEID, VEHICLEPLATE and CARSUBTYPE as TEXT.
 * The CREATE TABLE text, Properties ordinals 0 to 4, bind parameters 1 to 5 and cursor offsets
 * offset + 0 to offset + 4 all use this order, so a column change has to be made in every one of
 * them. SQLite assigns the key for an entity inserted without one, and updateKeyAfterInsert stores
 * it back on the entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.buildwork.SamePointCarInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAME_POINT_CAR_INFO".
*/
public class SamePointCarInfoDao extends AbstractDao<SamePointCarInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SAME_POINT_CAR_INFO";

    /**
     * Properties of entity SamePointCarInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks ordinal 0 as primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cartype = new Property(1, String.class, "cartype", false, "CARTYPE");
        /**
         * VEHICLEID is TEXT and separate from the numeric _id key, so lookups by it are string
         * comparisons, not key loads.
         */
        public final static Property Vehicleid = new Property(2, String.class, "vehicleid", false, "VEHICLEID");
        public final static Property Vehicleplate = new Property(3, String.class, "vehicleplate", false, "VEHICLEPLATE");
        public final static Property Carsubtype = new Property(4, String.class, "carsubtype", false, "CARSUBTYPE");
    }


    public SamePointCarInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SamePointCarInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeat creation into a no-op; without it creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAME_POINT_CAR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CARTYPE\" TEXT," + // 1: cartype
                "\"VEHICLEID\" TEXT," + // 2: vehicleid
                "\"VEHICLEPLATE\" TEXT," + // 3: vehicleplate
                "\"CARSUBTYPE\" TEXT);"); // 4: carsubtype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAME_POINT_CAR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SamePointCarInfo entity) {
        // Nulls below are skipped rather than bound, so clearing is what prevents a reused
        // statement from writing the previous row's values.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL makes SQLite pick the next AUTOINCREMENT key for a new entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cartype = entity.getCartype();
        if (cartype != null) {
            stmt.bindString(2, cartype);
        }
 
        String vehicleid = entity.getVehicleid();
        if (vehicleid != null) {
            stmt.bindString(3, vehicleid);
        }
 
        String vehicleplate = entity.getVehicleplate();
        if (vehicleplate != null) {
            stmt.bindString(4, vehicleplate);
        }
 
        // carsubtype has ordinal 4 and therefore binds to parameter 5.
        String carsubtype = entity.getCarsubtype();
        if (carsubtype != null) {
            stmt.bindString(5, carsubtype);
        }
    }

    /**
     * Same indices and null skipping as the DatabaseStatement overload; a change to one must be
     * copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SamePointCarInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cartype = entity.getCartype();
        if (cartype != null) {
            stmt.bindString(2, cartype);
        }
 
        String vehicleid = entity.getVehicleid();
        if (vehicleid != null) {
            stmt.bindString(3, vehicleid);
        }
 
        String vehicleplate = entity.getVehicleplate();
        if (vehicleplate != null) {
            stmt.bindString(4, vehicleplate);
        }
 
        String carsubtype = entity.getCarsubtype();
        if (carsubtype != null) {
            stmt.bindString(5, carsubtype);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Testing isNull first keeps a NULL key as null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SamePointCarInfo readEntity(Cursor cursor, int offset) {
        // Constructor takes id, cartype, vehicleid, vehicleplate, carsubtype in column order; with
        // offset 1 these are columns 1 to 5.
        SamePointCarInfo entity = new SamePointCarInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cartype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vehicleid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vehicleplate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // carsubtype
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SamePointCarInfo entity, int offset) {
        // All five setters run, so NULL columns overwrite values the instance already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartype(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVehicleid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVehicleplate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCarsubtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SamePointCarInfo entity, long rowId) {
        // Setting the generated rowid lets later update, delete and save calls address this row by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SamePointCarInfo entity) {
        // A null entity yields null rather than throwing; an entity not yet inserted also yields
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(SamePointCarInfo entity) {
        // No null check, so a null entity throws NullPointerException; a non-null id is taken as a
        // key even if no row has it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
