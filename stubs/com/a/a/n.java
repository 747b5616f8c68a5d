// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) NoConnectionError under the obfuscated name the app uses.
package com.a.a;

public class n extends l {
}
