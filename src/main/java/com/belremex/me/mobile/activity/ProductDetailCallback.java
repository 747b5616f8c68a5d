/*
 * Handles the product-detail request on the product page. Success logs the raw reply and then
 * opens the share dialog. Failure shows the message.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;
import android.text.TextUtils;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class ProductDetailCallback extends ApiCallback {

    ProductDetailCallback(ProductDetailActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final ProductDetailActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        LogUtils.print(response.getRawJson());
        activity.showShareDialog();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        // An empty or null message shows no toast, so a failure with no text passes without any
        // feedback.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(activity, message);
        }
    }
}
