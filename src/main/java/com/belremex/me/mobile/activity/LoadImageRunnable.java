/*
 * Places the product image view at the stored imageLeft and imageTop coordinates, then starts
 * loading the product icon URL into it with the default display options.
 */
package com.belremex.me.mobile.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.util.ImageCapture;

class LoadImageRunnable implements Runnable {
	final ProductDetailActivity activity;

	LoadImageRunnable(ProductDetailActivity instance) {
		this.activity = instance;
	}

	@Override
	public void run() {
		activity.productImage.setX(activity.imageLeft);
        activity.productImage.setY(activity.imageTop);
        // The loading is asynchronous, so the view is already in position when the bitmap arrives
        // later.
        ImageLoader.getInstance().displayImage(activity.product.getIconUrl(), activity.productImage, ImageCapture.createDefaultOptions());
	}
}
