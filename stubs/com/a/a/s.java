// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) RequestQueue under the obfuscated name the app uses.
package com.a.a;

import com.android.volley.RequestQueue;

public class s {

	final RequestQueue queue;

	public s(RequestQueue queue) {
		this.queue = queue;
	}

	public void a(p<?> request) {
		queue.add(request);
	}
}
