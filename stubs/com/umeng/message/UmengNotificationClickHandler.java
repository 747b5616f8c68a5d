// Stand-in for Umeng push's UmengNotificationClickHandler: PushAgent hands it each tapped
// notification's message.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
	/**
	 * Only this callback is here; the SDK's handler also opens the app, a URL or an activity, as
	 * the message's after_open says.
	 */
	public void dealWithCustomAction(Context context, UMessage msg) {
	}
}
