/*
 * Handles the token refresh on the welcome screen. A new token and its lifetime are saved to the
 * profile, the token also goes to the application, and the flow then continues with state 3. Any
 * error continues with state 2.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.model.RefreshTokenResult;

class WelcomeTokenCallback extends ApiCallback {

    WelcomeTokenCallback(WelcomeActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final WelcomeActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        RefreshTokenResult.Data data = RefreshTokenResult.objectFromData(response.getRawJson()).data;

        activity.profile.setToken(data.token);
        activity.profile.setExpiresIn((long) data.expiresIn);

        // Both copies of the token are updated before goToNextStep, so anything it starts already
        // has the new token.
        CustomApplication.setToken(data.token);
        activity.goToNextStep(3);
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        activity.goToNextStep(2);
    }
}
