// Stand-in for the mlxy utils library's ToastUtils: short toasts; a null or empty message shows nothing.
package mlxy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
	public static void show(Context context, String message) {
		if (context != null && !TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	public static void showMessage(Context context, String message) {
		show(context, message);
	}

	public static void showText(Context context, String message) {
		show(context, message);
	}
}
