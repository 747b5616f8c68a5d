// Stand-in for mlxy's ToastUtils in its second package; hands on to mlxy.utils.ToastUtils.
package mlxy.util;

import android.content.Context;

public class ToastUtils {
	public static void show(Context context, String message) {
		mlxy.utils.ToastUtils.show(context, message);
	}
}
