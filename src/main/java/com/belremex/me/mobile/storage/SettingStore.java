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
		// No unique constraint on key; putString keeps one row per key by deleting before
		// inserting.
		db.execSQL("CREATE TABLE pref_setting ( key VARCHAR,value VARCHAR)");
	}

	public void remove(String k) {
		k = namespace + "." + k;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.delete("pref_setting", "key=?", new String[] { k });
	}

	public void putInt(String k, int v) {
		this.putString(k, String.valueOf(v));
	}

	public void putLong(String k, long v) {
		this.putString(k, String.valueOf(v));
	}

	/**
	 * Delete and insert are separate statements, not one transaction.
	 */
	public void putString(String k, String v) {
		this.remove(k);
		k = namespace + "." + k;

		ContentValues contentValues = new ContentValues();
		contentValues.put("key", k);
		contentValues.put("value", v);

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.insert("pref_setting", null, contentValues);
	}

	/**
	 * The default is turned into text and parsed back. A stored non-numeric value makes parseInt
	 * throw NumberFormatException.
	 */
	public int getInt(String k, int v) {
		String vStr = this.getString(k, String.valueOf(v));
		return Integer.parseInt(vStr);
	}

	public long getLong(String k, long v) {
		String vStr = this.getString(k, String.valueOf(v));
		return Long.parseLong(vStr);
	}

	/**
	 * Returns the value of the first matching row. The default is returned when no row exists or
	 * the read throws.
	 */
	public String getString(String k, String v) {
		String defaultValue = v;
		k = namespace + "." + k;

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select value from pref_setting where key = ?", new String[] { k });
		try {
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
