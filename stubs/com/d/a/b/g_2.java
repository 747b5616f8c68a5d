// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) ImageLoader under the obfuscated name the app uses.
package com.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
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

	public void a(String uri, ImageView imageView, d options, ImageLoadingListener listener) {
		loader.displayImage(uri, imageView, options.options, listener);
	}

	public void a(String uri, ImageLoadingListener listener) {
		loader.loadImage(uri, listener);
	}
}
