package com.belremex.me.mobile.api;

import android.app.Activity;
import android.content.Context;

import com.a.a.aa;
import com.a.a.l;
import com.a.a.n;
import com.a.a.o;
import com.a.a.u;
import com.a.a.v;
import com.a.a.z;
import com.belremex.me.mobile.wiget.LoadingDialog;
import com.belremex.me.mobile.wiget.ToastUtil;

import java.lang.ref.WeakReference;

public abstract class ApiCallback implements u, v {

    protected WeakReference<Context> contextRef;
    private LoadingDialog progressDialog;
    protected boolean silent;

    public ApiCallback(Context context) {
        this(context, false);
    }

    public ApiCallback(Context context, boolean silence) {
        this.contextRef = new WeakReference<Context>(context);
        this.silent = silence;
        if (!this.silent && (context instanceof Activity) && !isActivityFinishing()) {
            progressDialog = LoadingDialog.showLoading(context);
        }
    }

    protected static boolean isServerOrAuthError(Object err) {
        return err instanceof l
                || err instanceof n;
    }

    private boolean isActivityFinishing() {
        return ((Activity)getContext()).isFinishing();
    }

    protected Context getContext() {
        return contextRef.get();
    }

    @Override
    public void a(aa err) {
        dismissProgress();
        if (!silent) {
            if (err instanceof z) {
                showToast(ErrorMessages.timeoutErrorMessage);
            } else if (isServerOrAuthError(err)) {
                showToast(ErrorMessages.serverErrorMessage);
            } else if (err instanceof o) {
                showToast(ErrorMessages.networkErrorMessage);
            } else {
                showToast(ErrorMessages.unknownErrorMessage);
            }
        }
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
    public void a(Object response) {
        ApiResponse entity = (ApiResponse) response;
        handleResponse(entity);
    }

    public void handleResponse(ApiResponse response) {
        dismissProgress();
        if (response.isSuccess()) {

            onSuccess(response);

        } else {
            onErrorDetail(null, response.getErrorMessage(), response.getStatus());
        }
    }

    public void onFinish() {
    }

}
