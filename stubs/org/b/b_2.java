// Stand-in bridge to org.json's JSONException (Android's own org.json) under the obfuscated name the app uses;
// unchecked, like the org.json version the app was built with.
package org.b;

public class b_2 extends RuntimeException {

	public b_2(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
