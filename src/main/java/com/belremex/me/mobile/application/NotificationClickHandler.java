/*
 * Handles the custom action of a tapped push notification. When the app's task is on top, it opens
 * MessageActivity; otherwise it restarts the app through its launch intent.
 */
package com.belremex.me.mobile.application;

import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.activity.MessageActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class NotificationClickHandler extends UmengNotificationClickHandler {
	final CustomApplication app;

	NotificationClickHandler(CustomApplication app) {
		this.app = app;
	}

	@Override
	public void dealWithCustomAction(Context context, UMessage msg) {
		if (!app.isAppInBackground()) {
			Intent intent = new Intent(CustomApplication.instance,
					MessageActivity.class);
			// NEW_TASK is required because the activity is started from the application context,
			// not from an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			app.startActivity(intent);
		} else {
			app.restartApp();
		}
	}
}
