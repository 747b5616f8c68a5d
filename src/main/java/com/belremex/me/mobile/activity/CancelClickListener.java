/*
 * Closes the image picker dialog and clears the share screen's currentImage, so no image stays
 * selected after cancelling.
 */
package com.belremex.me.mobile.activity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final CustomShareActivity activity;
	final Dialog dialog;

	CancelClickListener(CustomShareActivity instance, Dialog dialog) {
		this.activity = instance;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
        activity.currentImage = null;
	}
}
