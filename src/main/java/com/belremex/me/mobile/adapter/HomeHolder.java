package com.belremex.me.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one home grid cell's views, kept as the cell's tag.
 */
public class HomeHolder {
    final HomeAdapter adapter;

    ImageView icon;
    TextView title;
    TextView money;
    TextView shareMoney;

    protected HomeHolder(HomeAdapter adapter) {
        this.adapter = adapter;
    }
}
