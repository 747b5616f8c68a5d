/*
 * Shows the user's avatar row once its image loads and hides the row if the load fails. Start and
 * cancel events change nothing.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class UserInfoImageLoadListener implements ImageLoadingListener {
    UserInfoImageLoadListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    private final UserInfoActivity activity;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A completed load with a null bitmap leaves the row as it was, whether it is visible or
        // hidden.
        if (bitmap != null) {
            activity.avatarRow.setVisibility(View.VISIBLE);
            activity.avatarView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // After a failure, the row stays hidden until a later load completes with a bitmap.
        activity.avatarRow.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
