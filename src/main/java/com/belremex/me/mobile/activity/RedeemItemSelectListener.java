/*
 * Opens PurchaseConfirmActivity for the tapped redeem item, passing the item under the "commodity"
 * extra. The item type must be one that Intent.putExtra accepts, such as Serializable or
 * Parcelable.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;

import com.belremex.me.mobile.adapter.RedeemClickCallback;
import com.belremex.me.mobile.model.RedeemResult;

class RedeemItemSelectListener implements RedeemClickCallback {

    RedeemItemSelectListener(RedeemActivity activity) {
        this.activity = activity;
    }

    private final RedeemActivity activity;

    @Override
    public void onRedeemClick(RedeemResult.Data.List item) {

        Intent intent = new Intent(activity, PurchaseConfirmActivity.class);
        intent.putExtra("commodity", item);
        activity.startActivity(intent);
    }
}
