/*
 * Result of the modify request made from the register screen. Success toasts a fixed message and
 * closes the screen. Failure runs the base error handling first, then toasts the message and
 * leaves the screen open.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.ToastUtils;

class RegisterModifyCallback extends ApiCallback {

    RegisterModifyCallback(RegisterActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final RegisterActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        ToastUtils.show(activity, "修改成功");
        activity.finish();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        super.onErrorDetail(throwable, message, code);
        ToastUtils.show(activity, message);
    }
}
