/*
 * Base for the app's fragments. onCreate keeps the host activity as context and obtains the
 * DatabaseHelper. Subclasses then call createContentView from onCreateView to get their layout
 * under an optional title bar. The bar's action button and icon route clicks through
 * RetryClickListener and SecondaryClickListener back to the onRetry and onPrimaryAction hooks.
 * onResume and onPause report page start and end to MobclickAgent under the subclass's simple
 * name.
 */
package com.belremex.me.mobile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.storage.DatabaseHelper;
import com.belremex.me.mobile.util.DeviceUtils;

public abstract class BaseFragment extends Fragment {

	public Context context;
	/**
	 * Set in onCreate and passed by subclasses to UserPrefs.
	 */
	public DatabaseHelper dataManager;
	protected TextView titleView;
	protected RelativeLayout titleBar;
	protected ImageView actionIcon;
	protected Button actionButton;

	protected String title = null;

	private int pageIndex = 0;

	/**
	 * Creates the helper lazily. It reads `context`, so it must run after `context` is assigned in
	 * onCreate().
	 */
	private synchronized DatabaseHelper getDataManager() {
        if (dataManager == null) {
            dataManager = DatabaseHelper.getInstance(context);
        }

        return dataManager;
    }



	/**
	 * Hook called when the title bar's action button is clicked. It is empty by default.
	 */
	protected void onRetry() {

	}

	/**
	 * Hook called when the title bar's action icon is clicked. It is empty by default.
	 */
	protected void onPrimaryAction() {

	}

	/**
	 * Stacks an optional 45dp title bar above the inflated layout in a vertical LinearLayout. It
	 * uses `context`, so it needs onCreate() to have run first.
	 */
	public View createContentView(final LayoutInflater inflater,
			final int layoutID, final ViewGroup container,
			final boolean shouldIncludeTitle) {
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.weight = 1.0f;
		rootLayout.setLayoutParams(layoutParams);

		if (shouldIncludeTitle) {
			// Inflated without a parent, so its size comes from titleLayoutParams when it is added
			// below.
			View titleView = inflater.inflate(R.layout.feature_title_bar, null);
			LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils
							.dip2px(context, 45.0f));
			rootLayout.addView(titleView, titleLayoutParams);
			bindTitleBar(titleView);
		}

		View view = inflater.inflate(layoutID, container, false);

		// The content reuses the weight-1 MATCH_PARENT params so it fills the height left under
		// the 45dp bar.
		rootLayout.addView(view, layoutParams);
		rootLayout.setOnTouchListener(new ConsumeTouchListener(this));

		return rootLayout;
	}

	/**
	 * Only code 1, sent by SecondaryClickListener, reaches onPrimaryAction. Any other code is
	 * ignored.
	 */
	protected void handlePrimaryClick(final int actionType) {
		switch (actionType) {
		case 1:
			onPrimaryAction();
			break;
		default:
			break;
		}
	}

	protected void bindTitleBar(final View view) {
		titleBar = (RelativeLayout) view.findViewById(R.id.titleBar);

		if (titleBar != null) {
			titleView = (TextView) view.findViewById(R.id.titleText);

			actionButton = (Button) view.findViewById(R.id.actionButton);
			actionIcon = (ImageView) view.findViewById(R.id.actionIcon);

			// Both controls start INVISIBLE, which keeps their space, so a subclass must make them
			// visible to use them.
			if (actionButton != null) {
				actionButton.setVisibility(View.INVISIBLE);
				actionButton.setOnClickListener(new RetryClickListener(this));
			}

			if (actionIcon != null) {
				actionIcon.setVisibility(View.INVISIBLE);
				actionIcon
						.setOnClickListener(new SecondaryClickListener(this));
			}
		}
	}

	protected void setTitle(final String title) {
		// Without a title bar the text view stays null and the title is dropped.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/**
	 * Only code 2, sent by RetryClickListener, reaches onRetry.
	 */
	protected void handleRetryClick(final int actionType) {
		switch (actionType) {
		case 2:
			onRetry();
			break;
		default:
			break;
		}
	}

	@Override
	public void onSaveInstanceState(final Bundle savedInstanceState) {

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = getActivity();

		getDataManager();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
