/*
 * Upgrades the schema without losing rows. migrate resolves each DAO class to its table name,
 * snapshots the existing tables, lets the caller's listener drop and recreate the schema, then
 * refills each recreated table from its snapshot and deletes the snapshot. tableExists and
 * columnsOf are the cursor probes the copy steps depend on. The backup has to finish before the
 * listener drops anything, because after the drop the snapshots are the only copy of the data.
 */
package com.zenlenix.dao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级:保留各表数据
 * Copies each listed table to a temp table, drops and recreates all tables through the listener,
 * then copies back the columns that the old and the new table share.
 */
public class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        // 备份旧表
        for (String table : tables) {
            // Clears a leftover _TEMP table first, because CREATE TABLE ... AS fails when that
            // name already exists.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            if (tableExists(db, table)) {
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        // 恢复数据
        for (String table : tables) {
            String temp = table + "_TEMP";
            // A table that did not exist before the upgrade has no snapshot and stays empty.
            if (!tableExists(db, temp)) {
                continue;
            }
            // Copied into an ArrayList because Arrays.asList is fixed-size, and retainAll would
            // throw when it removed a column. Example: new columns A,B,D and old columns A,B,C
            // leave A,B, so D gets its default value.
            List<String> columns = new ArrayList<>(columnsOf(db, table));
            columns.retainAll(columnsOf(db, temp));
            if (!columns.isEmpty()) {
                String list = "\"" + String.join("\",\"", columns) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }
}
