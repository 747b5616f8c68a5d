/*
 * Click handler that sends an ACTION_PICK intent for images in external storage through the
 * activity's context, so the reply goes to that activity's onActivityResult, and then closes the
 * dialog it was given.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the album to pick an image. Request code 2 identifies the reply.
 */
class PickAlbumListener implements View.OnClickListener {
	final BaseActivity activity;
	final Dialog dialog;

	PickAlbumListener(BaseActivity instance, Dialog dialog) {
		this.activity = instance;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		((Activity) activity.context).startActivityForResult(intent, 2);
		// Dismissed only after the launch, so the dialog is closed whether or not a picture is
		// chosen.
		dialog.dismiss();
	}
}
