// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) TimeoutError under the obfuscated name the app uses.
package com.a.a;

public class z extends aa {

	public z() {
		super(null);
	}
}
