// Stand-in for CircularReveal's RevealFrameLayout, which product_detail.xml names as a tag. The app's
// reveal runs through the platform's ViewAnimationUtils, which needs no special parent, so this is a
// plain FrameLayout.
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {

	public RevealFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
