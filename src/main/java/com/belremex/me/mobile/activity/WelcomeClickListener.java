package com.belremex.me.mobile.activity;

import android.view.View;

import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;

/**
 * Saves the device info before the main content is shown.
 */
class WelcomeClickListener implements android.view.View.OnClickListener {

    WelcomeClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    private final WelcomeActivity activity;

    @Override
    public void onClick(View v) {
        UserPrefs userPrefs = new UserPrefs(activity.localDatabase);
        userPrefs.setVersion(DeviceUtils.getVersionCode(activity));

        activity.showContent();
    }
}
