/*
 * Stores LinkageInfo objects in a SQLite table holding an autoincrement id and eight text columns,
 * using the greenDAO AbstractDao contract with a Long key. Column positions set in Properties
 * drive all conversions: a field at position p is bound at statement index p+1 and read from
 * cursor column offset+p. An insert with a null id gets its id from SQLite through
 * updateKeyAfterInsert, after which getKey and hasKey report it.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.LinkageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LINKAGE_INFO".
*/
public class LinkageInfoDao extends AbstractDao<LinkageInfo, Long> {

    /**
     * Kept equal to the literal table name used in the SQL below.
     */
    public static final String TABLENAME = "LINKAGE_INFO";

    /**
     * Properties of entity LinkageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to column _id; the rest are plain text fields, and
         * each position must equal its column's place in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Dispatchid = new Property(2, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Item_id = new Property(3, String.class, "item_id", false, "ITEM_ID");
        public final static Property Linkname = new Property(4, String.class, "linkname", false, "LINKNAME");
        public final static Property Complatetime = new Property(5, String.class, "complatetime", false, "COMPLATETIME");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        /**
         * The column IS_UPLOAD comes from the camel-case field name isUpload split at its capital
         * letter. Queries built from this Property use the column name, not the field name.
         */
        public final static Property IsUpload = new Property(8, String.class, "isUpload", false, "IS_UPLOAD");
    }


    /**
     * Both constructors only forward to AbstractDao; the class holds no fields.
     */
    public LinkageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LinkageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table exists; with false,
        // creating an existing table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All columns except _id are nullable TEXT, so the schema enforces no value rules. _id is
        // SQLite's row id and, with AUTOINCREMENT, never reuses an id handed out before.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"DISPATCHID\" TEXT," + // 2: dispatchid
                "\"ITEM_ID\" TEXT," + // 3: item_id
                "\"LINKNAME\" TEXT," + // 4: linkname
                "\"COMPLATETIME\" TEXT," + // 5: complatetime
                "\"ICON\" TEXT," + // 6: icon
                "\"STATUS\" TEXT," + // 7: status
                "\"IS_UPLOAD\" TEXT);"); // 8: isUpload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds DROP TABLE IF EXISTS "LINKAGE_INFO" when ifExists is true, otherwise the plain
        // form, which errors on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into the statement's nine parameters; item_id at position 3 goes to index
     * 4, and isUpload at position 8 goes to index 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkageInfo entity) {
        // Clearing first means each field left unbound below is NULL, not a leftover from the last
        // entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Skipping a null id lets SQLite pick the id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(3, dispatchid);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
 
        String linkname = entity.getLinkname();
        if (linkname != null) {
            stmt.bindString(5, linkname);
        }
 
        String complatetime = entity.getComplatetime();
        if (complatetime != null) {
            stmt.bindString(6, complatetime);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(9, isUpload);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for Android's SQLiteStatement; any change to one
     * must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkageInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(3, dispatchid);
        }
 
        String item_id = entity.getItem_id();
        if (item_id != null) {
            stmt.bindString(4, item_id);
        }
 
        String linkname = entity.getLinkname();
        if (linkname != null) {
            stmt.bindString(5, linkname);
        }
 
        String complatetime = entity.getComplatetime();
        if (complatetime != null) {
            stmt.bindString(6, complatetime);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }
 
        String isUpload = entity.getIsUpload();
        if (isUpload != null) {
            stmt.bindString(9, isUpload);
        }
    }

    /**
     * Reads the _id column at the start of this entity's columns; a NULL gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates an entity from the row in column order, so with offset 0, userid comes from column 1
     * and isUpload from column 8.
     */
    @Override
    public LinkageInfo readEntity(Cursor cursor, int offset) {
        LinkageInfo entity = new LinkageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dispatchid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // item_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // complatetime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // isUpload
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place, overwriting every field, nulls included.
     */
    @Override
    public void readEntity(Cursor cursor, LinkageInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDispatchid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setItem_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComplatetime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsUpload(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * rowId is the _id SQLite gave the new row; storing it in the entity makes getKey return it
     * and hasKey true afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinkageInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one without an id.
     */
    @Override
    public Long getKey(LinkageInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; true once an id has been set by hand or assigned by an insert.
     */
    @Override    
    public boolean hasKey(LinkageInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Entities can be modified in place, which the key write-back and the in-place readEntity
     * above depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
