/*
 * Persists RoadInfo entities in the ROAD_INFO SQLite table by implementing the per-table hooks of
 * greenDAO's AbstractDao, which performs the actual inserts, updates, queries and deletes. A row
 * is an auto-incremented _id followed by four TEXT columns ROADNO, ROADNAME, DIRECTION1 and
 * DIRECTION2. That column order is shared by the CREATE TABLE text, the Properties ordinals 0 to
 * 4, the bind parameters 1 to 5 and the cursor offsets offset + 0 to offset + 4, so adding or
 * reordering a column means editing all of them together. New entities get their key from SQLite
 * on insert and receive it back through updateKeyAfterInsert.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.buildwork.RoadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROAD_INFO".
*/
public class RoadInfoDao extends AbstractDao<RoadInfo, Long> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "ROAD_INFO";

    /**
     * Properties of entity RoadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, flagged by true and stored as _id; the other four ordinals fix the
         * positions of the text fields.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Roadno = new Property(1, String.class, "roadno", false, "ROADNO");
        public final static Property Roadname = new Property(2, String.class, "roadname", false, "ROADNAME");
        public final static Property Direction1 = new Property(3, String.class, "direction1", false, "DIRECTION1");
        public final static Property Direction2 = new Property(4, String.class, "direction2", false, "DIRECTION2");
    }


    public RoadInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RoadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false creating it twice
        // is an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROADNO\" TEXT," + // 1: roadno
                "\"ROADNAME\" TEXT," + // 2: roadname
                "\"DIRECTION1\" TEXT," + // 3: direction1
                "\"DIRECTION2\" TEXT);"); // 4: direction2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes the drop succeed when the table is missing; without it the statement
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoadInfo entity) {
        // The statement is reused across rows, and nulls below are skipped rather than bound, so
        // clearing stops one row's value from leaking into the next.
        stmt.clearBindings();
 
        // Leaving parameter 1 NULL for an entity without id makes SQLite assign the next
        // AUTOINCREMENT key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(2, roadno);
        }
 
        String roadname = entity.getRoadname();
        if (roadname != null) {
            stmt.bindString(3, roadname);
        }
 
        // Bind index is ordinal + 1: direction1 has ordinal 3 and so goes to parameter 4.
        String direction1 = entity.getDirection1();
        if (direction1 != null) {
            stmt.bindString(4, direction1);
        }
 
        String direction2 = entity.getDirection2();
        if (direction2 != null) {
            stmt.bindString(5, direction2);
        }
    }

    /**
     * Same five indices and null handling as the DatabaseStatement overload; both must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoadInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String roadno = entity.getRoadno();
        if (roadno != null) {
            stmt.bindString(2, roadno);
        }
 
        String roadname = entity.getRoadname();
        if (roadname != null) {
            stmt.bindString(3, roadname);
        }
 
        String direction1 = entity.getDirection1();
        if (direction1 != null) {
            stmt.bindString(4, direction1);
        }
 
        String direction2 = entity.getDirection2();
        if (direction2 != null) {
            stmt.bindString(5, direction2);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checks isNull first because getLong reports NULL as 0, which would pass for a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoadInfo readEntity(Cursor cursor, int offset) {
        // Constructor order is id, roadno, roadname, direction1, direction2; with offset 2 these
        // come from columns 2 to 6 of the row.
        RoadInfo entity = new RoadInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // roadno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roadname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // direction1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // direction2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoadInfo entity, int offset) {
        // Every field is set, so NULL columns clear values the entity already had.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoadno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRoadname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDirection1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDirection2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoadInfo entity, long rowId) {
        // Storing the rowid makes hasKey true, so a later save updates this row instead of
        // inserting a copy.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoadInfo entity) {
        // A null entity gives a null key instead of an exception; an unsaved entity also gives
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(RoadInfo entity) {
        // No null check here, so a null entity throws NullPointerException; any non-null id is
        // treated as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
