// Stand-in for mlxy's Strings under its obfuscated name; hands on to mlxy.utils.Strings.
package mlxy.a;

public class b_2 {
	public static String a(String[] parts, String separator) {
		return mlxy.utils.Strings.join(parts, separator);
	}
}
