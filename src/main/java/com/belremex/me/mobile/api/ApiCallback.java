/*
 * Connects Volley's success and error listeners to app callbacks. The constructor may show a
 * loading dialog, and every result path dismisses it first. A reply whose status marks success
 * then goes to onSuccess; every other outcome goes to onErrorDetail. The Context is held weakly,
 * and the UI helpers only act on a non-finishing Activity.
 */
package com.belremex.me.mobile.api;

import android.app.Activity;
import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.belremex.me.mobile.wiget.LoadingDialog;
import com.belremex.me.mobile.wiget.ToastUtil;

import java.lang.ref.WeakReference;

public abstract class ApiCallback implements Response.ErrorListener, Response.Listener {

    /**
     * Weak, so that a queued request does not keep the Activity alive; getContext can return null
     * once it has been collected.
     */
    protected WeakReference<Context> contextRef;
    private LoadingDialog progressDialog;
    /**
     * When true, no loading dialog is created and no toast is shown; onSuccess and onErrorDetail
     * still run.
     */
    protected boolean silent;

    public ApiCallback(Context context) {
        this(context, false);
    }

    public ApiCallback(Context context, boolean silence) {
        this.contextRef = new WeakReference<Context>(context);
        this.silent = silence;
        // The dialog is only created for a live Activity, so progressDialog stays null for other
        // contexts and for silent callbacks.
        if (!this.silent && (context instanceof Activity) && !isActivityFinishing()) {
            progressDialog = LoadingDialog.showLoading(context);
        }
    }

    protected static boolean isNetworkError(Object err) {
        return err instanceof NetworkError
                || err instanceof NoConnectionError;
    }

    private boolean isActivityFinishing() {
        return ((Activity)getContext()).isFinishing();
    }

    protected Context getContext() {
        return contextRef.get();
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        dismissProgress();
        if (!silent) {
            // Picks one of the ErrorMessages strings by error type; those fields stay null until
            // ErrorMessages.loadErrorMessages has run.
            if (err instanceof TimeoutError) {
                showToast(ErrorMessages.timeoutErrorMessage);
            } else if (isNetworkError(err)) {
                showToast(ErrorMessages.serverErrorMessage);
            } else if (err instanceof ParseError) {
                showToast(ErrorMessages.networkErrorMessage);
            } else {
                showToast(ErrorMessages.unknownErrorMessage);
            }
        }
        // Runs for every Volley error, silent or not, with no entity and server code 0, which
        // tells it apart from a server-side failure reported by handleResponse.
        onErrorDetail(err, null, 0);
    }

    protected abstract void onSuccess(ApiResponse response);

    protected void showToast(String msg) {
        if (!silent) {
            if (getContext() instanceof Activity && !isActivityFinishing()) {
                ToastUtil.showMessage(getContext(), msg);
            }
        }
    }

    protected void onErrorDetail(Throwable error, String entity, int serverCode) {
    }


    protected void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isActivityFinishing()) {
            progressDialog.dismiss();
        }
    }



    @Override
    public void onResponse(Object response) {
        // Volley delivers the ApiResponse built by ApiRequest.parseNetworkResponse; any other
        // object would fail this cast.
        ApiResponse entity = (ApiResponse) response;
        handleResponse(entity);
    }

    public void handleResponse(ApiResponse response) {
        dismissProgress();
        if (response.isSuccess()) {

            onSuccess(response);

        } else {
            // Reached for a well-formed reply whose status is not 1; for status 1000 no msg is
            // stored, so the fallback text from getErrorMessage is passed.
            onErrorDetail(null, response.getErrorMessage(), response.getStatus());
        }
    }

    public void onFinish() {
    }

}
