// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) toolbox.HttpHeaderParser under the obfuscated name the app uses.
package com.a.a.a;

import com.a.a.c;
import com.a.a.m;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class j {

	public static String a(Map<String, String> headers) {
		return HttpHeaderParser.parseCharset(headers);
	}

	public static c a(m response) {
		return new c(HttpHeaderParser.parseCacheHeaders(response.response));
	}
}
