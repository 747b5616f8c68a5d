// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) DisplayImageOptions under the obfuscated name the app uses;
// it carries real options built with DisplayImageOptions.Builder.
package com.d.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d {

	final DisplayImageOptions options;

	public d(DisplayImageOptions options) {
		this.options = options;
	}
}
