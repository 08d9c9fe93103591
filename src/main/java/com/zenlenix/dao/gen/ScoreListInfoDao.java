/*
 * Maps ScoreListInfo objects to rows of the SCORE_LIST_INFO SQLite table through the hooks
 * greenDAO's AbstractDao calls while inserting, updating and loading entities. Four places follow
 * one fixed column order, id first and then twelve text columns: the static Properties list, the
 * column list in createTable, the bind indexes in both bindValues overloads, and the cursor
 * offsets in readKey and both readEntity overloads. A column change must be made in all four
 * together. The key is a nullable Long, so an entity inserted without one gets its id from SQLite,
 * and updateKeyAfterInsert copies that id back onto the object.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.ScoreListInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCORE_LIST_INFO".
*/
public class ScoreListInfoDao extends AbstractDao<ScoreListInfo, Long> {

    /**
     * The same name is written out again, quoted, inside the createTable and dropTable SQL, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "SCORE_LIST_INFO";

    /**
     * Properties of entity ScoreListInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: it matches the n in readEntity's
         * offset + n and is one less than the field's bind index in bindValues. Id is the only
         * property flagged as primary key, and it maps to the column "_id" rather than to an
         * upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rescueno = new Property(1, String.class, "rescueno", false, "RESCUENO");
        public final static Property Superviseid = new Property(2, String.class, "superviseid", false, "SUPERVISEID");
        public final static Property Statusname = new Property(3, String.class, "statusname", false, "STATUSNAME");
        public final static Property Statuscode = new Property(4, String.class, "statuscode", false, "STATUSCODE");
        public final static Property Typename = new Property(5, String.class, "typename", false, "TYPENAME");
        public final static Property Accepttime = new Property(6, String.class, "accepttime", false, "ACCEPTTIME");
        public final static Property Plate = new Property(7, String.class, "plate", false, "PLATE");
        public final static Property Dispatchmembernames = new Property(8, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Place = new Property(9, String.class, "place", false, "PLACE");
        public final static Property Carownphone = new Property(10, String.class, "carownphone", false, "CAROWNPHONE");
        public final static Property Berescuedvehowner = new Property(11, String.class, "berescuedvehowner", false, "BERESCUEDVEHOWNER");
        public final static Property Berescuedvehicleplate = new Property(12, String.class, "berescuedvehicleplate", false, "BERESCUEDVEHICLEPLATE");
    }


    /**
     * Builds the DAO from a config holding the table's metadata; no session is attached in this
     * form.
     */
    public ScoreListInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the plain constructor, but also passes the owning session to the base class.
     */
    public ScoreListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this against a database that already has the table
        // does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every data column is plain TEXT with no NOT NULL, so any of them may hold NULL. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns increasing ids and does not hand
        // out ids of deleted rows again.
        db.execSQL("CREATE TABLE " + constraint + "\"SCORE_LIST_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RESCUENO\" TEXT," + // 1: rescueno
                "\"SUPERVISEID\" TEXT," + // 2: superviseid
                "\"STATUSNAME\" TEXT," + // 3: statusname
                "\"STATUSCODE\" TEXT," + // 4: statuscode
                "\"TYPENAME\" TEXT," + // 5: typename
                "\"ACCEPTTIME\" TEXT," + // 6: accepttime
                "\"PLATE\" TEXT," + // 7: plate
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 8: dispatchmembernames
                "\"PLACE\" TEXT," + // 9: place
                "\"CAROWNPHONE\" TEXT," + // 10: carownphone
                "\"BERESCUEDVEHOWNER\" TEXT," + // 11: berescuedvehowner
                "\"BERESCUEDVEHICLEPLATE\" TEXT);"); // 12: berescuedvehicleplate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCORE_LIST_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScoreListInfo entity) {
        // The statement is reused across entities, so values from the previous entity are cleared
        // first. A field that is null now is then left unbound, and SQLite stores NULL for it
        // instead of the old value.
        stmt.clearBindings();
 
        // Bind parameters are 1-based, so each field goes to its Property position plus one: id
        // goes to 1, rescueno to 2, and so on up to berescuedvehicleplate at 13.
        Long id = entity.getId();
        // A null id stays unbound, which lets SQLite pick the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(2, rescueno);
        }
 
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(3, superviseid);
        }
 
        String statusname = entity.getStatusname();
        if (statusname != null) {
            stmt.bindString(4, statusname);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(5, statuscode);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(6, typename);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(7, accepttime);
        }
 
        String plate = entity.getPlate();
        if (plate != null) {
            stmt.bindString(8, plate);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(9, dispatchmembernames);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(10, place);
        }
 
        String carownphone = entity.getCarownphone();
        if (carownphone != null) {
            stmt.bindString(11, carownphone);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(12, berescuedvehowner);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(13, berescuedvehicleplate);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on the platform's
     * SQLiteStatement; the indexes in the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScoreListInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(2, rescueno);
        }
 
        String superviseid = entity.getSuperviseid();
        if (superviseid != null) {
            stmt.bindString(3, superviseid);
        }
 
        String statusname = entity.getStatusname();
        if (statusname != null) {
            stmt.bindString(4, statusname);
        }
 
        String statuscode = entity.getStatuscode();
        if (statuscode != null) {
            stmt.bindString(5, statuscode);
        }
 
        String typename = entity.getTypename();
        if (typename != null) {
            stmt.bindString(6, typename);
        }
 
        String accepttime = entity.getAccepttime();
        if (accepttime != null) {
            stmt.bindString(7, accepttime);
        }
 
        String plate = entity.getPlate();
        if (plate != null) {
            stmt.bindString(8, plate);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(9, dispatchmembernames);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(10, place);
        }
 
        String carownphone = entity.getCarownphone();
        if (carownphone != null) {
            stmt.bindString(11, carownphone);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(12, berescuedvehowner);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(13, berescuedvehicleplate);
        }
    }

    /**
     * Reads only the key column at offset + 0. SQL NULL is returned as null, because getLong alone
     * would give 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new entity from the cursor's current row. The offset is where this table's columns
     * start, so with offset 0 plate comes from column 7, and with offset 3 it would come from
     * column 10.
     */
    @Override
    public ScoreListInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull so that SQL NULL turns into a Java null. The
        // constructor's argument order must match the Properties order.
        ScoreListInfo entity = new ScoreListInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rescueno
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // superviseid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // statusname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // statuscode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // typename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // accepttime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // plate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dispatchmembernames
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // place
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // carownphone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // berescuedvehowner
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // berescuedvehicleplate
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, id included, from the row at offset, instead
     * of allocating a new entity.
     */
    @Override
    public void readEntity(Cursor cursor, ScoreListInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRescueno(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSuperviseid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatusname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatuscode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTypename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAccepttime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDispatchmembernames(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlace(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCarownphone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBerescuedvehowner(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBerescuedvehicleplate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * After an insert, stores the rowid SQLite reports into the entity and returns it as the key.
     * Later updates and deletes of the same object then address that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(ScoreListInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key instead of an exception, and so does an entity whose id was
     * never set or assigned.
     */
    @Override
    public Long getKey(ScoreListInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is present, whether the caller set it or updateKeyAfterInsert did. Unlike
     * getKey, this dereferences the entity directly.
     */
    @Override    
    public boolean hasKey(ScoreListInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Reports entities of this type as changeable in place, which the setter-based readEntity
     * overload and updateKeyAfterInsert depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
