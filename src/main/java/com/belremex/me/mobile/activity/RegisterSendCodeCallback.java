/*
 * Result of the send-code request. Success only toasts a confirmation and leaves codeButton as it
 * is. Failure toasts the message and calls reset() on codeButton, the only path here that touches
 * the button.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.ToastUtils;

class RegisterSendCodeCallback extends ApiCallback {

    RegisterSendCodeCallback(RegisterActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final RegisterActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        ToastUtils.show(activity, "发送成功");
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity, message);
        activity.codeButton.reset();
    }
}
