// Stand-in for the old Umeng update SDK's UmengUpdateAgent (no update service here): a check
// always answers UpdateStatus.No (the app is up to date) to the listener.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void forceUpdate(Context context) {
		// Answers at once without any network request; the SDK first asks Umeng's update service.
		if (listener != null) {
			listener.onUpdateReturned(UpdateStatus.No);
		}
	}
}
