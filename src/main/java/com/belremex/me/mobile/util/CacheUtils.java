/*
 * Empties the app's internal cache directory, or the external one when storage is mounted, and
 * keeps the directories themselves. Recursion empties each subdirectory before deleting it, since
 * File.delete removes only empty directories; failed deletes are ignored.
 */
package com.belremex.me.mobile.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存
 */
public final class CacheUtils {

	public static void clearInternalCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	public static void clearExternalCache(Context context) {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteContents(context.getExternalCacheDir());
		}
	}

	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}
}
