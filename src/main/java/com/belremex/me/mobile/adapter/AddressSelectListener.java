/*
 * Called by the address adapter when an address becomes selected, on load or on a tap.
 */
package com.belremex.me.mobile.adapter;

import com.belremex.me.mobile.model.AddressListResult;

public interface AddressSelectListener {
    void onAddressSelected(AddressListResult.Data.Address address);
}
