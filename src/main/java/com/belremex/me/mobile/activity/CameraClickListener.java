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
 * Launches the camera writing into a temp file named after the current time in milliseconds;
 * when that file cannot be made, says so and leaves the picker open. Request code 1 identifies
 * the reply.
 */
class CameraClickListener implements View.OnClickListener {
	final CustomShareActivity activity;
	final Dialog dialog;

	CameraClickListener(CustomShareActivity instance, Dialog dialog) {
		this.activity = instance;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		try {
            activity.cameraFile = ImageCapture.createTempFile(activity, System.currentTimeMillis() + "", null);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show(activity, "无法保存照片，请检查存储空间");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
        ((Activity)activity.context).startActivityForResult(intent, 1);
		// Dismissed after launching the camera so the picker does not remain on return.
		dialog.dismiss();
	}
}
