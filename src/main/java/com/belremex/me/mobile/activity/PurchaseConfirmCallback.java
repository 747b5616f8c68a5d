/*
 * First step of a purchase. When this request succeeds, it starts the exchange with the activity's
 * address. When it fails, it only toasts the message, so no exchange is sent.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.ToastUtils;

class PurchaseConfirmCallback extends ApiCallback {

    PurchaseConfirmCallback(PurchaseConfirmActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final PurchaseConfirmActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        // activity.address is read when the reply arrives, so whatever address is set at that
        // moment is used.
        activity.exchange(activity.address.id);
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity, message);
    }
}
