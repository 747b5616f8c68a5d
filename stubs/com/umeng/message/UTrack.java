// Stand-in for Umeng push's UTrack: records the messages reported as clicked, in order.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

public class UTrack {
	private static UTrack instance;

	private final Context context;
	public final List<UMessage> clickedMessages = new ArrayList<UMessage>();

	private UTrack(Context context) {
		this.context = context;
	}

	public static synchronized UTrack getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new UTrack(app);
		}
		return instance;
	}

	public void trackMsgClick(UMessage msg) {
		// Kept in memory only; the SDK reports the click to Umeng.
		clickedMessages.add(msg);
	}
}
