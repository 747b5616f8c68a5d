// Stand-in for Umeng push's PushAgent (no push service here): enable() sets a registration id;
// deliver() hands a message to the registered handlers as the SDK does (ignored until enabled), and
// a tap on a posted notification (its content intent, or clickNotification) reaches the click handler.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
	private static final String EXTRA_ID = "umeng_notification_id";
	private static PushAgent instance;

	private final Context context;
	private final String clickAction;
	private final Map<Integer, UMessage> posted = new HashMap<Integer, UMessage>();
	private UmengMessageHandler messageHandler = new UmengMessageHandler();
	private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
	private String registrationId;
	private int nextId = 1;

	private PushAgent(Context context) {
		this.context = context;
		clickAction = context.getPackageName() + ".umeng.NOTIFICATION_CLICK";
		context.registerReceiver(new ClickReceiver(), new IntentFilter(clickAction));
	}

	public static synchronized PushAgent getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) {
			instance = new PushAgent(app);
		}
		return instance;
	}

	/**
	 * Ignored here; the SDK turns its debug logging on or off.
	 */
	public void setDebugMode(boolean debug) {
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		clickHandler = handler;
	}

	public void enable() {
		if (registrationId == null) {
			// A random id made at once here; the SDK gets the device token from Umeng's server in
			// the background, so the token can stay null for a while.
			registrationId = UUID.randomUUID().toString().replace("-", "");
		}
	}

	/**
	 * Does nothing here; the SDK reports the app's start to Umeng's push statistics.
	 */
	public void onAppStart() {
	}

	public String getRegistrationId() {
		return registrationId;
	}

	/** A message arriving from the push service; call on the main thread. */
	public void deliver(UMessage msg) {
		if (registrationId != null) {
			messageHandler.handleMessage(context, msg);
		}
	}

	/** A tap on the notification of msg. */
	public void clickNotification(UMessage msg) {
		UTrack.getInstance(context).trackMsgClick(msg);
		clickHandler.dealWithCustomAction(context, msg);
	}

	void post(Notification notification, UMessage msg) {
		int id = nextId++;
		posted.put(id, msg);
		Intent click = new Intent(clickAction).setPackage(context.getPackageName()).putExtra(EXTRA_ID, id);
		notification.contentIntent = PendingIntent.getBroadcast(context, id, click,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(id, notification);
	}

	private class ClickReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			UMessage msg = posted.remove(intent.getIntExtra(EXTRA_ID, 0));
			if (msg != null) {
				clickNotification(msg);
			}
		}
	}
}
