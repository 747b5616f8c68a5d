// Stand-in for mlxy's LogUtils in its second package; hands on to mlxy.utils.LogUtils.
package mlxy.util;

public class LogUtils {
	public static void log(String message) {
		mlxy.utils.LogUtils.log(message);
	}
}
