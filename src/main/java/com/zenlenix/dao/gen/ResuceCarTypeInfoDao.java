/*
 * Maps ResuceCarTypeInfo objects to the three-column RESUCE_CAR_INFO table for greenDAO, keyed by
 * a Long id in "_id" and holding two TEXT fields, dictcode and dictname. Writes go through
 * bindValues to fill a statement and then updateKeyAfterInsert with the new row id. Reads go
 * through readKey and readEntity from a cursor offset. Property ordinals, createTable column
 * order, bind indexes and cursor offsets must stay aligned.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.buildwork.ResuceCarTypeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RESUCE_CAR_INFO".
 */
public class ResuceCarTypeInfoDao extends AbstractDao<ResuceCarTypeInfo, Long> {

    /**
     * This name differs from the entity class name. It is the one used in the generated SQL and is
     * repeated literally in createTable and dropTable, so all three places must agree.
     */
    public static final String TABLENAME = "RESUCE_CAR_INFO";

    /**
     * Properties of entity ResuceCarTypeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dictcode = new Property(1, String.class, "dictcode", false, "DICTCODE");
        public final static Property Dictname = new Property(2, String.class, "dictname", false, "DICTNAME");
    }


    public ResuceCarTypeInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ResuceCarTypeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Here "_id" carries no UNIQUE clause, but as an INTEGER PRIMARY KEY it is unique anyway
        // and gets a SQLite-assigned id when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RESUCE_CAR_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DICTCODE\" TEXT," + // 1: dictcode
                "\"DICTNAME\" TEXT);"); // 2: dictname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RESUCE_CAR_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ResuceCarTypeInfo entity) {
        // Clearing first means a null dictcode or dictname is written as NULL rather than keeping
        // the previous entity's value. Each bind index is the ordinal plus one, so dictname
        // (ordinal 2) binds at 3.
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

    /**
     * Must bind the same indexes in the same order as the Database overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ResuceCarTypeInfo entity) {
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
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ResuceCarTypeInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2 in the order id, dictcode,
        // dictname; with offset 0 that is the plain table layout, and each NULL column becomes a
        // null argument.
        ResuceCarTypeInfo entity = new ResuceCarTypeInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dictcode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // dictname
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ResuceCarTypeInfo entity, int offset) {
        // Sets all three fields, including null for NULL columns, so nothing from the entity's
        // earlier state is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDictcode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDictname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ResuceCarTypeInfo entity, long rowId) {
        // Writes the SQLite-assigned row id back onto the entity, so hasKey returns true after an
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ResuceCarTypeInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ResuceCarTypeInfo entity) {
        // Expects a non-null entity, unlike getKey, and is true only once an id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
