// Stand-in bridge to the support library 28.0.0 (ActivityCompat) under the obfuscated name the app uses.
package android.support.v4.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

public class a_2 {

	public static void a(Activity activity, Intent intent, Bundle options) {
		ActivityCompat.startActivity(activity, intent, options);
	}
}
