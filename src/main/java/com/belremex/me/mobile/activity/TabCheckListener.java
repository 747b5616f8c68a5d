/*
 * Tab listener for MainActivity, built on RadioListenerBase with the given TabController. Its
 * onCheckedChanged override is empty, so any tab switching comes only from the base class.
 */
package com.belremex.me.mobile.activity;

import android.widget.RadioGroup;

import com.belremex.me.mobile.adapter.RadioListenerBase;
import com.belremex.me.mobile.adapter.TabController;

class TabCheckListener extends RadioListenerBase {
	final MainActivity activity;

	TabCheckListener(MainActivity mainActivity, TabController tabController) {
		super(tabController);
		this.activity = mainActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId, int index) {
	}
}
