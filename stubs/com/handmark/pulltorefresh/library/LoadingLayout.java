// Stand-in for Android-PullToRefresh's LoadingLayout: a text line shown while a refresh runs,
// with the last-updated label below it.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

class LoadingLayout extends TextView implements ILoadingLayout {
	private final String stateText;

	LoadingLayout(Context context, String stateText) {
		super(context);
		this.stateText = stateText;
		setGravity(Gravity.CENTER);
		setText(stateText);
		setVisibility(GONE);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		setText(label == null ? stateText : stateText + "\n" + label);
	}
}
