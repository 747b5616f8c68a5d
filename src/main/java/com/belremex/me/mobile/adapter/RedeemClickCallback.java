/*
 * Receives the product whose redeem button was tapped.
 */
package com.belremex.me.mobile.adapter;

import com.belremex.me.mobile.model.RedeemResult;

public interface RedeemClickCallback {
    void onRedeemClick(RedeemResult.Data.List redeemProduct);
}
