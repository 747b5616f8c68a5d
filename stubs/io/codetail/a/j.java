// Stand-in bridge to CircularReveal's ViewAnimationUtils under the obfuscated name the app uses; it hands on
// to the platform's android.view.ViewAnimationUtils.
package io.codetail.a;

import android.view.View;
import android.view.ViewAnimationUtils;

public class j {

	public static g a(View view, int centerX, int centerY, float startRadius, float endRadius) {
		return new g(ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius));
	}
}
