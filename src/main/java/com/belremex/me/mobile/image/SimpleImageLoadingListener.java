package com.belremex.me.mobile.image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Leaves every other callback empty and forwards only the bitmap-carrying one to onImageLoaded.
 */
public abstract class SimpleImageLoadingListener implements com.d.a.b.f.a_2 {

	@Override
	public void a(String imageUri, View view) {
		
	}
	
	@Override
	public void a(String uri, View view, Bitmap bitmap) {
		onImageLoaded(uri, bitmap);
		
	}
	
	@Override
	public void a(String imageUri, View view, com.d.a.b.a.b_2 failReason) {
		
	}
	
	@Override
	public void b(String imageUri, View view) {
		
	}
	
	public abstract void onImageLoaded(String uri, Bitmap bitmap);

}
