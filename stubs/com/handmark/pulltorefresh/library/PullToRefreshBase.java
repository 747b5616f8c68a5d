// Stand-in for Android-PullToRefresh's PullToRefreshBase: a vertical LinearLayout around the
// refreshable view; a downward drag at the top or an upward drag at the bottom calls the listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
	private static final int PULL_DISTANCE_DP = 96;

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private final int touchSlop;
	private final int pullDistance;
	private OnRefreshListener2<T> listener;
	private boolean refreshing;
	private float downY;
	/** 1 while pulling down, -1 while pulling up, 0 otherwise. */
	private int direction;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = (int) (PULL_DISTANCE_DP * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context, "正在刷新…");
		footer = new LoadingLayout(context, "正在加载…");
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(NO_ID);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * Returns the header alone, so a label set through it never reaches the footer, unlike the
	 * library, whose proxy covers both loading layouts.
	 */
	public final ILoadingLayout getLoadingLayoutProxy() {
		return header;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	/** This stand-in never refreshes on over-scroll, so there is nothing to switch off. */
	public final void setPullToRefreshOverScrollEnabled(boolean enabled) {
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.setVisibility(GONE);
		footer.setVisibility(GONE);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			direction = 0;
			return false;
		case MotionEvent.ACTION_MOVE:
			return direction != 0 || startPull(event.getY() - downY);
		default:
			return direction != 0;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dy = event.getY() - downY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			direction = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (direction != 0 || startPull(dy)) {
				refreshableView.setTranslationY(dy / 2);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			refreshableView.setTranslationY(0);
			if (event.getActionMasked() == MotionEvent.ACTION_UP && direction != 0
					&& Math.abs(dy) >= pullDistance && !refreshing) {
				refresh(direction);
			}
			direction = 0;
			return true;
		default:
			return true;
		}
	}

	private boolean startPull(float dy) {
		if (refreshing || Math.abs(dy) < touchSlop) {
			return false;
		}
		// Either direction can start a refresh here, unlike the library, whose default mode allows
		// only a pull from the start.
		if (dy > 0 && isReadyForPullStart()) {
			direction = 1;
		} else if (dy < 0 && isReadyForPullEnd()) {
			direction = -1;
		}
		return direction != 0;
	}

	private void refresh(int pullDirection) {
		refreshing = true;
		if (pullDirection > 0) {
			header.setVisibility(VISIBLE);
			if (listener != null) {
				listener.onPullDownToRefresh(this);
			}
		} else {
			footer.setVisibility(VISIBLE);
			if (listener != null) {
				listener.onPullUpToRefresh(this);
			}
		}
	}
}
