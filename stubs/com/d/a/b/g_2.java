// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) ImageLoader under the obfuscated name the app uses.
package com.d.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.d.a.b.a.b_2;
import com.d.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class g_2 {

	private static final g_2 INSTANCE = new g_2();

	private final ImageLoader loader = ImageLoader.getInstance();

	public static g_2 a() {
		return INSTANCE;
	}

	public void a(String uri, ImageView imageView, d options) {
		loader.displayImage(uri, imageView, options.options);
	}

	public void a(String uri, ImageView imageView, d options, a_2 listener) {
		loader.displayImage(uri, imageView, options.options, wrap(listener));
	}

	public void a(String uri, a_2 listener) {
		loader.loadImage(uri, wrap(listener));
	}

	private static ImageLoadingListener wrap(final a_2 listener) {
		return new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				listener.a(imageUri, view);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				listener.a(imageUri, view, new b_2(failReason));
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				listener.a(imageUri, view, loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				listener.b(imageUri, view);
			}
		};
	}
}
