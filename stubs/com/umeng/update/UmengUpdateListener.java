// Stand-in for the old Umeng update SDK's UmengUpdateListener: receives the update check's answer.
package com.umeng.update;

public interface UmengUpdateListener {
	/**
	 * One argument here; the SDK's callback also gets an UpdateResponse describing the new
	 * version.
	 */
	void onUpdateReturned(int updateStatus);
}
