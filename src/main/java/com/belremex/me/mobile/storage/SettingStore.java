/*
 * Persists settings as strings in one SQLite table, with numbers stored as decimal text. Each
 * method prefixes the key with the namespace before touching the table, so stores with different
 * namespaces on one DatabaseHelper keep separate keys. Writes go through the helper's writable
 * handle and reads through its readable one.
 */
package com.belremex.me.mobile.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Key/value store in table pref_setting. Each key is saved as namespace + "." + key, for example
 * namespace "belremex" and key "token" give "belremex.token".
 */
public class SettingStore {
	private String namespace = "belremex";
	private DatabaseHelper dbHelper = null;

	public SettingStore(DatabaseHelper dbHelper, String namespace) {
		this.namespace = namespace;
		this.dbHelper = dbHelper;
	}

	public static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE pref_setting ( key VARCHAR,value VARCHAR)");
	}

	public void remove(String key) {
		key = namespace + "." + key;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("pref_setting", "key=?", new String[] { key });
	}

	public void putInt(String key, int value) {
		this.putString(key, String.valueOf(value));
	}

	public void putLong(String key, long value) {
		this.putString(key, String.valueOf(value));
	}

	public void putString(String key, String value) {
		// Deleting first keeps at most one row per key written through this class, since the table
		// has no unique constraint. For example, putString("uid","42") called twice leaves a
		// single row belremex.uid=42.
		this.remove(key);
		key = namespace + "." + key;

		ContentValues contentValues = new ContentValues();
		contentValues.put("key", key);
		contentValues.put("value", value);

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.insert("pref_setting", null, contentValues);
	}

	public int getInt(String key, int defaultValue) {
		// The default goes in as text and comes back through parseInt, so a missing key returns it
		// unchanged. A stored value that is not a number makes parseInt throw
		// NumberFormatException; getLong behaves the same way.
		String vStr = this.getString(key, String.valueOf(defaultValue));
		return Integer.parseInt(vStr);
	}

	public long getLong(String key, long defaultValue) {
		String vStr = this.getString(key, String.valueOf(defaultValue));
		return Long.parseLong(vStr);
	}

	public String getString(String key, String defaultValue) {
		key = namespace + "." + key;

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select value from pref_setting where key = ?", new String[] { key });
		try {
			// Only the first matching row is read. Any exception while reading falls back to
			// defaultValue, and the finally block closes the cursor on every path, including the
			// early return.
			if (cursor != null && cursor.moveToNext()) {
				String value = cursor.getString(0);
				return value;
			}
		} catch (Exception ex) {
			// 读取失败时返回默认值
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return defaultValue;
	}
}
