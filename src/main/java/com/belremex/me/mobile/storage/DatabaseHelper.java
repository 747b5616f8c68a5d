/*
 * SQLite helper for the database named belremex at version 1; creating the database builds the
 * pref_setting table through SettingStore. Each helper caches one open SQLiteDatabase, which both
 * getters share and close releases.
 */
package com.belremex.me.mobile.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static String databaseName = "belremex";
	private SQLiteDatabase database = null;

	private static final int DATABASE_VERSION = 1;

	public DatabaseHelper(Context context) {
		super(context, DatabaseHelper.databaseName, null, DATABASE_VERSION);
	}

	// 每次调用都会创建新的实例
	public static synchronized DatabaseHelper getInstance(Context context) {
		return new DatabaseHelper(context);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		SettingStore.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	@Override
	public void close() {
		if (database != null && database.isOpen()) {
			database.close();
			database = null;
		}
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		// Returns the cached handle even if it was opened writable.
		if (database == null) {
			database = super.getReadableDatabase();
		}
		return database;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		if (database == null) {
			database = super.getWritableDatabase();
		} else if (database.isReadOnly()) {
			close();
			database = super.getWritableDatabase();
		}
		return database;
	}
}
