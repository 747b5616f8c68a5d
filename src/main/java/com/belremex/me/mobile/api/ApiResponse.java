/*
 * Parses the shop API's JSON envelope into an ApiResponse. The status field decides between
 * success, login-required and failure, data is kept according to its JSON type, and every other
 * top-level field goes into extras. ApiRequest calls parse on the network thread, and ApiCallback
 * reads isSuccess, getErrorMessage and getStatus.
 */
package com.belremex.me.mobile.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

	private String rawJson;

	private boolean success = false;

	private JSONObject dataObject;

	private JSONArray dataArray;

	private String dataString;

	private int status;

	private String errorMessage;

	private boolean needsLogin = false;

	private Map<String, Object> extras = new HashMap<String, Object>();

	public static ApiResponse parse(String resp) throws JSONException {
		ApiResponse response = new ApiResponse();
		response.rawJson = resp;
		JSONObject obj = new JSONObject(resp);
		response.status = obj.optInt("status");
		// optInt yields 0 when status is missing or not numeric, and that falls to the failure
		// branch.
		if (1 == response.status) {
			response.success = true;
			if (obj.has("data")) {
				Object data = obj.get("data");
				if (data instanceof JSONObject) {
					response.dataObject = (JSONObject) data;
				} else if (data instanceof JSONArray) {
					response.dataArray = (JSONArray) data;
				} else if (data instanceof String) {
					response.dataString = (String)data;
				}
			}
		} else if (1000 == response.status) {
			response.needsLogin = true;
		} else {
			// optString returns an empty string when msg is absent, so errorMessage is null only
			// for status 1 or 1000.
			response.errorMessage = obj.optString("msg");
		}

		Iterator<?> it = obj.keys();
		while (it.hasNext()) {
			Object key = it.next();
			if (!"status".equals(key) && !"msg".equals(key)
					&& !"data".equals(key)) {
				response.extras.put((String)key, obj.get((String)key));
			}
		}
		return response;
	}

    public String getRawJson() {
        return rawJson;
    }

    public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage == null ? "unknown exception!" : errorMessage;
	}

	public int getStatus() {
		return status;
	}

	public JSONObject getDataObject() {
		return dataObject;
	}
}
