// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) VolleyLog under the obfuscated name the app uses.
package com.a.a;

import com.android.volley.VolleyLog;

public class ab {

	public static void c(String format, Object... args) {
		VolleyLog.e(format, args);
	}
}
