// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) Response.ErrorListener under the obfuscated name the app uses;
// errors arrive as the letter classes (aa and its subclasses).
package com.a.a;

public interface u {

	void a(aa error);
}
