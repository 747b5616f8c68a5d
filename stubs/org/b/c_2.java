// Stand-in bridge to org.json's JSONObject (Android's own org.json) under the obfuscated name the app uses;
// checked JSONExceptions become b_2, and objects/arrays read back are wrapped as c_2/a_2.
package org.b;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class c_2 {

	final JSONObject json;

	public c_2() {
		json = new JSONObject();
	}

	public c_2(String source) {
		try {
			json = new JSONObject(source);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	c_2(JSONObject json) {
		this.json = json;
	}

	static Object wrap(Object value) {
		if (value instanceof JSONObject) {
			return new c_2((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			return new a_2((JSONArray) value);
		}
		return value;
	}

	public Object a(String key) {
		try {
			return wrap(json.get(key));
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public int d(String key) {
		try {
			return json.getInt(key);
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	public String h(String key) {
		Object value = a(key);
		if (value instanceof String) {
			return (String) value;
		}
		throw new b_2(new JSONException("JSONObject[\"" + key + "\"] not a string."));
	}

	public boolean i(String key) {
		return json.has(key);
	}

	public int m(String key) {
		return json.optInt(key);
	}

	public a_2 n(String key) {
		JSONArray array = json.optJSONArray(key);
		return array == null ? null : new a_2(array);
	}

	public long p(String key) {
		return json.optLong(key);
	}

	public String q(String key) {
		Object value = json.opt(key);
		return value == null || JSONObject.NULL.equals(value) ? "" : value.toString();
	}

	public Iterator<String> a() {
		return json.keys();
	}

	public c_2 a(String key, Object value) {
		if (value instanceof c_2) {
			value = ((c_2) value).json;
		} else if (value instanceof a_2) {
			value = ((a_2) value).json;
		}
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new b_2(e);
		}
		return this;
	}

	@Override
	public String toString() {
		return json.toString();
	}
}
