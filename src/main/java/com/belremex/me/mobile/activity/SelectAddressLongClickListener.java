/*
 * Long presses are not handled here. Returning false leaves the event unconsumed, so other
 * handling may still act on it.
 */
package com.belremex.me.mobile.activity;

import android.view.View;

class SelectAddressLongClickListener implements View.OnLongClickListener {

    SelectAddressLongClickListener(SelectAddressActivity activity) {
        this.activity = activity;
    }

    private final SelectAddressActivity activity;

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
