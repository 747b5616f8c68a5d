/*
 * Toggling the checkbox on CheckImageActivity ends that screen at once with result code 6. The
 * intent carries "isTop" as 1 only when the box is checked, so unchecking returns no extra at all.
 * The intent is never started.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.widget.CompoundButton;

class TopCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CheckImageActivity activity;

	TopCheckListener(CheckImageActivity checkImageActivity) {
		this.activity = checkImageActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intent intent = new Intent(activity, CustomShareActivity.class);
        if(isChecked){
        	intent.putExtra("isTop", 1);
        }
        activity.setResult(6, intent);
        activity.finish();
	}
}
