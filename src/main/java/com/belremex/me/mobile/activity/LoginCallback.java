package com.belremex.me.mobile.activity;

import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.application.CustomApplication;

/**
 * Stores the login fields in userStore. Token and uid also go to CustomApplication, so both places
 * must be updated together.
 */
class LoginCallback extends ApiCallback {
	final LoginActivity activity;

	LoginCallback(LoginActivity instance, Context activityRef) {
		super(activityRef);
		this.activity = instance;
	}

	@Override
	protected void onSuccess(ApiResponse apiResponse) {
		org.b.c_2 data = apiResponse.getDataObject();
		activity.userStore.setToken(data.q("token"));
		activity.userStore.setUid(data.q("uid"));
		activity.userStore.setPhone(data.q("mobile"));
		activity.userStore.setAvatar(data.q("headimgurl"));
		activity.userStore.setNickname(data.q("nickname"));
		activity.userStore.setUserType(data.m("type"));
		activity.userStore.setExpiresIn(data.p("expiresIn"));
		CustomApplication.setToken(data.q("token"));
		CustomApplication.setUid(data.q("uid"));
		// Main is started before finish so the task never becomes empty between the two screens.
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}

	@Override
	protected void onErrorDetail(Throwable throwable, String errorCodeString, int errorCode){
		mlxy.a.c_2.b(activity, errorCodeString);
	}
}
