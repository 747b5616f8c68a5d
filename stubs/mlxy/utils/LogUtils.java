// Stand-in for the mlxy utils library's LogUtils: debug lines through android.util.Log.
package mlxy.utils;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "LogUtils";

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void print(String message) {
		log(message);
	}
}
