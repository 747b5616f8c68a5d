// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) DefaultRetryPolicy under the obfuscated name the app uses.
package com.a.a;

import com.android.volley.DefaultRetryPolicy;

public class f extends DefaultRetryPolicy {

	public f(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
	}
}
