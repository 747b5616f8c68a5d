/*
 * Wraps one call to the shop API as a Volley request whose reply is parsed into an ApiResponse and
 * handed to an ApiCallback. The constructor chosen fixes the method and body. The URL-only form is
 * a GET. A Map or String[][] becomes form parameters served through getParams. A JSONObject or
 * String becomes a raw UTF-8 body served through getBody and getBodyContentType. Every request
 * carries the same Accept, agent and auth headers.
 */
package com.belremex.me.mobile.api;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.belremex.me.mobile.application.CustomApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("rawtypes")
public class ApiRequest extends Request<ApiResponse> {

	/**
	 * The ApiCallback is both the error listener, passed to super, and the success listener,
	 * called from deliverResponse.
	 */
	private Response.Listener<ApiResponse> listener;
	private Map<String, String> params;
	/**
	 * Set only by the JSONObject and String constructors; when non-null it replaces Volley's form
	 * encoding of params.
	 */
	private HttpEntity body;

	public ApiRequest(String url, ApiCallback apiEntityCallback) {
		super(Request.Method.GET, url, apiEntityCallback);
		this.listener = apiEntityCallback;
	}


	public ApiRequest(String url, JSONObject params, ApiCallback apiEntityCallback) {
		super(Request.Method.POST, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		try {
			this.body = new StringEntity(params.toString(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			VolleyLog.e("UnsupportedEncodingException");
		}
	}

	public ApiRequest(String url, Map<String, String> params, ApiCallback apiEntityCallback) {
		super(Request.Method.POST, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		this.params = params;
		// A null map becomes empty, so getParams returns an empty map rather than deferring to
		// Volley's default.
		if (null == this.params) {
			this.params = new HashMap<String,String>();
		}

		Log.d("Http Request",super.getUrl() + this.params.size() );
	}

	public ApiRequest(String url, String[][] params, ApiCallback apiEntityCallback) {
		super(Request.Method.POST, url, apiEntityCallback);
		this.listener = apiEntityCallback;

		this.params = new HashMap<String,String>();
		if (null != params && params.length > 0) {
			// Each row is read as key then value, and a row with fewer than two entries throws.
			// With duplicate keys the later row wins, so {{"a","1"},{"a","2"}} sends a=2.
			for (int i = 0; i < params.length; i ++) {
				String[] p = params[i];
				this.params.put(p[0], p[1]);
			}
		}
	}

    public ApiRequest(String url, String params, ApiCallback apiEntityCallback) {
        super(Request.Method.POST, url, apiEntityCallback);
        this.listener = apiEntityCallback;

        try {
            this.body = new StringEntity(params, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            VolleyLog.e("UnsupportedEncodingException");
        }
    }

	@Override
	protected void deliverResponse(ApiResponse response) {
		listener.onResponse(response);
	}

	@Override
	protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
		Response<ApiResponse> result;
		try {
			// Volley calls this off the main thread; the charset is taken from the response's
			// Content-Type header.
			String jsonStr = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			ApiResponse entity = ApiResponse.parse(jsonStr);
			result = Response.success(entity,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Decoding and JSON failures both become ParseError, which ApiCallback.onErrorResponse
			// turns into a toast and onErrorDetail(err, null, 0).
			result = Response.error(new ParseError(e));
		} catch (JSONException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}

	@Override
	public Map<String, String> getHeaders() {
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

		// The user id and token from CustomApplication, joined by a slash and sent on every
		// request, including login and register.
		headerMap.put("HTTP_AUTH",CustomApplication.getUid() + "/" + CustomApplication.getToken());

		return headerMap;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params == null ? super.getParams() : params;
	}

	@Override
	public String getBodyContentType() {
		// A StringEntity built with a charset reports text/plain with that charset, so JSON bodies
		// are sent under that type rather than Volley's form type.
		return body == null ? super.getBodyContentType(): body.getContentType().getValue();
	}
	
	@Override
	public byte[] getBody() throws AuthFailureError {
        byte[] result;
		if (body == null) {
			result = super.getBody();
		} else {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			try {
				body.writeTo(bos);
			} catch (IOException e) {
				VolleyLog.e("IOException writing to ByteArrayOutputStream");
			}
			// If writeTo throws, whatever bytes were already written are still returned as the
			// body.
			result =  bos.toByteArray();
		}
        return result;
	}
}
