/*
 * Persists ObtainEvidenceInfo objects in a SQLite table of thirteen text columns with no primary
 * key, so the AbstractDao key type is Void. Mapping works as in a keyed DAO: a field at position p
 * binds to statement index p+1 and reads from cursor column offset+p. Because there is no id
 * column, the first field, berescuedid, sits at position 0 and binds at index 1. Every key hook
 * returns null or false, and updateKeyAfterInsert discards the row id, so inserted entities get no
 * key back and rows can only be told apart by their column values.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.ObtainEvidenceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OBTAIN_EVIDENCE_INFO".
*/
public class ObtainEvidenceInfoDao extends AbstractDao<ObtainEvidenceInfo, Void> {

    /**
     * Same literal as the one used in createTable and dropTable.
     */
    public static final String TABLENAME = "OBTAIN_EVIDENCE_INFO";

    /**
     * Properties of entity ObtainEvidenceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is marked as primary key (every fourth argument is false), which is why the
         * DAO is typed with Void. Positions run from 0 to 12 and must match the column order in
         * createTable.
         */
        public final static Property Berescuedid = new Property(0, String.class, "berescuedid", false, "BERESCUEDID");
        public final static Property Berescuedvehicleplate = new Property(1, String.class, "berescuedvehicleplate", false, "BERESCUEDVEHICLEPLATE");
        public final static Property Berescuedvehowner = new Property(2, String.class, "berescuedvehowner", false, "BERESCUEDVEHOWNER");
        public final static Property Created = new Property(3, String.class, "created", false, "CREATED");
        public final static Property Dispatchmembernames = new Property(4, String.class, "dispatchmembernames", false, "DISPATCHMEMBERNAMES");
        public final static Property Dispatchvehiclename = new Property(5, String.class, "dispatchvehiclename", false, "DISPATCHVEHICLENAME");
        public final static Property Isbulu = new Property(6, String.class, "isbulu", false, "ISBULU");
        public final static Property Ispay = new Property(7, String.class, "ispay", false, "ISPAY");
        public final static Property Paystatusname = new Property(8, String.class, "paystatusname", false, "PAYSTATUSNAME");
        public final static Property Place = new Property(9, String.class, "place", false, "PLACE");
        /**
         * The column name RESCUE_STATUS comes from splitting the camel-case field name at its
         * capital letter; the other fields are all lower case and keep a single-word column name.
         */
        public final static Property RescueStatus = new Property(10, String.class, "rescueStatus", false, "RESCUE_STATUS");
        public final static Property Rescueno = new Property(11, String.class, "rescueno", false, "RESCUENO");
        public final static Property Status = new Property(12, String.class, "status", false, "STATUS");
    }


    /**
     * Forwards to AbstractDao; no state is kept here.
     */
    public ObtainEvidenceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ObtainEvidenceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Produces CREATE TABLE IF NOT EXISTS when asked, so calling this on an existing table
        // does nothing; the plain form fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as a key, so SQLite still gives each row a hidden rowid, but
        // nothing in this class reads it. All thirteen columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"OBTAIN_EVIDENCE_INFO\" (" + //
                "\"BERESCUEDID\" TEXT," + // 0: berescuedid
                "\"BERESCUEDVEHICLEPLATE\" TEXT," + // 1: berescuedvehicleplate
                "\"BERESCUEDVEHOWNER\" TEXT," + // 2: berescuedvehowner
                "\"CREATED\" TEXT," + // 3: created
                "\"DISPATCHMEMBERNAMES\" TEXT," + // 4: dispatchmembernames
                "\"DISPATCHVEHICLENAME\" TEXT," + // 5: dispatchvehiclename
                "\"ISBULU\" TEXT," + // 6: isbulu
                "\"ISPAY\" TEXT," + // 7: ispay
                "\"PAYSTATUSNAME\" TEXT," + // 8: paystatusname
                "\"PLACE\" TEXT," + // 9: place
                "\"RESCUE_STATUS\" TEXT," + // 10: rescueStatus
                "\"RESCUENO\" TEXT," + // 11: rescueno
                "\"STATUS\" TEXT);"); // 12: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises a SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OBTAIN_EVIDENCE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds all thirteen fields, each one index above its property position, from berescuedid at 1
     * through status at 13. There is no key parameter to leave empty on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ObtainEvidenceInfo entity) {
        // Needed because the statement may be reused: any field that is null here must end up NULL
        // rather than keep the previous binding.
        stmt.clearBindings();
 
        // Each field is bound only when non-null; an unbound parameter stays NULL after the clear
        // above.
        String berescuedid = entity.getBerescuedid();
        if (berescuedid != null) {
            stmt.bindString(1, berescuedid);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(2, berescuedvehicleplate);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(3, berescuedvehowner);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(4, created);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(5, dispatchmembernames);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(6, dispatchvehiclename);
        }
 
        String isbulu = entity.getIsbulu();
        if (isbulu != null) {
            stmt.bindString(7, isbulu);
        }
 
        String ispay = entity.getIspay();
        if (ispay != null) {
            stmt.bindString(8, ispay);
        }
 
        String paystatusname = entity.getPaystatusname();
        if (paystatusname != null) {
            stmt.bindString(9, paystatusname);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(10, place);
        }
 
        String rescueStatus = entity.getRescueStatus();
        if (rescueStatus != null) {
            stmt.bindString(11, rescueStatus);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(12, rescueno);
        }
 
        // Index 13 is the last parameter. A fourteenth column would need matching changes in
        // Properties, createTable, both bindValues overloads and both readEntity methods.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
    }

    /**
     * Identical bindings for a plain Android SQLiteStatement; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ObtainEvidenceInfo entity) {
        stmt.clearBindings();
 
        String berescuedid = entity.getBerescuedid();
        if (berescuedid != null) {
            stmt.bindString(1, berescuedid);
        }
 
        String berescuedvehicleplate = entity.getBerescuedvehicleplate();
        if (berescuedvehicleplate != null) {
            stmt.bindString(2, berescuedvehicleplate);
        }
 
        String berescuedvehowner = entity.getBerescuedvehowner();
        if (berescuedvehowner != null) {
            stmt.bindString(3, berescuedvehowner);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(4, created);
        }
 
        String dispatchmembernames = entity.getDispatchmembernames();
        if (dispatchmembernames != null) {
            stmt.bindString(5, dispatchmembernames);
        }
 
        String dispatchvehiclename = entity.getDispatchvehiclename();
        if (dispatchvehiclename != null) {
            stmt.bindString(6, dispatchvehiclename);
        }
 
        String isbulu = entity.getIsbulu();
        if (isbulu != null) {
            stmt.bindString(7, isbulu);
        }
 
        String ispay = entity.getIspay();
        if (ispay != null) {
            stmt.bindString(8, ispay);
        }
 
        String paystatusname = entity.getPaystatusname();
        if (paystatusname != null) {
            stmt.bindString(9, paystatusname);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(10, place);
        }
 
        String rescueStatus = entity.getRescueStatus();
        if (rescueStatus != null) {
            stmt.bindString(11, rescueStatus);
        }
 
        String rescueno = entity.getRescueno();
        if (rescueno != null) {
            stmt.bindString(12, rescueno);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(13, status);
        }
    }

    /**
     * No key column exists, so nothing is read from the cursor and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds an entity from thirteen consecutive cursor columns starting at offset; for example,
     * with offset 2, place (position 9) is read from column 11. NULL columns become null fields.
     */
    @Override
    public ObtainEvidenceInfo readEntity(Cursor cursor, int offset) {
        ObtainEvidenceInfo entity = new ObtainEvidenceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // berescuedid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // berescuedvehicleplate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // berescuedvehowner
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // created
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dispatchmembernames
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dispatchvehiclename
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isbulu
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ispay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // paystatusname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // place
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // rescueStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rescueno
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // status
        );
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity from the row, clearing to null any field whose
     * column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ObtainEvidenceInfo entity, int offset) {
        entity.setBerescuedid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBerescuedvehicleplate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBerescuedvehowner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreated(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDispatchmembernames(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDispatchvehiclename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsbulu(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIspay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPaystatusname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlace(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRescueStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRescueno(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * The inserted row's rowId is ignored, because the entity has no field to receive it, and null
     * is returned as the key.
     */
    @Override
    protected final Void updateKeyAfterInsert(ObtainEvidenceInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null for every entity, including a null one.
     */
    @Override
    public Void getKey(ObtainEvidenceInfo entity) {
        return null;
    }

    /**
     * Always false, so no entity of this type ever reports a key, whether or not it was inserted.
     */
    @Override    
    public boolean hasKey(ObtainEvidenceInfo entity) {
        // ObtainEvidenceInfo has no primary key
        return false;
    }

    /**
     * The base class may write into entities of this type, as the in-place readEntity does, even
     * though no key is ever written back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
