/*
 * When the feedback submission succeeds, it toasts a thank-you and closes the screen. On failure
 * it runs the base error handling first and then toasts the message.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.ToastUtils;

class FeedbackCallback extends ApiCallback {
	final FeedbackActivity activity;

	FeedbackCallback(FeedbackActivity activity, Context context, boolean silent) {
		super(context, silent);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		ToastUtils.show(activity, "提交成功，非常感谢您提出的宝贵意见");
        activity.finish();
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String message, int code) {
		super.onErrorDetail(throwable, message, code);
		// No emptiness check is made here, so an empty message still shows an empty toast.
		ToastUtils.show(activity, message);
	}
}
