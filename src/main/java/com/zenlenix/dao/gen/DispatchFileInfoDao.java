/*
 * Maps DispatchFileInfo objects to rows of a SQLite table with an autoincrement id and eleven text
 * columns, as a greenDAO AbstractDao keyed by Long. The column order set in Properties and
 * createTable drives every other method. bindValues writes a field at position p to statement
 * index p+1, and both readEntity methods read it from cursor column offset+p. On insert, a null id
 * lets SQLite choose the row id, which updateKeyAfterInsert copies back into the entity; getKey
 * and hasKey then expose that id to the base class.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.DispatchFileInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DISPATCH_FILE_INFO".
*/
public class DispatchFileInfoDao extends AbstractDao<DispatchFileInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "DISPATCH_FILE_INFO";

    /**
     * Properties of entity DispatchFileInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the field's position, Java type, field name, whether it is the
         * primary key and the column name. The position must equal the column's place in
         * createTable, because bind indexes (position+1) and cursor offsets (offset+position) are
         * derived from it. Only Id is the key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Dispatchid = new Property(1, String.class, "dispatchid", false, "DISPATCHID");
        public final static Property Filetype = new Property(2, String.class, "filetype", false, "FILETYPE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Fileurl = new Property(5, String.class, "fileurl", false, "FILEURL");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property Operatid = new Property(7, String.class, "operatid", false, "OPERATID");
        public final static Property Operatname = new Property(8, String.class, "operatname", false, "OPERATNAME");
        public final static Property Uploadtime = new Property(9, String.class, "uploadtime", false, "UPLOADTIME");
        public final static Property Isupload = new Property(10, String.class, "isupload", false, "ISUPLOAD");
        /**
         * Last column, at position 11; a column added after it would need position 12, bind index
         * 13 and cursor offset+12 in every method below.
         */
        public final static Property Isfile_upload = new Property(11, String.class, "isfile_upload", false, "ISFILE_UPLOAD");
    }


    /**
     * Passes the config to AbstractDao unchanged; this class keeps no fields of its own.
     */
    public DispatchFileInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, but also hands the session to AbstractDao.
     */
    public DispatchFileInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL valid: with true it reads CREATE TABLE IF
        // NOT EXISTS "DISPATCH_FILE_INFO" (, and with false CREATE TABLE "DISPATCH_FILE_INFO" (,
        // which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is nullable TEXT, so null fields round-trip as SQL NULL. _id as
        // INTEGER PRIMARY KEY is the SQLite row id itself, and AUTOINCREMENT keeps ids from being
        // reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DISPATCH_FILE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISPATCHID\" TEXT," + // 1: dispatchid
                "\"FILETYPE\" TEXT," + // 2: filetype
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"FILEURL\" TEXT," + // 5: fileurl
                "\"FILE_PATH\" TEXT," + // 6: filePath
                "\"OPERATID\" TEXT," + // 7: operatid
                "\"OPERATNAME\" TEXT," + // 8: operatname
                "\"UPLOADTIME\" TEXT," + // 9: uploadtime
                "\"ISUPLOAD\" TEXT," + // 10: isupload
                "\"ISFILE_UPLOAD\" TEXT);"); // 11: isfile_upload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPATCH_FILE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * It must stay in step with the SQLiteStatement overload below, which binds the same fields to
     * the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DispatchFileInfo entity) {
        // Statements are reused between entities and SQLite keeps bindings until cleared, so
        // without this a null field would take the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the next row id on
        // insert; a non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            // Parameters are 1-based, so property position 1 binds at index 2; the same shift of
            // one holds for every field below.
            stmt.bindString(2, dispatchid);
        }
 
        String filetype = entity.getFiletype();
        if (filetype != null) {
            stmt.bindString(3, filetype);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String fileurl = entity.getFileurl();
        if (fileurl != null) {
            stmt.bindString(6, fileurl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
 
        String operatid = entity.getOperatid();
        if (operatid != null) {
            stmt.bindString(8, operatid);
        }
 
        String operatname = entity.getOperatname();
        if (operatname != null) {
            stmt.bindString(9, operatname);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(10, uploadtime);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(11, isupload);
        }
 
        String isfile_upload = entity.getIsfile_upload();
        if (isfile_upload != null) {
            stmt.bindString(12, isfile_upload);
        }
    }

    /**
     * Same bindings as the overload above, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DispatchFileInfo entity) {
        // Cleared for the same reason as in the overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String dispatchid = entity.getDispatchid();
        if (dispatchid != null) {
            stmt.bindString(2, dispatchid);
        }
 
        String filetype = entity.getFiletype();
        if (filetype != null) {
            stmt.bindString(3, filetype);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String fileurl = entity.getFileurl();
        if (fileurl != null) {
            stmt.bindString(6, fileurl);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
 
        String operatid = entity.getOperatid();
        if (operatid != null) {
            stmt.bindString(8, operatid);
        }
 
        String operatname = entity.getOperatname();
        if (operatname != null) {
            stmt.bindString(9, operatname);
        }
 
        String uploadtime = entity.getUploadtime();
        if (uploadtime != null) {
            stmt.bindString(10, uploadtime);
        }
 
        String isupload = entity.getIsupload();
        if (isupload != null) {
            stmt.bindString(11, isupload);
        }
 
        String isfile_upload = entity.getIsfile_upload();
        if (isfile_upload != null) {
            stmt.bindString(12, isfile_upload);
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns start in the cursor row, 0
     * when the row holds only this table. A NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one row through the all-fields constructor, so the argument order
     * must match both that constructor and the column positions. For example, with offset 3, title
     * is read from cursor column 6; each NULL column becomes a null field.
     */
    @Override
    public DispatchFileInfo readEntity(Cursor cursor, int offset) {
        DispatchFileInfo entity = new DispatchFileInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dispatchid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // filetype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileurl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // operatid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operatname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uploadtime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isupload
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // isfile_upload
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, setting to null those whose
     * columns are NULL, so no earlier value survives the refresh.
     */
    @Override
    public void readEntity(Cursor cursor, DispatchFileInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDispatchid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFiletype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFileurl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperatid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOperatname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUploadtime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsupload(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsfile_upload(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * Called after an insert with the row id SQLite produced; because _id is INTEGER PRIMARY KEY,
     * that row id is the id itself. For example, inserting with a null id where the largest id
     * ever used was 41 yields 42, which is written into the entity and returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(DispatchFileInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity, or one not yet inserted, gives a null key.
     */
    @Override
    public Long getKey(DispatchFileInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so the entity must not be null; true means it
     * already has an id.
     */
    @Override    
    public boolean hasKey(DispatchFileInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class it may change existing entities of this type, which
     * updateKeyAfterInsert and the in-place readEntity both do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
