// Stand-in for Fresco.initialize(Context) (obfuscated name). The SimpleDraweeView stand-in
// draws through the platform and Universal Image Loader, so there is nothing to set up.
package com.facebook.drawee.a.a;

import android.content.Context;

public class a_2 {
	public static void a(Context context) {
	}
}
