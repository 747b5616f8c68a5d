// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) VolleyError under the obfuscated name the app uses;
// from() turns Volley's own errors into the app's letter classes.
package com.a.a;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class aa extends VolleyError {

	public aa(String message) {
		super(message);
	}

	aa(String message, Throwable cause) {
		super(message, cause);
	}

	static aa from(VolleyError error) {
		if (error instanceof aa) {
			return (aa) error;
		}
		aa result;
		if (error instanceof ParseError) {
			return new o(error);
		} else if (error instanceof NoConnectionError) {
			result = new n();
		} else if (error instanceof NetworkError) {
			result = new l();
		} else if (error instanceof TimeoutError) {
			result = new z();
		} else {
			return new aa(error.getMessage(), error);
		}
		result.initCause(error);
		return result;
	}
}
