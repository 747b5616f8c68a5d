// Stand-in for Fresco's initialize. The SimpleDraweeView stand-in draws through the platform and
// Universal Image Loader, so there is nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
	/**
	 * Does nothing, unlike Fresco, whose initialize sets up its image pipeline.
	 */
	public static void initialize(Context context) {
	}
}
