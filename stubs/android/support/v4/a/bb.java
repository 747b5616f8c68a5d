// Stand-in bridge to the support library 28.0.0 (NotificationCompat.Builder) under the obfuscated name the app uses.
package android.support.v4.a;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

public class bb {

	private final NotificationCompat.Builder builder;

	public bb(Context context) {
		builder = new NotificationCompat.Builder(context);
	}

	public bb a(RemoteViews views) {
		builder.setContent(views);
		return this;
	}

	public bb a(int smallIcon) {
		builder.setSmallIcon(smallIcon);
		return this;
	}

	public bb a(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	public bb b(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	public bb c(CharSequence ticker) {
		builder.setTicker(ticker);
		return this;
	}

	public bb a(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
		return this;
	}

	public Notification a() {
		return builder.build();
	}
}
