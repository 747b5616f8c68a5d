/*
 * Callback that receives a picked province, city and area as three strings.
 */
package com.belremex.me.mobile.util;

public interface OnAreaSelectedListener {
	void onAreaSelected(String province, String city, String area);
}
