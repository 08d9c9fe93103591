/*
 * Maps UserInfo objects to the USER_INFO SQLite table for greenDAO's AbstractDao, which drives the
 * statement binding, cursor reading and key handling defined here. Writes go through bindValues,
 * where each non-null field fills its numbered parameter. Reads go through readKey and the two
 * readEntity overloads, which take the columns back by position from a cursor offset. The order
 * id, token, userid and the sixteen further text columns is shared by Properties, createTable,
 * both binders and both readers, so one column added or moved means editing all of them.
 * Elsewhere, the API client's request interceptor loads the first row through this DAO and sends
 * its token column as a request header.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The table name is repeated as a quoted literal in the createTable and dropTable SQL, so the
     * three must be kept equal.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property positions run from 0 to 18. Each position equals the cursor offset n used in
         * readEntity and is one below the bind index, so Token at 1 is bound at 2 and Type at 18
         * is bound at 19. Only Id is the primary key, stored under the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Token is the field the network layer reads to fill the "token" request header; a NULL
         * here means requests go out without that header.
         */
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Position = new Property(4, String.class, "position", false, "POSITION");
        public final static Property Statusname = new Property(5, String.class, "statusname", false, "STATUSNAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Teamid = new Property(7, String.class, "teamid", false, "TEAMID");
        public final static Property Pointid = new Property(8, String.class, "pointid", false, "POINTID");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Teamname = new Property(10, String.class, "teamname", false, "TEAMNAME");
        public final static Property Pointname = new Property(11, String.class, "pointname", false, "POINTNAME");
        public final static Property Candispatch = new Property(12, String.class, "candispatch", false, "CANDISPATCH");
        public final static Property Canpickorder = new Property(13, String.class, "canpickorder", false, "CANPICKORDER");
        /**
         * Property field names such as Is_power keep the entity's underscore spelling, and the
         * column name is the same text in upper case.
         */
        public final static Property Is_power = new Property(14, String.class, "is_power", false, "IS_POWER");
        public final static Property Position_code = new Property(15, String.class, "position_code", false, "POSITION_CODE");
        public final static Property Position_str = new Property(16, String.class, "position_str", false, "POSITION_STR");
        public final static Property Is_xn = new Property(17, String.class, "is_xn", false, "IS_XN");
        public final static Property Type = new Property(18, String.class, "type", false, "TYPE");
    }


    /**
     * Creates the DAO from its config alone, with no session attached to the base class.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also gives the base class the owning session; the network interceptor reaches this DAO
     * through App.mDaoSession.getUserInfoDao().
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement tolerates an existing table instead of raising
        // an SQL error, so it can be run on every start-up.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All eighteen data columns are TEXT and nullable, and none is unique, so the table can
        // hold several users. The _id column uses AUTOINCREMENT, so ids keep rising and are not
        // reused after deletions.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"USERID\" TEXT," + // 2: userid
                "\"USERNAME\" TEXT," + // 3: username
                "\"POSITION\" TEXT," + // 4: position
                "\"STATUSNAME\" TEXT," + // 5: statusname
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"TEAMID\" TEXT," + // 7: teamid
                "\"POINTID\" TEXT," + // 8: pointid
                "\"STATUS\" TEXT," + // 9: status
                "\"TEAMNAME\" TEXT," + // 10: teamname
                "\"POINTNAME\" TEXT," + // 11: pointname
                "\"CANDISPATCH\" TEXT," + // 12: candispatch
                "\"CANPICKORDER\" TEXT," + // 13: canpickorder
                "\"IS_POWER\" TEXT," + // 14: is_power
                "\"POSITION_CODE\" TEXT," + // 15: position_code
                "\"POSITION_STR\" TEXT," + // 16: position_str
                "\"IS_XN\" TEXT," + // 17: is_xn
                "\"TYPE\" TEXT);"); // 18: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, a missing table makes execSQL throw, so callers that cannot be
        // sure the table exists pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Removes values bound for the previous entity on this reused statement. Any field skipped
        // below because it is null is then stored as NULL rather than as the earlier entity's
        // value.
        stmt.clearBindings();
 
        // The id is bound only when present. An insert with no id leaves parameter 1 empty, and
        // SQLite then assigns the next key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string is bound at its Property position plus one: token goes to 2, userid to 3,
        // and the last field, type, to 19.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(5, position);
        }
 
        String statusname = entity.getStatusname();
        if (statusname != null) {
            stmt.bindString(6, statusname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(8, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(9, pointid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String teamname = entity.getTeamname();
        if (teamname != null) {
            stmt.bindString(11, teamname);
        }
 
        String pointname = entity.getPointname();
        if (pointname != null) {
            stmt.bindString(12, pointname);
        }
 
        String candispatch = entity.getCandispatch();
        if (candispatch != null) {
            stmt.bindString(13, candispatch);
        }
 
        String canpickorder = entity.getCanpickorder();
        if (canpickorder != null) {
            stmt.bindString(14, canpickorder);
        }
 
        // The getter and setter names for underscore fields keep the underscore, as in
        // getIs_power, so renaming the entity field also renames these calls.
        String is_power = entity.getIs_power();
        if (is_power != null) {
            stmt.bindString(15, is_power);
        }
 
        String position_code = entity.getPosition_code();
        if (position_code != null) {
            stmt.bindString(16, position_code);
        }
 
        String position_str = entity.getPosition_str();
        if (position_str != null) {
            stmt.bindString(17, position_str);
        }
 
        String is_xn = entity.getIs_xn();
        if (is_xn != null) {
            stmt.bindString(18, is_xn);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }
    }

    /**
     * Repeats the DatabaseStatement binding for a raw SQLiteStatement; both overloads must use the
     * same nineteen indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(5, position);
        }
 
        String statusname = entity.getStatusname();
        if (statusname != null) {
            stmt.bindString(6, statusname);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
 
        String teamid = entity.getTeamid();
        if (teamid != null) {
            stmt.bindString(8, teamid);
        }
 
        String pointid = entity.getPointid();
        if (pointid != null) {
            stmt.bindString(9, pointid);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String teamname = entity.getTeamname();
        if (teamname != null) {
            stmt.bindString(11, teamname);
        }
 
        String pointname = entity.getPointname();
        if (pointname != null) {
            stmt.bindString(12, pointname);
        }
 
        String candispatch = entity.getCandispatch();
        if (candispatch != null) {
            stmt.bindString(13, candispatch);
        }
 
        String canpickorder = entity.getCanpickorder();
        if (canpickorder != null) {
            stmt.bindString(14, canpickorder);
        }
 
        String is_power = entity.getIs_power();
        if (is_power != null) {
            stmt.bindString(15, is_power);
        }
 
        String position_code = entity.getPosition_code();
        if (position_code != null) {
            stmt.bindString(16, position_code);
        }
 
        String position_str = entity.getPosition_str();
        if (position_str != null) {
            stmt.bindString(17, position_str);
        }
 
        String is_xn = entity.getIs_xn();
        if (is_xn != null) {
            stmt.bindString(18, is_xn);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }
    }

    /**
     * Extracts only the primary key from the column at offset. SQL NULL comes back as null because
     * getLong would return 0 instead.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Allocates a new entity from the current cursor row, reading nineteen columns starting at
     * offset. With offset 2, token would come from column 3 and type from column 20.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the same order as Properties; isNull guards every
        // column so that SQL NULL becomes a Java null.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // position
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // statusname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // teamid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pointid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // teamname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pointname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // candispatch
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // canpickorder
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // is_power
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // position_code
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // position_str
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // is_xn
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // type
        );
        return entity;
    }
     
    /**
     * Fills an already existing object from the row at offset through its setters, replacing every
     * field including id, so holders of that object see the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPosition(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatusname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTeamid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPointid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTeamname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPointname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCandispatch(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCanpickorder(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_power(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPosition_code(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPosition_str(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIs_xn(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * Copies the rowid produced by the insert into the entity and returns it as the key. Without
     * this step the object would still have a null id after saving.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity by returning a null key, and returns null as well for a user not yet
     * inserted.
     */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Checks only whether an id is set. The entity must be non-null here, since it is dereferenced
     * without a check.
     */
    @Override    
    public boolean hasKey(UserInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Declares UserInfo objects changeable in place, which the setter-based readEntity overload
     * and updateKeyAfterInsert require.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
