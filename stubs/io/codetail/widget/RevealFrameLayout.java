// Stand-in bridge to CircularReveal's RevealFrameLayout (a layout tag); the platform reveal needs no special
// parent, so it is a plain FrameLayout.
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {

	public RevealFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
