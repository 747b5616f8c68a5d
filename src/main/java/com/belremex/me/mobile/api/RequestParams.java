package com.belremex.me.mobile.api;

import android.util.Log;

public class RequestParams {
	public static org.b.c_2 buildParams(String op, String[][] params) {
		org.b.c_2 obj = new org.b.c_2();
		obj.a("info", toJsonObject(params));
        Log.d("Http Request", obj.toString());
		return obj;
	}

	private static org.b.c_2 toJsonObject(String[][] params) {
		org.b.c_2 json = new org.b.c_2();
		if (null != params && params.length > 0) {
			for (int i = params.length - 1; i >= 0; i --) {
				json.a(params[i][0], (Object) params[i][1]);
			}
		}
		return json;
	}
}
