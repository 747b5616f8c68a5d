// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) ImageLoaderConfiguration under the obfuscated name the app uses.
package com.d.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {

	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
