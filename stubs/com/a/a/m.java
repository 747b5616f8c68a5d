// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) NetworkResponse under the obfuscated name the app uses
// (b = data, c = headers).
package com.a.a;

import com.android.volley.NetworkResponse;

import java.util.Map;

public class m {

	public final byte[] b;
	public final Map<String, String> c;
	public final NetworkResponse response;

	m(NetworkResponse response) {
		this.response = response;
		this.b = response.data;
		this.c = response.headers;
	}
}
