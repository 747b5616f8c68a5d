/*
 * After a successful login it copies the token, uid, mobile, avatar, nickname, type and expiry
 * from the response data into the activity's userStore. It also sets the token and uid on
 * CustomApplication, opens MainActivity and finishes the login screen. Errors are toasted.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.application.CustomApplication;

import org.json.JSONObject;

import mlxy.utils.ToastUtils;

class LoginCallback extends ApiCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		JSONObject data = apiResponse.getDataObject();
		// The org.json opt getters return "" or 0 for a missing key instead of throwing, so a
		// reply without a field stores an empty or zero value.
		activity.userStore.setToken(data.optString("token"));
		activity.userStore.setUid(data.optString("uid"));
		activity.userStore.setPhone(data.optString("mobile"));
		activity.userStore.setAvatar(data.optString("headimgurl"));
		activity.userStore.setNickname(data.optString("nickname"));
		activity.userStore.setUserType(data.optInt("type"));
		activity.userStore.setExpiresIn(data.optLong("expiresIn"));
		// Token and uid are kept both in userStore and on CustomApplication, so both must be
		// updated together.
		CustomApplication.setToken(data.optString("token"));
		CustomApplication.setUid(data.optString("uid"));
		// Finishing after the start takes the login screen off the back stack, so pressing back in
		// MainActivity does not return to it.
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String message, int code){
		ToastUtils.show(activity, message);
	}
}
