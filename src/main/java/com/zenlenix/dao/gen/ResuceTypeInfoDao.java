/*
 * Stores ResuceTypeInfo entities in the RESUCE_TYPE_INFO SQLite table by supplying the
 * table-specific callbacks that greenDAO's AbstractDao invokes from its generic persistence
 * methods. Each row holds an auto-incremented _id plus DICTCODE and DICTNAME text, in the same
 * order used by createTable, the Properties ordinals, the bind indices (ordinal + 1) and the
 * cursor offsets (offset + ordinal). Writing goes entity to statement through bindValues, reading
 * goes cursor to entity through readEntity, and a newly inserted entity receives its generated key
 * through updateKeyAfterInsert.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.buildwork.ResuceTypeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESUCE_TYPE_INFO".
*/
public class ResuceTypeInfoDao extends AbstractDao<ResuceTypeInfo, Long> {

    /**
     * Kept equal to the table name quoted in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "RESUCE_TYPE_INFO";

    /**
     * Properties of entity ResuceTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and, plus one, the bind index of the key; it is
         * flagged as primary key by the true argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dictcode = new Property(1, String.class, "dictcode", false, "DICTCODE");
        public final static Property Dictname = new Property(2, String.class, "dictname", false, "DICTNAME");
    }


    public ResuceTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ResuceTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS makes repeated schema creation harmless; without it a second call
        // fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RESUCE_TYPE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DICTCODE\" TEXT," + // 1: dictcode
                "\"DICTNAME\" TEXT);"); // 2: dictname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run when the table was never created; without it that case is an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESUCE_TYPE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResuceTypeInfo entity) {
        // Clearing is required because skipped null fields are not rebound; a leftover binding
        // from the last row would otherwise be written.
        stmt.clearBindings();
 
        // Parameter 1 stays NULL for a new entity, letting SQLite choose the AUTOINCREMENT rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dictcode = entity.getDictcode();
        if (dictcode != null) {
            stmt.bindString(2, dictcode);
        }
 
        String dictname = entity.getDictname();
        if (dictname != null) {
            stmt.bindString(3, dictname);
        }
    }

    /**
     * Must keep the exact parameter numbering of the DatabaseStatement version; the two are
     * separate code paths for the same row layout.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResuceTypeInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dictcode = entity.getDictcode();
        if (dictcode != null) {
            stmt.bindString(2, dictcode);
        }
 
        String dictname = entity.getDictname();
        if (dictname != null) {
            stmt.bindString(3, dictname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null, not 0, for a NULL key, since getLong alone reports NULL as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ResuceTypeInfo readEntity(Cursor cursor, int offset) {
        // Column position is offset plus ordinal, e.g. with offset 0 dictname comes from column 2;
        // the constructor takes id, dictcode, dictname in that order.
        ResuceTypeInfo entity = new ResuceTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dictcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // dictname
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ResuceTypeInfo entity, int offset) {
        // Every setter is called, so a NULL column replaces whatever value the instance already
        // held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDictcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDictname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ResuceTypeInfo entity, long rowId) {
        // Writing the generated rowid into the entity is what lets later update and delete calls
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ResuceTypeInfo entity) {
        // Returns null for a null entity, and also for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(ResuceTypeInfo entity) {
        // Unlike getKey this dereferences without a check, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
