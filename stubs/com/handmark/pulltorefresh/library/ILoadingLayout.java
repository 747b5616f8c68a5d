// Stand-in for Android-PullToRefresh's ILoadingLayout: the header's last-updated label.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
	void setLastUpdatedLabel(CharSequence label);
}
