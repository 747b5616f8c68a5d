// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) Response under the obfuscated name the app uses.
package com.a.a;

import com.android.volley.Response;

public class t<T> {

	final Response<T> response;

	private t(Response<T> response) {
		this.response = response;
	}

	public static <T> t<T> a(T result, c cacheEntry) {
		return new t<T>(Response.success(result, cacheEntry == null ? null : cacheEntry.entry));
	}

	public static <T> t<T> a(aa error) {
		return new t<T>(Response.<T>error(error));
	}
}
