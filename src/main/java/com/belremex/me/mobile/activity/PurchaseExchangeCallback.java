/*
 * Handles the exchange request for the confirm page. Success logs the raw reply, toasts a fixed
 * confirmation and closes the page. Failure toasts the message and keeps the page open for another
 * try.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class PurchaseExchangeCallback extends ApiCallback {

    PurchaseExchangeCallback(PurchaseConfirmActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final PurchaseConfirmActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        LogUtils.print(response.getRawJson());
        ToastUtils.show(activity, "兑换成功");
        activity.finish();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity, message);
    }
}
