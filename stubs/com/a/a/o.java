// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) ParseError under the obfuscated name the app uses.
package com.a.a;

public class o extends aa {

	public o(Throwable cause) {
		super(cause == null ? null : cause.toString(), cause);
	}
}
