/*
 * Reacts to the avatar upload. Success closes the loading dialog, stores the returned key as
 * avatarUrl, and shows the cropped image from ImageCapture.cropOutputFile. Failure toasts the
 * message and closes the dialog.
 */
package com.belremex.me.mobile.activity;

import android.net.Uri;

import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.util.UploadCallback;
import com.belremex.me.mobile.wiget.LoadingDialog;

import mlxy.utils.ToastUtils;

class UserInfoUploadListener implements UploadCallback {

    UserInfoUploadListener(UserInfoActivity activity, LoadingDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final UserInfoActivity activity;

    private final LoadingDialog dialog;

    /**
     * Progress is ignored, so the loading dialog stays until success or failure.
     */
    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onSuccess(String key) {
        dialog.dismiss();
        activity.avatarUrl = key;
        activity.avatarView.setImageBitmap(ImageCapture.loadBitmap(activity.context, Uri.fromFile(ImageCapture.cropOutputFile)));
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(activity, message);
        dialog.dismiss();
    }
}
