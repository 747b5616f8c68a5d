/*
 * Reacts to the add-withdraw-method request. Success toasts a fixed confirmation and closes the
 * activity. Failure toasts the server message and leaves the form open, so the user can correct it
 * and submit again.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.ToastUtils;

class AddWithdrawMethodCallback extends ApiCallback {

    AddWithdrawMethodCallback(AddWithdrawMethodActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final AddWithdrawMethodActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        ToastUtils.show(activity.getApplicationContext(), "添加成功");
        activity.finish();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
