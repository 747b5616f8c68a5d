/*
 * Passes a title bar right button click to onRightAction with status 2, the only value that
 * triggers onRightClick. Unlike the back button, it does not finish the activity.
 */
package com.belremex.me.mobile.activity;

import android.view.View;

class RightClickListener implements View.OnClickListener {
	final BaseActivity activity;

	RightClickListener(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onRightAction(2);

	}
}
