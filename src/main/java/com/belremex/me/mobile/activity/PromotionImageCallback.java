/*
 * Stores each loaded bitmap in the activity's shareBitmap field, replacing any earlier one, so the
 * activity can use it later.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;

import com.belremex.me.mobile.image.SimpleImageLoadingListener;

class PromotionImageCallback extends SimpleImageLoadingListener {

    PromotionImageCallback(PromotionActivity activity) {
        this.activity = activity;
    }

    private final PromotionActivity activity;

    @Override
    public void onImageLoaded(String imageUri, Bitmap bitmap) {
        activity.shareBitmap = bitmap;
    }
}
