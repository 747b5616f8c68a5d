/*
 * Null-safe string checks: one for emptiness, and one that matches the whole string against 11
 * digits starting with 1, so 13800000000 passes.
 */
package com.belremex.me.mobile.util;

/**
 * 字符串校验
 */
public final class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Mainland mobile number: 11 digits starting with 1.
	 */
	public static boolean isPhoneNumber(String str) {
		return str != null && str.matches("1\\d{10}");
	}
}
