/*
 * Maps RescueConfigureInfo objects to rows of the RESCUE_CONFIGURE_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by a Long id. The Properties ordinals fix one column order (0 to
 * 18) that four places share: the CREATE TABLE column list, the bind slots in both bindValues
 * methods (ordinal plus one), and the cursor offsets in readKey and both readEntity methods
 * (offset plus ordinal). The id is the second column, not the first, so every key access uses
 * position 1 or slot 2. On insert a null id is left unbound, SQLite assigns the row id, and
 * updateKeyAfterInsert writes it back into the entity. Adding, removing or reordering a column
 * means changing all of these places together.
 */
package com.zenlenix.dao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenlenix.dao.RescueConfigureInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 *	模式配置表
 */
public class RescueConfigureInfoDao extends AbstractDao<RescueConfigureInfo, Long> {

	/**
	 * Quoted in both the CREATE and DROP statements, so the exact upper-case name is what SQLite
	 * stores.
	 */
	public static final String TABLENAME = "RESCUE_CONFIGURE_INFO";
	
	/**
	 * Each ordinal must equal the column's position in createTable, its bind slot minus one, and
	 * its cursor offset relative to the row start.
	 */
	public static class Properties {
		/**
		 * Created sits at ordinal 0, ahead of the key, so the key is column 1 and bind slot 2
		 * throughout.
		 */
		public final static Property Created = new Property(0, String.class, "created", false, "CREATED");
		/**
		 * The only property flagged as primary key, stored in the "_id" column, and the only one
		 * typed Long; all others are String.
		 */
		public final static Property Id = new Property(1, Long.class, "id", true, "_id");
		public final static Property Isglobal = new Property(2, String.class, "isglobal", false, "ISGLOBAL");
		public final static Property Modifyed = new Property(3, String.class, "modifyed", false, "MODIFYED");
		public final static Property Needcongestion = new Property(4, String.class, "needcongestion", false, "NEEDCONGESTION");
		public final static Property Needempty = new Property(5, String.class, "needempty", false, "NEEDEMPTY");
		public final static Property Needestimatetime = new Property(6, String.class, "needestimatetime", false, "NEEDESTIMATETIME");
		public final static Property Needphoto = new Property(7, String.class, "needphoto", false, "NEEDPHOTO");
		public final static Property Needstartmiles = new Property(8, String.class, "needstartmiles", false, "NEEDSTARTMILES");
		public final static Property Needtext = new Property(9, String.class, "needtext", false, "NEEDTEXT");
		public final static Property Noderemark = new Property(10, String.class, "noderemark", false, "NODEREMARK");
		public final static Property Photocount = new Property(11, String.class, "photocount", false, "PHOTOCOUNT");
		public final static Property Platformid = new Property(12, String.class, "platformid", false, "PLATFORMID");
		public final static Property Sort = new Property(13, String.class, "sort", false, "SORT");
		public final static Property Timenode = new Property(14, String.class, "timenode", false, "TIMENODE");
		public final static Property Timeout = new Property(15, String.class, "timeout", false, "TIMEOUT");
		public final static Property Timeoutnode = new Property(16, String.class, "timeoutnode", false, "TIMEOUTNODE");
		public final static Property Trackcode = new Property(17, String.class, "trackcode", false, "TRACKCODE");
		public final static Property Trackname = new Property(18, String.class, "trackname", false, "TRACKNAME");
	};

	/**
	 * Builds the DAO from table metadata alone, with no session passed to the base class.
	 */
	public RescueConfigureInfoDao(DaoConfig config) {
		super(config);
	}

	/**
	 * Same as the other constructor, but also hands the session to AbstractDao.
	 */
	public RescueConfigureInfoDao(DaoConfig config, DaoSession daoSession) {
		super(config, daoSession);
	}

	/** 创建数据库表*/
	public static void createTable(Database db, boolean ifNotExists) {
		// With ifNotExists true the text starts CREATE TABLE IF NOT EXISTS "RESCUE_CONFIGURE_INFO"
		// (, so repeating the call on an existing table does not fail.
		String sql = "CREATE TABLE " + (ifNotExists?"IF NOT EXISTS ":"") + "\"" + TABLENAME + "\" (";
		sql = sql + "\"CREATED\" TEXT,";
		// AUTOINCREMENT makes SQLite assign an id larger than any used before whenever the id is
		// NULL on insert, so ids of deleted rows are not reused.
		sql = sql + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ,";
		sql = sql + "\"ISGLOBAL\" TEXT,";
		sql = sql + "\"MODIFYED\" TEXT,";
		sql = sql + "\"NEEDCONGESTION\" TEXT,";
		sql = sql + "\"NEEDEMPTY\" TEXT,";
		sql = sql + "\"NEEDESTIMATETIME\" TEXT,";
		sql = sql + "\"NEEDPHOTO\" TEXT,";
		sql = sql + "\"NEEDSTARTMILES\" TEXT,";
		sql = sql + "\"NEEDTEXT\" TEXT,";
		sql = sql + "\"NODEREMARK\" TEXT,";
		sql = sql + "\"PHOTOCOUNT\" TEXT,";
		sql = sql + "\"PLATFORMID\" TEXT,";
		// SORT has TEXT affinity, so ordering by it is lexical: "10" sorts before "9".
		sql = sql + "\"SORT\" TEXT,";
		sql = sql + "\"TIMENODE\" TEXT,";
		sql = sql + "\"TIMEOUT\" TEXT,";
		sql = sql + "\"TIMEOUTNODE\" TEXT,";
		sql = sql + "\"TRACKCODE\" TEXT,";
		// The last column ends the list and closes the parenthesis; a new column added after it
		// must move the closing text.
		sql = sql + "\"TRACKNAME\" TEXT);";
		db.execSQL(sql);
	}

	/** 删除数据库表*/
	public static void dropTable(Database db, boolean ifExists) {
		// Without IF EXISTS, dropping a table that is not there makes execSQL fail.
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, RescueConfigureInfo entity) {
		// Clearing first matters because the statement may be reused: a null field skips its bind,
		// so without this it would keep the previous entity's value instead of becoming NULL.
		stmt.clearBindings();
 
		String created = entity.getCreated();
		if (created != null) {
			stmt.bindString(1, created);
		}
 
		Long _id = entity.getId();
		if (_id != null) {
			// A null id leaves slot 2 unbound, so the row gets NULL there and SQLite generates the
			// key.
			stmt.bindLong(2, _id);
		}
 
		String isglobal = entity.getIsglobal();
		if (isglobal != null) {
			stmt.bindString(3, isglobal);
		}
 
		String modifyed = entity.getModifyed();
		if (modifyed != null) {
			stmt.bindString(4, modifyed);
		}
 
		String needcongestion = entity.getNeedcongestion();
		if (needcongestion != null) {
			stmt.bindString(5, needcongestion);
		}
 
		String needempty = entity.getNeedempty();
		if (needempty != null) {
			stmt.bindString(6, needempty);
		}
 
		String needestimatetime = entity.getNeedestimatetime();
		if (needestimatetime != null) {
			stmt.bindString(7, needestimatetime);
		}
 
		String needphoto = entity.getNeedphoto();
		if (needphoto != null) {
			stmt.bindString(8, needphoto);
		}
 
		String needstartmiles = entity.getNeedstartmiles();
		if (needstartmiles != null) {
			stmt.bindString(9, needstartmiles);
		}
 
		String needtext = entity.getNeedtext();
		if (needtext != null) {
			stmt.bindString(10, needtext);
		}
 
		String noderemark = entity.getNoderemark();
		if (noderemark != null) {
			stmt.bindString(11, noderemark);
		}
 
		String photocount = entity.getPhotocount();
		if (photocount != null) {
			stmt.bindString(12, photocount);
		}
 
		String platformid = entity.getPlatformid();
		if (platformid != null) {
			stmt.bindString(13, platformid);
		}
 
		String sort = entity.getSort();
		if (sort != null) {
			stmt.bindString(14, sort);
		}
 
		String timenode = entity.getTimenode();
		if (timenode != null) {
			stmt.bindString(15, timenode);
		}
 
		String timeout = entity.getTimeout();
		if (timeout != null) {
			stmt.bindString(16, timeout);
		}
 
		String timeoutnode = entity.getTimeoutnode();
		if (timeoutnode != null) {
			stmt.bindString(17, timeoutnode);
		}
 
		String trackcode = entity.getTrackcode();
		if (trackcode != null) {
			stmt.bindString(18, trackcode);
		}
 
		String trackname = entity.getTrackname();
		if (trackname != null) {
			stmt.bindString(19, trackname);
		}
	}
	
	/**
	 * Same binding as the DatabaseStatement version, for the Android SQLiteStatement type; the two
	 * must stay identical slot for slot.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, RescueConfigureInfo entity) {
		stmt.clearBindings();
 
		String created = entity.getCreated();
		if (created != null) {
			stmt.bindString(1, created);
		}
 
		Long _id = entity.getId();
		if (_id != null) {
			stmt.bindLong(2, _id);
		}
 
		String isglobal = entity.getIsglobal();
		if (isglobal != null) {
			stmt.bindString(3, isglobal);
		}
 
		String modifyed = entity.getModifyed();
		if (modifyed != null) {
			stmt.bindString(4, modifyed);
		}
 
		String needcongestion = entity.getNeedcongestion();
		if (needcongestion != null) {
			stmt.bindString(5, needcongestion);
		}
 
		String needempty = entity.getNeedempty();
		if (needempty != null) {
			stmt.bindString(6, needempty);
		}
 
		String needestimatetime = entity.getNeedestimatetime();
		if (needestimatetime != null) {
			stmt.bindString(7, needestimatetime);
		}
 
		String needphoto = entity.getNeedphoto();
		if (needphoto != null) {
			stmt.bindString(8, needphoto);
		}
 
		String needstartmiles = entity.getNeedstartmiles();
		if (needstartmiles != null) {
			stmt.bindString(9, needstartmiles);
		}
 
		String needtext = entity.getNeedtext();
		if (needtext != null) {
			stmt.bindString(10, needtext);
		}
 
		String noderemark = entity.getNoderemark();
		if (noderemark != null) {
			stmt.bindString(11, noderemark);
		}
 
		String photocount = entity.getPhotocount();
		if (photocount != null) {
			stmt.bindString(12, photocount);
		}
 
		String platformid = entity.getPlatformid();
		if (platformid != null) {
			stmt.bindString(13, platformid);
		}
 
		String sort = entity.getSort();
		if (sort != null) {
			stmt.bindString(14, sort);
		}
 
		String timenode = entity.getTimenode();
		if (timenode != null) {
			stmt.bindString(15, timenode);
		}
 
		String timeout = entity.getTimeout();
		if (timeout != null) {
			stmt.bindString(16, timeout);
		}
 
		String timeoutnode = entity.getTimeoutnode();
		if (timeoutnode != null) {
			stmt.bindString(17, timeoutnode);
		}
 
		String trackcode = entity.getTrackcode();
		if (trackcode != null) {
			stmt.bindString(18, trackcode);
		}
 
		String trackname = entity.getTrackname();
		if (trackname != null) {
			stmt.bindString(19, trackname);
		}
	}

	@Override
	public Long readKey(Cursor cursor, int offset) {
		// Offset plus 1 because _id is the second column; a NULL in it yields a null key rather
		// than a number.
		return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
	}    
 
	/** @inheritdoc*/
	@Override
	public RescueConfigureInfo readEntity(Cursor cursor, int offset) {
		// Arguments follow the property order exactly; each isNull check keeps SQL NULL as Java
		// null, so an empty column is never turned into a value.
		RescueConfigureInfo entity = new RescueConfigureInfo( //
			cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // created
			cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
			cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // isglobal
			cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modifyed
			cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // needcongestion
			cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // needempty
			cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // needestimatetime
			cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // needphoto
			cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // needstartmiles
			cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // needtext
			cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // noderemark
			cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // photocount
			cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // platformid
			cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sort
			cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // timenode
			cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // timeout
			cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // timeoutnode
			cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // trackcode
			cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // trackname
		);
		return entity;
	}
	 
	/** @inheritdoc*/
	@Override
	public void readEntity(Cursor cursor, RescueConfigureInfo entity, int offset) {
		// Refreshes an existing object in place; every field is overwritten, so a NULL column
		// clears a value the object held before.
		entity.setCreated(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
		entity.setIsglobal(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setModifyed(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setNeedcongestion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setNeedempty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setNeedestimatetime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setNeedphoto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setNeedstartmiles(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
		entity.setNeedtext(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
		entity.setNoderemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
		entity.setPhotocount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
		entity.setPlatformid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
		entity.setSort(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
		entity.setTimenode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
		entity.setTimeout(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
		entity.setTimeoutnode(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
		entity.setTrackcode(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
		entity.setTrackname(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
	}

	@Override
	protected final Long updateKeyAfterInsert(RescueConfigureInfo entity, long rowId) {
		// The rowId returned by the insert is the _id value, since an INTEGER PRIMARY KEY column
		// is the row id; storing it lets later updates and deletes find the row.
		entity.setId(rowId);
		return rowId;
	}
	
	@Override
	public Long getKey(RescueConfigureInfo entity) {
		// A null entity gives a null key instead of an exception.
		if (entity != null) {
			return entity.getId();
		}
		return null;
	}

	@Override
	public boolean hasKey(RescueConfigureInfo entity) {
		// An entity whose id is still null has no row key yet; a key is assigned only when it is
		// inserted.
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable() {
		// Returning true lets the base class carry out updates for this entity type.
		return true;
	}
	 
}
