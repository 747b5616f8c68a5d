/*
 * Shows a refreshable message list. The XListView, a MessageAdapter and the empty-state text view
 * are all handed to a MessageListFragment loader, which is also registered as the list's listener,
 * and refresh() starts the first load. Back navigation, from the system key or the left title
 * button, closes the screen with a slide-out-right animation.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.MessageAdapter;
import com.belremex.me.mobile.image.MessageListFragment;
import com.belremex.me.mobile.wiget.XListView;

public class MessageActivity extends Activity implements View.OnClickListener {
	private XListView messageList;
	private MessageAdapter messageAdapter;
	private MessageListFragment messageLoader;
	private TextView emptyText;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so it applies to this finishing activity: the screen below gets no
		// enter animation (0) while this one slides out right.
		overridePendingTransition(0, R.anim.slide_out_right);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_btn:
				onBackPressed();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_list);
		emptyText = (TextView) findViewById(R.id.message_empty);
		((TextView)findViewById(R.id.center_text)).setText("消息");
		findViewById(R.id.left_btn).setOnClickListener(this);

		messageList = (XListView) findViewById(R.id.message_list);
		messageAdapter = new MessageAdapter(this);
		messageList.setAdapter(messageAdapter);
		// The loader gets the list, its adapter and the empty-state view together; the two null
		// arguments are left unset for this screen.
		messageLoader = new MessageListFragment(this, messageList, messageAdapter, null, null, emptyText);
		messageList.setXListViewListener(messageLoader);
		// Must come after setAdapter and setXListViewListener so the first load has an adapter to
		// fill.
		messageLoader.refresh();
	}
}
