package com.belremex.me.mobile.api;

import android.util.Log;

import com.a.a.a.j;
import com.a.a.m;
import com.a.a.o;
import com.a.a.p;
import com.a.a.t;
import com.a.a.v;
import com.android.volley.VolleyLog;
import com.belremex.me.mobile.application.CustomApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

@SuppressWarnings("rawtypes")
public class ApiRequest extends p<ApiResponse> {

	private v<ApiResponse> listener;
	private Map<String, String> params;
	private HttpEntity body;

	public ApiRequest(String url, ApiCallback apiEntityCallback) {
		super(0, url, apiEntityCallback);
		this.listener = apiEntityCallback;
	}


	public ApiRequest(String url, org.json.JSONObject params, ApiCallback apiEntityCallback) {
		super(1, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		try {
			this.body = new StringEntity(params.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException");
		}
	}

	public ApiRequest(String url, Map<String, String> params, ApiCallback apiEntityCallback) {
		super(1, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		this.params = params;
		if (null == this.params) {
			this.params = new HashMap<String,String>();
		}

		Log.d("Http Request",super.c() + this.params.size() );
	}

	public ApiRequest(String url, String[][] params, ApiCallback apiEntityCallback) {
		super(1, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		this.params = new HashMap<String,String>();
		if (null != params && params.length > 0) {
			for (int i = 0; i < params.length; i ++) {
				String[] p = params[i];
				this.params.put(p[0], p[1]);
			}
		}
	}

    public ApiRequest(String url, String params, ApiCallback apiEntityCallback) {
        super(1, url, apiEntityCallback);
        this.listener = apiEntityCallback;

        try {
            this.body = new StringEntity(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("UnsupportedEncodingException");
        }
    }

	@Override
	protected void a(ApiResponse response) {
		listener.a(response);
	}

	@Override
	protected t<ApiResponse> a(m response) {
		t<ApiResponse> result;
		try {
			String jsonStr = new String(response.b, j.a(response.c));
			ApiResponse entity = ApiResponse.parse(jsonStr);
			result = t.a(entity,
					j.a(response));
		} catch (UnsupportedEncodingException e) {
			result = t.a(new o(e));
		} catch (org.json.JSONException e) {
			result = t.a(new o(e));
		}
		return result;
	}

	@Override
	public Map<String, String> g() {
        CustomApplication customApplication = CustomApplication.getInstance();
		HashMap<String, String> headerMap = new HashMap<String, String>();

		headerMap.put("Accept" , "application/json;charset=utf-8");
		headerMap.put("HTTP_APP_AGENT",
				"taskmall" + "/"
						+ "android" + "/"
                        + CustomApplication.deviceId + "/"
						+ customApplication.versionCode + "/"
						+ customApplication.channel + "/"
						+ customApplication.deviceToken);

		headerMap.put("HTTP_AUTH",CustomApplication.getUid() + "/" + CustomApplication.getToken());

		return headerMap;
	}

	@Override
	protected Map<String, String> l() {
		return params == null ? super.l() : params;
	}

	@Override
	public String n() {
		return body == null ? super.n(): body.getContentType().getValue();
	}
	
	@Override
	public byte[] o() {
        byte[] result;
		if (body == null) {
			result = super.o();
		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				body.writeTo(bos);
			} catch (IOException e) {
				VolleyLog.e("IOException writing to ByteArrayOutputStream");
			}
			result =  bos.toByteArray();
		}
        return result;
	}
}
