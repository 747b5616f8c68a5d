/*
 * Closes the dialog it was built with on any click, without changing the activity or starting
 * anything.
 */
package com.belremex.me.mobile.activity;

import android.app.Dialog;
import android.view.View;

class UserInfoDismissClickListener implements View.OnClickListener {

    UserInfoDismissClickListener(UserInfoActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private final UserInfoActivity activity;

    private final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
