/*
 * On the share screen, a tap makes the tapped image currentImage. An add slot opens the add-image
 * dialog; any other image opens CheckImageActivity with its top flag and URL, using request code
 * 5.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final CustomShareActivity activity;

	protected ShareItemClickListener(CustomShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        activity.currentImage = activity.imageAdapter.getImageInfo(pos);

        // An empty photo URL marks the add slot; "".equals also handles a null URL, which is
        // treated as a normal image.
        boolean isAddSlot = "".equals(activity.currentImage.getPhotoFileUrl());
        if(isAddSlot) {
            activity.showAddImageDialog();
        	return;
        }

        Intent intent = new Intent(activity, CheckImageActivity.class);
        intent.putExtra("isTop", activity.currentImage.isTop());
        intent.putExtra("imageUrl", activity.currentImage.getPhotoFileUrl());
        activity.startActivityForResult(intent, 5);
	}
}
