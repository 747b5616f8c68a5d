/*
 * Push callbacks for the Umeng library. Custom messages are handed to a MessageClickTask posted on
 * a Handler. Notifications with builder_id 1 are drawn from the app's own layout, and other ids
 * keep the library's default look.
 */
package com.belremex.me.mobile.application;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.belremex.me.mobile.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class CustomMessageHandler extends UmengMessageHandler {
	final CustomApplication app;

	CustomMessageHandler(CustomApplication app) {
		this.app = app;
	}

	/**
	 * 自定义消息的回调方法
	 * */
	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// new Handler() binds to the calling thread's Looper, so the task runs later on that
		// thread; that thread must have a Looper.
		new Handler().post(new MessageClickTask(this, msg, context));
	}

	/**
	 * 自定义通知栏样式的回调方法
	 * */
	@Override
	public Notification getNotification(Context context, UMessage msg) {
		// For builder_id 1, the title, text and both icons from msg fill the custom RemoteViews.
		// contentView is assigned again after build so the built notification shows that layout.
		switch (msg.builder_id) {
		case 1:
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			RemoteViews myNotificationView = new RemoteViews(
					context.getPackageName(), R.layout.__notification_simple);
			myNotificationView.setTextViewText(R.id.notification_title,
					msg.title);
			myNotificationView.setTextViewText(R.id.notification_text, msg.text);
			myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
					getLargeIcon(context, msg));
			myNotificationView.setImageViewResource(R.id.notification_small_icon,
					getSmallIconId(context, msg));
			builder.setContent(myNotificationView);
			builder.setSmallIcon(getSmallIconId(context, msg));
			builder.setContentTitle(msg.title).setContentText(msg.text).setTicker(msg.ticker)
					.setAutoCancel(true);

			Notification mNotification = builder.build();
			mNotification.contentView = myNotificationView;
			return mNotification;
		default:
			// 其它builder_id使用默认样式
			return super.getNotification(context, msg);
		}
	}
}
