package com.belremex.me.mobile.api;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApiResponse {

	private String rawJson;

	private boolean success = false;

	private org.b.c_2 dataObject;

	private org.b.a_2 dataArray;

	private String dataString;

	private int status;

	private String errorMessage;

	private boolean needsLogin = false;

	private Map<String, Object> extras = new HashMap<String, Object>();

	public static ApiResponse parse(String resp) {
		ApiResponse response = new ApiResponse();
		response.rawJson = resp;
		org.b.c_2 obj = new org.b.c_2(resp);
		response.status = obj.m("status");
		if (1 == response.status) {
			response.success = true;
			if (obj.i("data")) {
				Object data = obj.a("data");
				if (data instanceof org.b.c_2) {
					response.dataObject = (org.b.c_2) data;
				} else if (data instanceof org.b.a_2) {
					response.dataArray = (org.b.a_2) data;
				} else if (data instanceof String) {
					response.dataString = (String)data;
				}
			}
		} else if (1000 == response.status) {
			response.needsLogin = true;
		} else {
			response.errorMessage = obj.q("msg");
		}

		Iterator<?> it = obj.a();
		while (it.hasNext()) {
			Object key = it.next();
			if (!"status".equals(key) && !"msg".equals(key)
					&& !"data".equals(key)) {
				response.extras.put((String)key, obj.a((String)key));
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

	public org.b.c_2 getDataObject() {
		return dataObject;
	}
}
