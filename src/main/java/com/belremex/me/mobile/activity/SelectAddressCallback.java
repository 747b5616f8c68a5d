/*
 * Loads the address list for the select-address screen. The raw reply is logged and parsed into
 * AddressListResult, and its address list goes to the adapter, which is then told to redraw.
 * Errors fall to the base callback.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.AddressListResult;

import mlxy.utils.LogUtils;

class SelectAddressCallback extends ApiCallback {

    SelectAddressCallback(SelectAddressActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final SelectAddressActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        LogUtils.print(response.getRawJson());
        AddressListResult.Data data = AddressListResult.objectFromData(response.getRawJson()).data;
        activity.addressAdapter.setAddresses(data.address);
        activity.addressAdapter.notifyDataSetChanged();
    }
}
