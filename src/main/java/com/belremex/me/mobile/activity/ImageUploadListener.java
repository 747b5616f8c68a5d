/*
 * Receives the result of uploading the share screen's currentImage. On success it stores the
 * returned pid on that image and refreshes the grid adapter, then clears currentImage. On failure
 * it toasts the error and closes the loading dialog. Progress updates are ignored.
 */
package com.belremex.me.mobile.activity;

import com.belremex.me.mobile.model.UploadImageInfo;
import com.belremex.me.mobile.util.UploadCallback;
import com.belremex.me.mobile.wiget.LoadingDialog;

import mlxy.utils.ToastUtils;

class ImageUploadListener implements UploadCallback {
	final CustomShareActivity activity;
	final LoadingDialog loadingDialog;

	ImageUploadListener(CustomShareActivity instance, LoadingDialog loadingDialog) {
		this.activity = instance;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onProgress(long progress, long total) {
	}

	@Override
	public void onSuccess(String pid) {
		ToastUtils.show(activity, "上传成功");
        this.loadingDialog.dismiss();
        activity.currentImage.setPid(pid);
        // keep an empty slot at the front for adding another image
        if(activity.imageList.size() < 11) {
            UploadImageInfo emptyImg = new UploadImageInfo();
            emptyImg.setPid("-1");
            emptyImg.setPhotoFileUrl("");
            emptyImg.setIsTop(false);
            activity.imageList.add(0, emptyImg);
        }

        // Runs before the adapter refresh, so the grid shows the list after the activity's
        // top-image rule has been applied.
        activity.ensureTopImage();

        activity.imageAdapter.setData(activity.imageList);
        activity.imageAdapter.notifyDataSetChanged();
        activity.currentImage = null;
	}

	@Override
	public void onFailure(String errorMessage) {
		ToastUtils.show(activity, errorMessage);
        this.loadingDialog.dismiss();
	}
}
