// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) NetworkError under the obfuscated name the app uses.
package com.a.a;

public class l extends aa {

	public l() {
		super(null);
	}
}
