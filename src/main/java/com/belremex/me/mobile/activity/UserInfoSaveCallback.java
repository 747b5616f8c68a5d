/*
 * Applies a saved profile edit locally once the server confirms it. It then returns RESULT_OK with
 * a true "flag" extra to the caller and closes the screen. A failure only toasts the message.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.util.StringUtils;

import mlxy.utils.ToastUtils;

class UserInfoSaveCallback extends ApiCallback {

    UserInfoSaveCallback(UserInfoActivity activity, Context context, boolean silent, String nickname) {
        super(context, silent);
        this.activity = activity;
        this.nickname = nickname;
    }

    private final String nickname;

    private final UserInfoActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        // Unless avatarUrl is empty, the stored avatar becomes a fixed host prefix plus avatarUrl,
        // which is the key UserInfoUploadListener writes after an upload.
        if (!"".equals(activity.avatarUrl)) {
            activity.profile.setAvatar("http://mall-cdn.example" + activity.avatarUrl);
        }
        // A blank nickname leaves the stored one unchanged.
        if (!StringUtils.isEmpty(nickname)) {
            activity.profile.setNickname(nickname);
        }

        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("flag", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity, message);
    }
}
