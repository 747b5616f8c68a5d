/*
 * Click listener for the title bar action button. It sends code 2 to handleRetryClick, which calls
 * onRetry.
 */
package com.belremex.me.mobile.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final BaseFragment fragment;

	RetryClickListener(final BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.handleRetryClick(2);

	}

}
