/*
 * Runnable posted by CustomMessageHandler. It records a click on the message with the push
 * tracker, using the application context, then shows the message's custom payload in a long toast.
 */
package com.belremex.me.mobile.application;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class MessageClickTask implements Runnable {
	final CustomMessageHandler handler;
	final UMessage msg;
	final Context context;

	MessageClickTask(CustomMessageHandler handler, UMessage msg, Context context) {
		this.handler = handler;
		this.msg = msg;
		this.context = context;
	}

	@Override
	public void run() {
		UTrack.getInstance(handler.app.getApplicationContext()).trackMsgClick(
				msg);
		Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
	}

}
