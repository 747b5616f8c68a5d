// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) Cache.Entry under the obfuscated name the app uses.
package com.a.a;

import com.android.volley.Cache;

public class c {

	final Cache.Entry entry;

	public c(Cache.Entry entry) {
		this.entry = entry;
	}
}
