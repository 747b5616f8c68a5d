package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belremex.me.mobile.util.ImageCapture;

import java.io.IOException;

/**
 * Launches the camera writing into a temp file named after the current time in milliseconds.
 * Request code 1 identifies the reply.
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
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Uses cameraFile as it is after the try, even if creating the file threw.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cameraFile));
        ((Activity)activity.context).startActivityForResult(intent, 1);
		// Dismissed after launching the camera so the picker does not remain on return.
		dialog.dismiss();
	}
}
