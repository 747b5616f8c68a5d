// Stand-in bridge to org.json's JSONArray (Android's own org.json) under the obfuscated name the app uses;
// checked JSONExceptions become b_2.
package org.b;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 {

	final JSONArray json;

	a_2(JSONArray json) {
		this.json = json;
	}

	public int a() {
		return json.length();
	}

	public c_2 f(int index) {
		try {
			return new c_2(json.getJSONObject(index));
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public String g(int index) {
		Object value;
		try {
			value = json.get(index);
		} catch (JSONException e) {
			throw new b_2(e);
		}
		if (value instanceof String) {
			return (String) value;
		}
		throw new b_2(new JSONException("JSONArray[" + index + "] not a string."));
	}
}
