/*
 * Process-wide singleton whose list grows as activities register. It keeps only weak references,
 * so it does not keep collected activities in memory. exit finishes those still alive and then
 * empties the list.
 */
package com.belremex.me.mobile.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the opened activities so exit() can finish them all.
 */
public class AppManager {
	private static AppManager instance;
	private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(new WeakReference<Activity>(activity));
	}

	public synchronized void exit(Context context) {
		for (WeakReference<Activity> ref : activities) {
			Activity activity = ref.get();
			// Skips references already cleared by the collector and activities already finishing.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
