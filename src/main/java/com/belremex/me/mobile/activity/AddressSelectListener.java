/*
 * Joins the chosen province, city and area with single spaces and shows the result in the address
 * form's city field. For example, "A", "B", "C" becomes "A B C".
 */
package com.belremex.me.mobile.activity;

import com.belremex.me.mobile.util.OnAreaSelectedListener;

class AddressSelectListener implements OnAreaSelectedListener {
	final CreateAddressActivity activity;

	AddressSelectListener(CreateAddressActivity instance) {
		this.activity = instance;
	}

	@Override
	public void onAreaSelected(String province, String city, String area) {
        activity.cityText.setText(province + " " + city + " " + area);
    }
}
