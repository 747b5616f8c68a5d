// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) toolbox.Volley under the obfuscated name the app uses.
package com.a.a.a;

import android.content.Context;

import com.a.a.s;
import com.android.volley.toolbox.Volley;

public class o {

	public static s a(Context context) {
		return new s(Volley.newRequestQueue(context));
	}
}
