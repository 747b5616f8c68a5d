/*
 * Caches one address row's views, looked up once at inflation, so getView can rebind recycled rows
 * without searching again.
 */
package com.belremex.me.mobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AddressHolder {
    final AddressAdapter adapter;

    TextView name;
    TextView phone;
    TextView detail;
    TextView region;
    ImageView selectIcon;

    protected AddressHolder(AddressAdapter adapter) {
        this.adapter = adapter;
    }
}
