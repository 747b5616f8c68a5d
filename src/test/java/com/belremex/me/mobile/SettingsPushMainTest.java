/*
 * Robolectric tests cover the settings rows, the push message handling and the main screen's tabs
 * and double back press. Most of them start from the seeded account's main screen. Settings rows
 * are reached by switching to the fourth tab and clicking a row by id, and then following any
 * intent that was started. Push messages are built by hand and passed straight to PushAgent. What
 * they produce is read back from the toast, notification manager and activity manager shadows.
 * Server-side outcomes are checked through StubServer, and the cleared login is checked through
 * UserPrefs and CustomApplication.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belremex.me.mobile.activity.FeedbackActivity;
import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MessageActivity;
import com.belremex.me.mobile.activity.WelcomeActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.fragment.AccountFragment;
import com.belremex.me.mobile.fragment.HomeFragment;
import com.belremex.me.mobile.fragment.SettingsFragment;
import com.belremex.me.mobile.fragment.ShareFragment;
import com.belremex.me.mobile.storage.UserPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J20 feedback, J21 update check, J22 clear cache, J23 log out, J24 push, J25 main tabs and exit. */
public class SettingsPushMainTest extends AppTestBase {

	/** J20: the settings row opens feedback; empty and blank text are refused, sent text is stored and the screen closes. */
	@Test
	public void feedbackRefusesEmptyAndSends() throws Exception {
		// The row with id accountLayout is the one that opens feedback.
		settingsRow(loginSeeded(), R.id.accountLayout);
		FeedbackActivity feedback = (FeedbackActivity) follow(nextStarted());
		EditText input = feedback.findViewById(R.id.et_feedback_content);
		// Empty input and spaces-only input get the same refusal.
		for (String blank : new String[] {"", "  "}) {
			input.setText(blank);
			feedback.findViewById(R.id.right_button).performClick();
			assertEquals("请填写您的宝贵意见", ShadowToast.getTextOfLatestToast());
		}
		// nanoTime keeps the text unique, so the last suggestion stored for the shared seed
		// account can only be this one.
		String text = "希望增加更多礼品 " + System.nanoTime();
		// The text is sent padded with spaces and must be stored without them.
		input.setText(" " + text + " ");
		feedback.findViewById(R.id.right_button).performClick();
		waitFor(feedback::isFinishing);
		assertEquals("提交成功，非常感谢您提出的宝贵意见", ShadowToast.getTextOfLatestToast());
		List<String> stored = StubServer.suggestions(StubServer.SEED_PHONE);
		assertEquals(text, stored.get(stored.size() - 1));
	}

	/** J21: the update row runs the check, and its answer (up to date) is shown. */
	@Test
	public void updateCheckShowsAnswer() throws Exception {
		settingsRow(loginSeeded(), R.id.passwordLayout);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	/** J22: clear cache empties the internal and external cache folders (nested ones too) and confirms with a toast. */
	@Test
	public void clearCacheEmptiesBothFolders() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Application app = RuntimeEnvironment.getApplication();
		Activity main = loginSeeded();
		File[] dirs = {app.getCacheDir(), app.getExternalCacheDir()};
		for (File dir : dirs) {
			// mkdirs and createNewFile return false when the entry already exists, so this also
			// requires each folder to start without these entries. Each folder gets one nested
			// file and one top-level file.
			assertTrue(new File(dir, "images").mkdirs() && new File(dir, "images/a.jpg").createNewFile() && new File(dir, "b.tmp").createNewFile());
		}
		settingsRow(main, R.id.clearCacheLayout);
		// Only what was there is checked: images the open screens still load may land in the cache afterwards.
		for (File dir : dirs) assertFalse(new File(dir, "images").exists() || new File(dir, "b.tmp").exists());
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
	}

	/** J23: log out clears the stored login and the app's token and uid, opens Login; the next start goes to Login. */
	@Test
	public void logoutClearsLoginAndNextStartGoesToLogin() throws Exception {
		Activity main = loginSeeded();
		settingsRow(main, R.id.logoutButton);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(main.isFinishing());
		UserPrefs prefs = prefs();
		// Token, uid, phone, avatar and nickname must all read back as empty strings, leaving four
		// separators and nothing else.
		assertEquals("||||", prefs.getToken() + "|" + prefs.getUid() + "|" + prefs.getString("phone", "") + "|"
				+ prefs.getAvatar() + "|" + prefs.getNickname());
		// The default passed is 0, so reading -1 shows that logout stored -1 rather than removing
		// the key.
		assertEquals(-1, prefs.getInt("user_type", 0));
		assertEquals("-1000/-1000", CustomApplication.getUid() + "/" + CustomApplication.getToken());

		Application app = RuntimeEnvironment.getApplication();
		// The package's launcher intent opens Welcome, which is the same path a fresh start takes.
		WelcomeActivity welcome = (WelcomeActivity) follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		welcome.findViewById(R.id.btn_welcome_enter).performClick(); // guide of a first start
		Intent next = null;
		// The next screen starts some time after the tap. The loop polls up to 100 times, idling
		// the looper 100 ms and sleeping 20 ms of real time on each pass.
		for (int i = 0; i < 100 && next == null; i++) {
			idleFor(100);
			Thread.sleep(20);
			next = nextStarted();
		}
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	/** J24: a custom message shows its text as a long toast and is tracked. */
	@Test
	public void pushCustomMessageToastsAndTracks() {
		Application app = RuntimeEnvironment.getApplication();
		UMessage msg = message(UMessage.DISPLAY_TYPE_CUSTOM, 0);
		msg.custom = "今日新品已上架";
		// The toast is posted rather than shown at once, so the looper is idled before it is read.
		PushAgent.getInstance(app).deliver(msg);
		idleFor(100);
		assertEquals("今日新品已上架", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertTrue(UTrack.getInstance(app).clickedMessages.contains(msg));
	}

	/** J24: builder 1 gets the custom layout (title, text, both icons); another builder keeps the default; a tap in front opens Messages. */
	@Test
	public void pushNotificationLayoutAndTapInFront() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Builder id 1 selects the custom layout, and builder 0 below keeps the default.
		PushAgent.getInstance(app).deliver(message(UMessage.DISPLAY_TYPE_NOTIFICATION, 1));
		Notification custom = lastNotification();
		assertEquals(R.layout.__notification_simple, custom.contentView.getLayoutId());
		assertNotNull(custom.getSmallIcon());
		// The RemoteViews are inflated into a real view, so the title, the text and both icons can
		// be read as they would be shown.
		View shown = custom.contentView.apply(app, new FrameLayout(app));
		assertEquals("提现到账", ((TextView) shown.findViewById(R.id.notification_title)).getText().toString());
		assertEquals("您的提现已到账", ((TextView) shown.findViewById(R.id.notification_text)).getText().toString());
		assertNotNull(((ImageView) shown.findViewById(R.id.notification_large_icon)).getDrawable());
		assertNotNull(((ImageView) shown.findViewById(R.id.notification_small_icon)).getDrawable());

		PushAgent.getInstance(app).deliver(message(UMessage.DISPLAY_TYPE_NOTIFICATION, 0));
		Notification plain = lastNotification();
		assertTrue(plain.contentView == null || plain.contentView.getLayoutId() != R.layout.__notification_simple);

		// Sending the content intent stands in for a tap while this app is in front. An activity
		// started from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK.
		custom.contentIntent.send();
		idleFor(100);
		Intent open = nextStarted();
		assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/** J24: a tap while another app is in front relaunches this app from its launcher entry with flag reStart. */
	@Test
	public void pushTapFromBackgroundRestartsApp() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
		other.topActivity = new ComponentName("com.other.app", "com.other.app.Main");
		// The task list is set so that the top activity belongs to another package, which makes
		// this tap a background one.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(other));
		UMessage msg = message(UMessage.DISPLAY_TYPE_NOTIFICATION, 1);
		PushAgent.getInstance(app).clickNotification(msg);
		Intent relaunch = nextStarted();
		assertEquals(WelcomeActivity.class.getName(), relaunch.getComponent().getClassName());
		assertEquals("reStart", relaunch.getStringExtra("flag"));
		assertTrue(UTrack.getInstance(app).clickedMessages.contains(msg));
	}

	/** J25: the four tabs switch the home, share, account and settings fragments, hiding the one left. */
	@Test
	public void tabsSwitchFragments() throws Exception {
		FragmentActivity main = (FragmentActivity) loginSeeded();
		RadioGroup tabs = main.findViewById(R.id.tabbar);
		// Five steps cover four tabs: i % 4 comes back to tab 0 last, so Home must be shown again
		// after it was hidden.
		Class<?>[] types = {HomeFragment.class, ShareFragment.class, AccountFragment.class, SettingsFragment.class, HomeFragment.class};
		for (int i = 0; i < types.length; i++) {
			tabs.getChildAt(i % 4).performClick();
			idleFor(100);
			Fragment shown = null;
			// Only one fragment may be not hidden, and a second one trips assertNull.
			for (Fragment f : main.getSupportFragmentManager().getFragments()) {
				if (!f.isHidden()) {
					assertNull(shown);
					shown = f;
				}
			}
			assertEquals(types[i], shown.getClass());
			assertTrue(shown.getView().isShown());
		}
	}

	/** J25: one back press warns; a second within 2 s exits through AppManager; after 2 s the warning is armed again. */
	@Test
	public void backTwiceWithinTwoSecondsExits() throws Exception {
		Activity main = loginSeeded();
		// Feedback is opened first, so the exit can be seen to finish it along with Main.
		settingsRow(main, R.id.accountLayout);
		Activity feedback = follow(nextStarted());
		// Counting starts here because earlier screens may already have shown toasts.
		int toasts = ShadowToast.shownToastCount();
		main.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// 2.5 s is past the 2 s window, so the next press warns again instead of exiting: two
		// warnings in all.
		Thread.sleep(2500);
		main.onBackPressed();
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		// This press comes within the window, so the app exits. Main and Feedback both finish, and
		// no further toast appears.
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertTrue(feedback.isFinishing());
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
	}

	private static UMessage message(String displayType, int builder) {
		UMessage msg = new UMessage();
		// nanoTime gives each message its own id.
		msg.msg_id = "m" + System.nanoTime();
		msg.display_type = displayType;
		msg.builder_id = builder;
		// The title and text are what the custom layout's views are checked against.
		msg.title = "提现到账";
		msg.text = "您的提现已到账";
		msg.ticker = "提现到账";
		return msg;
	}

	private static Notification lastNotification() {
		Application app = RuntimeEnvironment.getApplication();
		List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// The last notification posted is the one the preceding deliver produced.
		return all.get(all.size() - 1);
	}

	/** Main's settings tab, then a tap on one of its rows. */
	private static void settingsRow(Activity main, int row) {
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(3).performClick();
		// Child 3 is the settings tab. Each idle lets the tab switch, and then the row's click,
		// finish running.
		idleFor(100);
		main.findViewById(row).performClick();
		idleFor(100);
	}
}
