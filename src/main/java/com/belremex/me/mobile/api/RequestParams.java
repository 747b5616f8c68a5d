/*
 * Wraps key-value pairs in a JSON object under a single info key, for MallApi.postEncoded.
 */
package com.belremex.me.mobile.api;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestParams {
	public static JSONObject buildParams(String op, String[][] params) throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("info", toJsonObject(params));
        Log.d("Http Request", obj.toString());
		return obj;
	}

	private static JSONObject toJsonObject(String[][] params) throws JSONException {
		JSONObject json = new JSONObject();
		if (null != params && params.length > 0) {
			// Walks the rows from last to first, so for a duplicate key the earliest row's value
			// wins, unlike the form-field path in ApiRequest.
			for (int i = params.length - 1; i >= 0; i --) {
				json.put(params[i][0], params[i][1]);
			}
		}
		return json;
	}
}
