/*
 * Holds the four localized error texts that ApiCallback shows as toasts, loaded from string
 * resources by loadErrorMessages, plus an empty default header map.
 */
package com.belremex.me.mobile.api;

import android.content.Context;

import com.belremex.me.mobile.R;

import java.util.Map;

public class ErrorMessages {

	public static Map<String, String> defaultHeaders = new DefaultStringMap();

	public static String networkErrorMessage;
	public static String timeoutErrorMessage;
	public static String serverErrorMessage;
	public static String unknownErrorMessage;

	public static void loadErrorMessages(Context context) {
		// Loads only once: after the first call networkErrorMessage is non-null, and later calls
		// do nothing.
		if (networkErrorMessage == null) {
			networkErrorMessage = context.getResources().getString(R.string.network_error);
			serverErrorMessage = context.getResources().getString(R.string.server_error);
			timeoutErrorMessage = context.getResources().getString(R.string.timeout_error);
			unknownErrorMessage = context.getResources().getString(R.string.unknown_error);
		}
	}

}
