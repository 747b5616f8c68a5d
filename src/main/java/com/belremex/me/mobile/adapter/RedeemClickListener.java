/*
 * Handles a tap on a redeem button. It reads the item at its stored position at click time, so it
 * reports whatever the adapter holds there then, and ignores the tap when no callback is set.
 */
package com.belremex.me.mobile.adapter;

import android.view.View;

class RedeemClickListener implements View.OnClickListener {
    final RedeemAdapter adapter;
    final int position;

    RedeemClickListener(RedeemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onRedeemClick(adapter.getItemAt(position));
        }
    }
}
