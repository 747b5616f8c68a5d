// Stand-in for mlxy's ToastUtils under its obfuscated name; hands on to mlxy.utils.ToastUtils.
package mlxy.a;

import android.content.Context;

public class c_2 {
	public static void b(Context context, String message) {
		mlxy.utils.ToastUtils.show(context, message);
	}
}
