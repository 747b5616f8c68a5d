// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) ImageLoaderConfiguration.Builder under the obfuscated name the app uses.
package com.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class j {

	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public j a(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	public j a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	public j a(ImageDownloader imageDownloader) {
		builder.imageDownloader(imageDownloader);
		return this;
	}

	public h a() {
		return new h(builder.build());
	}
}
