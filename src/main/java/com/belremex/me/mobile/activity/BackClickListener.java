/*
 * Handles the title bar's back button by running the activity's left action with status 1 and then
 * finishing the activity.
 */
package com.belremex.me.mobile.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;

	BackClickListener(BaseActivity baseActivity) {
		this.activity = baseActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onLeftAction(1);
		activity.finish();
	}
}
