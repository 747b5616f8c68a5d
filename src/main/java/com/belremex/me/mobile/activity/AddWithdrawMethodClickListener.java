/*
 * Holds one activity reference and forwards clicks to it. Validation and the request itself live
 * in the activity, not here.
 */
package com.belremex.me.mobile.activity;

import android.view.View;

/**
 * Every click calls validateAndSubmit on the activity.
 */
class AddWithdrawMethodClickListener implements android.view.View.OnClickListener {

    AddWithdrawMethodClickListener(AddWithdrawMethodActivity activity) {
        this.activity = activity;
    }

    private final AddWithdrawMethodActivity activity;

    @Override
    public void onClick(View v) {
        activity.validateAndSubmit();
    }
}
