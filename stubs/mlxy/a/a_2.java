// Stand-in for mlxy's LogUtils under its obfuscated name; hands on to mlxy.utils.LogUtils.
package mlxy.a;

public class a_2 {
	public static void a(String message) {
		mlxy.utils.LogUtils.log(message);
	}
}
