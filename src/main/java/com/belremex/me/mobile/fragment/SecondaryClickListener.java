/*
 * Click listener for the title bar action icon. It sends code 1 to handlePrimaryClick, which calls
 * onPrimaryAction.
 */
package com.belremex.me.mobile.fragment;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	final BaseFragment fragment;

	@Override
	public void onClick(final View v) {
		fragment.handlePrimaryClick(1);

	}

	SecondaryClickListener(final BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

}
