// Stand-in for Fresco's SimpleDraweeView (its pipeline needs native libraries): shows res:/<id>
// images by resource id and http(s) images through Universal Image Loader when it is initialised;
// a null uri clears the image.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.util.UriUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SimpleDraweeView extends ImageView {

	public SimpleDraweeView(Context context) {
		super(context);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageURI(Uri uri) {
		ImageLoader loader = ImageLoader.getInstance();
		if (loader.isInited()) {
			loader.cancelDisplayTask(this);
		}
		String scheme = uri == null ? null : uri.getScheme();
		if (UriUtil.LOCAL_RESOURCE_SCHEME.equals(scheme)) {
			setImageResource(Integer.parseInt(uri.getLastPathSegment()));
		} else if (uri == null || "http".equals(scheme) || "https".equals(scheme)) {
			setImageDrawable(null);
			// Without an initialised Universal Image Loader, an http(s) uri only clears the image,
			// unlike Fresco, which fetches it through its own pipeline.
			if (uri != null && loader.isInited()) {
				loader.displayImage(uri.toString(), this);
			}
		} else {
			super.setImageURI(uri);
		}
	}
}
