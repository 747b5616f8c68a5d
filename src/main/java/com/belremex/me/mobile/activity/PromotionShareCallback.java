/*
 * Handles the custom-share request. The reply's url becomes the product's share URL, and the share
 * dialog then opens. A failure runs the base error handling first, then toasts the message.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.CustomShareResult;

import mlxy.utils.ToastUtils;

class PromotionShareCallback extends ApiCallback {

    PromotionShareCallback(PromotionActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final PromotionActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        CustomShareResult.Data data = CustomShareResult.objectFromData(response.getRawJson()).data;
        // The URL is set before openShareDialog, so the dialog opens only after the product holds
        // the new link.
        activity.product.setShareUrl(data.url);
        activity.openShareDialog();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        super.onErrorDetail(throwable, message, code);
        ToastUtils.show(activity, message);
    }


}
