package com.belremex.me.mobile.activity;

import android.view.View;

import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;

/**
 * Stores the version code, so the guide shows again only on a new version, then shows the main content.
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
