/*
 * Handles the reply to CashActivity's request. On success it logs the raw JSON, toasts a success
 * message, sets RESULT_OK with a "flag" extra of true, and finishes the screen. On error it toasts
 * the message only when the message is neither null nor empty.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class CashCallback extends ApiCallback {
	final CashActivity activity;

	CashCallback(CashActivity activity, Context context, boolean silent) {
		super(context, silent);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		LogUtils.log(apiResponse.getRawJson());
        ToastUtils.show(activity, "提现成功");
        Intent intent = new Intent(activity, MainActivity.class);
        // The intent is passed to setResult rather than started, so it only carries the flag back
        // to whichever activity started this one for a result.
        intent.putExtra("flag", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String message, int code) {
		if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(activity, message);
        }
	}


}
