// Stand-in bridge to Volley (com.mcxiaoke.volley 1.0.19) Request under the obfuscated name the app uses; the real
// overridables hand on to the letter methods, and errors reach the app's u as letter classes.
package com.a.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.util.Collections;
import java.util.Map;

public abstract class p<T> extends Request<T> {

	public p(int method, String url, final u errorListener) {
		super(method, url, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				errorListener.a(aa.from(error));
			}
		});
	}

	protected abstract t<T> a(m response);

	protected abstract void a(T response);

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		return a(new m(response)).response;
	}

	@Override
	protected void deliverResponse(T response) {
		a(response);
	}

	public Map<String, String> g() {
		return Collections.emptyMap();
	}

	@Override
	public Map<String, String> getHeaders() {
		return g();
	}

	protected Map<String, String> l() {
		return null;
	}

	@Override
	protected Map<String, String> getParams() {
		return l();
	}

	public String n() {
		return super.getBodyContentType();
	}

	@Override
	public String getBodyContentType() {
		return n();
	}

	public byte[] o() {
		try {
			return super.getBody();
		} catch (AuthFailureError e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public byte[] getBody() {
		return o();
	}

	public String c() {
		return getUrl();
	}

	public void a(RetryPolicy retryPolicy) {
		setRetryPolicy(retryPolicy);
	}
}
