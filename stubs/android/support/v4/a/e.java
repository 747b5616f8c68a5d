// Stand-in bridge to the support library 28.0.0 (ActivityOptionsCompat) under the obfuscated name the app uses.
package android.support.v4.a;

import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

public class e {

	private final ActivityOptionsCompat options;

	private e(ActivityOptionsCompat options) {
		this.options = options;
	}

	public static e a(View source, int startX, int startY, int width, int height) {
		return new e(ActivityOptionsCompat.makeScaleUpAnimation(source, startX, startY, width, height));
	}

	public Bundle a() {
		return options.toBundle();
	}
}
