/*
 * Stateless helpers that read display metrics, package info, application meta-data, telephony,
 * secure settings and the push agent. Lookups that can fail return 0, an empty string or null
 * rather than throw, so callers can pass the results on without checks.
 */
package com.belremex.me.mobile.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.message.PushAgent;

import java.util.UUID;

/**
 * Screen sizes, version and device details.
 */
public final class DeviceUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the system defines no such dimension, and the height is
		// then 0.
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds to nearest: 3dp at density 1.5 is 4.5, which gives
		// (int) 5.0 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// Callers see this as version code 0 or an empty version name.
			return null;
		}
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static String getDeviceVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	/**
	 * A <meta-data> value of the application, or null.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle data = info.metaData;
			Object value = data == null ? null : data.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Empty when the system refuses the IMEI.
	 */
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Reading the IMEI without the phone-state permission throws a SecurityException,
			// which is a RuntimeException and so is caught below.
			String imei = tm == null ? null : tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (RuntimeException e) {
			return "";
		}
	}

	/**
	 * The push registration id, empty until the push service has one.
	 */
	public static String getDeviceToken(Context context) {
		String token = PushAgent.getInstance(context).getRegistrationId();
		return token == null ? "" : token;
	}

	public static String getDeviceId(Context context) {
		// ANDROID_ID can be null on some devices, so it is turned into an empty string.
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/**
	 * Stable for one device build: derived from its fingerprint.
	 */
	public static String getDeviceUuid() {
		// A name-based UUID over fingerprint and model always maps the same input to the same id,
		// so the id changes whenever the build fingerprint does.
		return UUID.nameUUIDFromBytes((Build.FINGERPRINT + "/" + Build.MODEL).getBytes()).toString();
	}
}
