/*
 * Stores PriceInfo objects in a two-column SQLite table, an autoincrement id and one text column
 * holding a JSON string, through greenDAO's AbstractDao with a Long key. The JSON is bound and
 * read back verbatim; nothing here parses or checks it. Inserting with a null id lets SQLite
 * assign the id, which updateKeyAfterInsert writes into the entity.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.PriceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRICE_INFO".
*/
public class PriceInfoDao extends AbstractDao<PriceInfo, Long> {

    public static final String TABLENAME = "PRICE_INFO";

    /**
     * Properties of entity PriceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id at position 0 maps to _id, and priceJson at position 1 maps to PRICE_JSON; their bind
         * indexes are one higher, 1 and 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PriceJson = new Property(1, String.class, "priceJson", false, "PRICE_JSON");
    }


    public PriceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PriceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRICE_JSON has no length or format rule, so any string is accepted, including one that
        // is not valid JSON.
        db.execSQL("CREATE TABLE " + constraint + "\"PRICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRICE_JSON\" TEXT);"); // 1: priceJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PriceInfo entity) {
        // Clearing drops the previous entity's bindings on the reused statement, so a null id or a
        // null priceJson is sent as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound when null so that an insert gets a fresh id from SQLite.
            stmt.bindLong(1, id);
        }
 
        String priceJson = entity.getPriceJson();
        if (priceJson != null) {
            stmt.bindString(2, priceJson);
        }
    }

    /**
     * Same bindings for an Android SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PriceInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String priceJson = entity.getPriceJson();
        if (priceJson != null) {
            stmt.bindString(2, priceJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Turns a row into a new entity: column offset gives the id and offset+1 the JSON, with each
     * NULL becoming null.
     */
    @Override
    public PriceInfo readEntity(Cursor cursor, int offset) {
        PriceInfo entity = new PriceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // priceJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PriceInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPriceJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * Writes the new row's id back into the entity; for example, rowId 3 makes getKey return 3 and
     * hasKey return true.
     */
    @Override
    protected final Long updateKeyAfterInsert(PriceInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PriceInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity, unlike getKey.
     */
    @Override    
    public boolean hasKey(PriceInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
