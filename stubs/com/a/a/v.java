// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) Response.Listener under the obfuscated name the app uses.
package com.a.a;

public interface v<T> {

	void a(T response);
}
