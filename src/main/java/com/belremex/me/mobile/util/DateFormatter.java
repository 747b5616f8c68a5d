/*
 * Builds a new formatter on each call and uses the device time zone, so 0 gives 1970-01-01 08:00
 * in a UTC+8 zone.
 */
package com.belremex.me.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats server times, which are Unix seconds.
 */
public final class DateFormatter {

	public static String formatDate(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
	}
}
