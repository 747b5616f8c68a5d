package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belremex.me.mobile.util.ImageCapture;

import java.io.IOException;

import mlxy.utils.ToastUtils;

/**
 * Starts the camera, writing its photo to a new temp file, then closes the picker dialog. When
 * the file cannot be made, it says so and leaves the picker open.
 */
class UserInfoCameraClickListener implements android.view.View.OnClickListener {

    UserInfoCameraClickListener(UserInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final UserInfoActivity activity;

    private final Dialog dialog;

    @Override
    public void onClick(View v) {

        try {
            // The current time in milliseconds names the file, so each capture gets a new name.
            activity.photoFile = ImageCapture.createTempFile(activity, System.currentTimeMillis() + "", null);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "无法保存照片，请检查存储空间");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
        ((Activity) activity.context).startActivityForResult(intent, 1);
        dialog.dismiss();
    }
}
