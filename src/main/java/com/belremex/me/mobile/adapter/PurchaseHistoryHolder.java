/*
 * Holds one purchase row's views. They are found once when the row is inflated and fetched from
 * the view tag when the list recycles the row.
 */
package com.belremex.me.mobile.adapter;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class PurchaseHistoryHolder {
    final PurchaseHistoryAdapter adapter;

    TextView time;
    TextView status;
    SimpleDraweeView thumbnail;
    TextView title;
    TextView price;
    TextView count;
    TextView expressCompany;
    TextView expressNumber;

    PurchaseHistoryHolder(PurchaseHistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
