/*
 * Touch listener set on each root built by createContentView. It returns false, so touches are not
 * consumed and pass on.
 */
package com.belremex.me.mobile.fragment;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

	final BaseFragment fragment;

	ConsumeTouchListener(final BaseFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		return false;
	}

}
