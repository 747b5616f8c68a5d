/*
 * Caches one withdrawal row's four text views, set at inflation and reused from the view tag.
 */
package com.belremex.me.mobile.adapter;

import android.widget.TextView;

class WithdrawHistoryHolder {
    final WithdrawHistoryAdapter adapter;
    TextView titleView;
    TextView accountView;
    TextView timeView;
    TextView amountView;

    WithdrawHistoryHolder(WithdrawHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
