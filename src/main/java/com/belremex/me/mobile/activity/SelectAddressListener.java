/*
 * Records the address chosen in the adapter on the activity's selectedAddress field, replacing any
 * earlier pick. Nothing is sent or shown here.
 */
package com.belremex.me.mobile.activity;

import com.belremex.me.mobile.adapter.AddressSelectListener;
import com.belremex.me.mobile.model.AddressListResult;

class SelectAddressListener implements AddressSelectListener {

    SelectAddressListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    private final SelectAddressActivity activity;

    @Override
    public void onAddressSelected(AddressListResult.Data.Address address) {
        activity.selectedAddress = address;
    }
}
