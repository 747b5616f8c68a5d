/*
 * On success it logs the raw JSON and finishes CreateAddressActivity with result code 1001 and an
 * "isCreate" extra of true; on error it toasts the message.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class CreateAddressCallback extends ApiCallback {
	final CreateAddressActivity activity;

	CreateAddressCallback(CreateAddressActivity activity, Context context, boolean silent) {
		super(context, silent);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		LogUtils.log(apiResponse.getRawJson());
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        intent.putExtra("isCreate", true);
        // 1001 is a custom result code rather than RESULT_OK, so the caller must check for 1001.
        // The intent is never started, so the class named in it does not matter.
        activity.setResult(1001, intent);
        activity.finish();
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String message, int code) {
		// Unlike CashCallback, this shows message even when it is empty.
		ToastUtils.show(activity, message);
	}

}
