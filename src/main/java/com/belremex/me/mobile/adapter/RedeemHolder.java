/*
 * Caches one redeem row's views, filled once at inflation and fetched from the view tag when the
 * row is recycled.
 */
package com.belremex.me.mobile.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.belremex.me.mobile.wiget.RoundImageView;

public class RedeemHolder {
    RoundImageView thumbnail;
    TextView title;
    TextView price;
    TextView description;
    Button redeemButton;

    final RedeemAdapter adapter;

    protected RedeemHolder(RedeemAdapter adapter) {
        this.adapter = adapter;
    }
}
