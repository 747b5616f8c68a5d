/*
 * Drives the promotion page's header from an image load. The header appears with the bitmap once
 * it loads and is hidden if the load fails. Start and cancel events leave the views as they are.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PromotionImageLoadListener implements ImageLoadingListener{

    PromotionImageLoadListener(PromotionActivity activity) {
        this.activity = activity;
    }

    private final PromotionActivity activity;

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A completed load with a null bitmap changes nothing, so the header keeps whatever
        // visibility it had before.
        if (bitmap != null) {
            activity.headerView.setVisibility(View.VISIBLE);
            activity.avatarImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        activity.headerView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
