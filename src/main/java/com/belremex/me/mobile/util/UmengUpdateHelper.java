/*
 * Starts an update check through the Umeng SDK and listens for its answer. Only the no-update
 * status turns into a toast, and this class does nothing with any other status.
 */
package com.belremex.me.mobile.util;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateStatus;

import mlxy.utils.ToastUtils;

/**
 * Manual update check through the Umeng update SDK; "no update" is shown as a toast.
 */
public final class UmengUpdateHelper {

	private UmengUpdateHelper() {
	}

	public static void checkUpdate(Context context) {
		// The listener is registered before the check starts, so an answer cannot arrive while no
		// listener is set.
		UmengUpdateAgent.setUpdateListener(new UpdateResultListener(context));
		UmengUpdateAgent.forceUpdate(context);
	}

	private static class UpdateResultListener implements UmengUpdateListener {
		private final Context context;

		UpdateResultListener(Context context) {
			this.context = context;
		}

		@Override
		public void onUpdateReturned(int updateStatus) {
			if (updateStatus == UpdateStatus.No) {
				ToastUtils.show(context, "当前已是最新版本");
			}
		}
	}
}
