package com.belremex.me.mobile.util;

import java.text.DecimalFormat;

/**
 * Two small helpers: a new DecimalFormat per pattern, and a concatenation of two-dimensional
 * arrays that copies row references only, so the result shares its rows with the inputs.
 */
public final class DecimalUtils {

	public static DecimalFormat getDecimalFormat(String pattern) {
		return new DecimalFormat(pattern);
	}

	/**
	 * first (may be null) followed by second.
	 */
	public static String[][] concatArrays(String[][] first, String[][] second) {
		if (first == null) {
			// When first is null, second itself is returned, not a copy.
			return second;
		}
		String[][] result = new String[first.length + second.length][];
		System.arraycopy(first, 0, result, 0, first.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}
}
