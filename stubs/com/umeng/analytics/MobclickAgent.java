// Stand-in for Umeng analytics' MobclickAgent (no analytics service here): records page starts,
// page ends, resumes and pauses in memory, in order, as "pageStart:Name", "resume:Name", ...
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
	public static final List<String> events = new ArrayList<String>();

	/**
	 * Does nothing here; the SDK fetches the app's online parameters from Umeng.
	 */
	public static void updateOnlineConfig(Context context) {
	}

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPageStart(String page) {
		events.add("pageStart:" + page);
	}

	public static void onPageEnd(String page) {
		events.add("pageEnd:" + page);
	}

	public static void onResume(Context context) {
		events.add("resume:" + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		events.add("pause:" + context.getClass().getSimpleName());
	}
}
