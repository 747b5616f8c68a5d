/*
 * Handles a tap on a row's select icon. It first reports the bound address to the adapter's
 * listener, if one is set. It then makes that address's id the selection and redraws, so only that
 * row shows the pressed icon.
 */
package com.belremex.me.mobile.adapter;

import android.view.View;

import com.belremex.me.mobile.model.AddressListResult;

class AddressClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final AddressListResult.Data.Address address;

    AddressClickListener(AddressAdapter adapter, AddressListResult.Data.Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddressSelected(address);
        }
        adapter.selectedId = address.id;
        adapter.notifyDataSetChanged();
    }
}
