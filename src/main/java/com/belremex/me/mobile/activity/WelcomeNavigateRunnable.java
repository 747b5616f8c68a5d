/*
 * Leaves the welcome screen for the next one, chosen by state. A state of 2 goes to login, and any
 * other value goes to the main screen carrying the activity's launch flag.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;

class WelcomeNavigateRunnable implements Runnable {

    WelcomeNavigateRunnable(WelcomeActivity activity, int state) {
        this.activity = activity;
        this.state = state;
    }

    private final WelcomeActivity activity;

    private final int state;

    @Override
    public void run() {
        Intent intent;

        //2：刷新 token 失败，回到登录页
        if (state == 2) {
            intent = new Intent(activity, LoginActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
            intent.putExtra("flag", activity.launchedWithFlag);
        }
        activity.startActivity(intent);
        // finish() removes the welcome screen, so Back does not return to it.
        activity.finish();
    }
}
