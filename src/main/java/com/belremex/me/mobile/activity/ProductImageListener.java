/*
 * Stores the loaded share thumbnail on the product detail activity, which it reaches through the
 * ProductDataCallback that created it. Other loading events keep the base class behaviour.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;

import com.belremex.me.mobile.image.SimpleImageLoadingListener;

class ProductImageListener extends SimpleImageLoadingListener {
	final ProductDataCallback parent;

	ProductImageListener(ProductDataCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onImageLoaded(String uri, Bitmap loadedImage) {
		parent.activity.shareBitmap = loadedImage;
	}
}
