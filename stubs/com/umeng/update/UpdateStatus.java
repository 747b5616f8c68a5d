// Stand-in for the old Umeng update SDK's UpdateStatus: the answers of an update check.
package com.umeng.update;

public class UpdateStatus {
	/**
	 * Only No here; the SDK also has Yes (0), NoneWifi (2) and Timeout (3).
	 */
	public static final int No = 1;
}
