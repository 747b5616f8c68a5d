package com.belremex.me.mobile.activity;

import android.view.View;
import android.widget.RadioGroup;

import com.belremex.me.mobile.R;

class AddWithdrawMethodCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final AddWithdrawMethodActivity activity;

	AddWithdrawMethodCheckedListener(AddWithdrawMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Only the Alipay radio selects type 0 with the Alipay fields. Every other id, including -1
		// when the group is cleared, selects type 1 with the bank fields.
		if (checkedId == R.id.zhifubao_pay_method_radios) {
			activity.methodType = 0;
		} else {
			activity.methodType = 1;
		}
		if (activity.methodType == 0) {
			activity.alipayLayout.setVisibility(View.VISIBLE);
			activity.bankLayout.setVisibility(View.GONE);
		} else {
			activity.alipayLayout.setVisibility(View.GONE);
			activity.bankLayout.setVisibility(View.VISIBLE);
		}
	}

}
