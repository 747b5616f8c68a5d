// Stand-in bridge to Universal Image Loader 1.9.5 (com.nostra13.universalimageloader) ImageLoadingListener under the obfuscated name the app uses:
// a(uri,view) started, a(uri,view,reason) failed, a(uri,view,bitmap) complete, b(uri,view) cancelled.
package com.d.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.d.a.b.a.b_2;

public interface a_2 {

	void a(String imageUri, View view);

	void a(String imageUri, View view, b_2 failReason);

	void a(String imageUri, View view, Bitmap loadedImage);

	void b(String imageUri, View view);
}
