/*
 * Adapts Universal Image Loader's listener so subclasses implement only onImageLoaded, which
 * receives the URI and bitmap of a finished load. The view is dropped, and start, failure and
 * cancellation are ignored.
 */
package com.belremex.me.mobile.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public abstract class SimpleImageLoadingListener implements ImageLoadingListener {

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}
	
	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		onImageLoaded(uri, bitmap);
		
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		
	}
	
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}
	
	public abstract void onImageLoaded(String uri, Bitmap bitmap);

}
