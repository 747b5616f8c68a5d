/*
 * Base class for the Robolectric tests. StubServer starts once per class. Each test begins and
 * ends by resetting the application's statics and MallApi's request queues. The static helpers
 * drive screens, wait on the main looper and call the server directly. Screens start through
 * Robolectric controllers and are followed by the intents the app asks for, and waitFor is the one
 * waiting loop the other helpers build on. The server helpers send the uid and token held in
 * CustomApplication, so a login through the app changes what fetch sends.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.RequestQueue;
import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.RegisterActivity;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.storage.DatabaseHelper;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.PasswordUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nineoldandroids.animation.ValueAnimator;

import stubserver.StubServer;

/** Shared ground of the app's tests: the replacement server, the main looper and the screens the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@BeforeClass
	public static void startServer() {
		// Runs once before any test of a class, so every test in it talks to the same server and
		// its seeded user.
		StubServer.start();
	}

	/**
	 * A new process: the application's statics hold no token, uid or storage of an earlier test, no
	 * animation of an earlier test is left running (NineOldAndroids keeps them in statics), and MallApi has
	 * new request queues (Volley keeps a request whose delivery an earlier test dropped in flight for good).
	 */
	@Before
	public void freshProcess() throws Exception {
		// With both values empty, the HTTP_AUTH header becomes a lone slash.
		CustomApplication.setToken("");
		CustomApplication.setUid("");
		// Storage goes through a helper for the current Robolectric application.
		CustomApplication.databaseHelper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
		ValueAnimator.clearAllAnimations();
		// The queue fields are private statics, reached by reflection and set to null before
		// initQueues runs.
		for (String name : new String[] {"requestQueue", "backupRequestQueue"}) {
			Field queue = MallApi.class.getDeclaredField(name);
			queue.setAccessible(true);
			queue.set(null, null);
		}
		MallApi.initQueues(RuntimeEnvironment.getApplication());
	}

	/** The process ends: the requests this test left in flight are cancelled, so their answers reach no later test. */
	@After
	public void endProcess() throws Exception {
		for (String name : new String[] {"requestQueue", "backupRequestQueue"}) {
			Field queue = MallApi.class.getDeclaredField(name);
			queue.setAccessible(true);
			RequestQueue requests = (RequestQueue) queue.get(null);
			// A filter that accepts every request cancels them all, and stop then ends the queue's
			// dispatch threads.
			requests.cancelAll((RequestQueue.RequestFilter) request -> true);
			requests.stop();
		}
	}

	/** Runs the main looper until the condition holds (work done on other threads comes back through it). */
	public static void waitFor(BooleanSupplier condition) {
		// The wait is bounded by twenty seconds of real time, not looper time.
		long deadline = System.currentTimeMillis() + 20_000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
			// Each round runs whatever is due on the main looper, then sleeps so other threads can
			// post more work.
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
		}
		// One final idle runs work that was queued by the time the condition held.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void idleFor(long millis) {
		// Advances the paused looper's clock by this much and runs the delayed work that falls
		// due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup drives the activity through create, start, post-create, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static <T extends Activity> T start(Class<T> type) {
		// Uses an explicit intent for the class itself, with no extras.
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** The next activity the app asked to start, from any of its contexts, or null. */
	public static Intent nextStarted() {
		// Each call removes the intent it returns, so the same start is never seen twice.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits until the app asks to start an activity (after a server answer, say) and returns what it asked for. */
	public static Intent awaitStarted() {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it consumed while checking.
		waitFor(() -> (next[0] = nextStarted()) != null);
		return next[0];
	}

	/** Starts the activity the app asked for last, as Android would. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Intent intent) throws ClassNotFoundException {
		// The intent must name a component. Its class is loaded and started with the intent
		// unchanged, so the extras reach the new screen.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** The visible texts of a view tree, one per line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// A hidden view drops its whole subtree, since isShown is also false for the children of a
		// hidden parent.
		if (!view.isShown()) return;
		// Empty texts are skipped, for example an edit box left blank.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
		}
	}

	/** Types the text into the screen's edit box of this id. */
	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The stored login and settings, read through the application's database helper. */
	public static UserPrefs prefs() {
		// Returns a new UserPrefs on every call, over the helper that freshProcess installed.
		return new UserPrefs(CustomApplication.databaseHelper);
	}

	/** A phone number no user has yet. */
	public static String phone() {
		// Microseconds modulo 100,000,000 pad to eight digits, so 1234 gives 13900001234. The
		// value repeats every 100 seconds, and the result passes isPhoneNumber.
		return String.format("139%08d", (System.nanoTime() / 1000) % 100_000_000);
	}

	/** Registers a new user (type 2) through the server, as the register screen does, with the seeded user's password. */
	public static String newUser() throws Exception {
		String phone = phone();
		// Asks the server for a code first, so that lastCode has one to give for this phone.
		call("/cpc/account/verifyCode", "mobile", phone, "type", "0");
		// The password goes through PasswordUtil.encode, the same way the app sends it.
		call("/cpc/account/register", "mobile", phone, "password", PasswordUtil.encode(StubServer.SEED_PASSWORD),
				"code", StubServer.lastCode(phone));
		return phone;
	}

	/** Registers a new user (type 2) through the register screen, as Login's quick register does; its phone. */
	public static String register(String password) {
		String phone = phone();
		Activity reg = start(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("flag", 1));
		type(reg, R.id.phone_number, phone);
		// The code button makes the app request a code. Waiting on lastCode lets the server's
		// answer arrive before the code is typed.
		reg.findViewById(R.id.code_button).performClick();
		waitFor(() -> StubServer.lastCode(phone) != null);
		type(reg, R.id.verify_code, StubServer.lastCode(phone));
		type(reg, R.id.password, password);
		type(reg, R.id.confirm_password, password);
		reg.findViewById(R.id.submit_button).performClick();
		// Returns only once the register screen is finishing; otherwise waitFor fails after 20 s.
		waitFor(reg::isFinishing);
		return phone;
	}

	/**
	 * Logs in through this login screen and starts the Main it opens (its controller, to pause and resume it),
	 * or null when the screen stays and a toast tells why.
	 */
	public static ActivityController<MainActivity> logIn(LoginActivity login, String phone, String password) {
		// Counting toasts first means only a toast raised by this attempt ends the wait.
		int toasts = ShadowToast.shownToastCount();
		type(login, R.id.et_login_phonenumber, phone);
		type(login, R.id.et_login_password, password);
		login.findViewById(R.id.login_submit).performClick();
		waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
		// A refused login starts nothing and returns null. Any started screen other than Main
		// fails the assertion.
		Intent next = nextStarted();
		if (next == null) return null;
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The controller is returned already set up, so the caller can still pause and resume
		// Main.
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	/** Logs in through a new login screen and returns the Main it opens. */
	public static Activity login(String phone, String password) {
		// Calling get on a null controller throws, so this is for logins that are expected to
		// succeed.
		return logIn(start(LoginActivity.class), phone, password).get();
	}

	/** Logs the seeded user in through a new login screen and returns the Main it opens. */
	public static Activity loginSeeded() {
		return login(StubServer.SEED_PHONE, StubServer.SEED_PASSWORD);
	}

	/**
	 * One server call as the app makes it, with the logged-in user's HTTP_AUTH: a form POST of name, value pairs,
	 * or a GET without them. A path goes to the replacement server, a full URL as it is. The answer's bytes.
	 */
	public static byte[] fetch(String url, String... form) throws Exception {
		// A relative path is prefixed with the fixed base address.
		HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : "https://shop.example" + url).openConnection();
		// The header is sent on every call, so after a login through the app the test calls as
		// that user.
		c.setRequestProperty("HTTP_AUTH", CustomApplication.getUid() + "/" + CustomApplication.getToken());
		if (form.length > 0) {
			StringBuilder body = new StringBuilder();
			// form alternates names and values and needs an even length. Only the values are
			// URL-encoded, so ("mobile", "13900001234", "type", "0") gives
			// mobile=13900001234&type=0.
			for (int i = 0; i < form.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
			}
			// Writing a body turns the request into a POST.
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		// getInputStream throws for status 400 and above, so a server error fails the test.
		try (InputStream in = c.getInputStream()) {
			return in.readAllBytes();
		}
	}

	/** A server call as fetch makes it; the answer as text. */
	public static String call(String url, String... form) throws Exception {
		return new String(fetch(url, form), StandardCharsets.UTF_8);
	}

	/** A server call as fetch makes it; the answer as JSON, or null when it is no JSON object (a share page). */
	public static JsonObject json(String url, String... form) throws Exception {
		String text = call(url, form);
		// Only text with a leading brace is parsed. An HTML page, or a JSON array, gives null.
		return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
	}

	/** A WeChat reader opening the share page of task id that the user with this phone shared (the user earns its pay). */
	public static void visitTaskShare(String phone, int task) throws Exception {
		// The uid comes from the server's profile of that phone, not from the user logged in to
		// the app.
		call("/cpc/share/task?id=" + task + "&u=" + StubServer.profile(phone).get("uid").getAsInt());
	}

	/** A finger drag over a pull-to-refresh grid or list: dy > 0 pulls down, dy < 0 pulls up. */
	public static void drag(View view, int dy) {
		// All events share down time t. The moves come 20 ms apart and the up comes at t+100, all
		// at half the view's width.
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			// With dy 200, the moves go to y+50, y+100, y+150 and y+200 before the release at
			// y+200.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	/** The rows of a list (an XListView), its header and footer left out. */
	public static int rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// The adapter counts header and footer views as rows. One header, one footer and 10 data
		// rows report 12, and this returns 10.
		return a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The XListView footer: it carries a click listener only while load-more is enabled. */
	public static View footer(ListView list) {
		// The last adapter position is the footer, and getView there hands back the footer view
		// itself.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** The texts of a list row as the adapter draws it, every text view one line. */
	public static String row(ListView list, int position) {
		StringBuilder out = new StringBuilder();
		// Gets a fresh row view from the adapter, so the row need not be on screen.
		collectAll(list.getAdapter().getView(position, null, list), out);
		return out.toString();
	}

	private static void collectAll(View v, StringBuilder out) {
		// Unlike collect, this ignores visibility, and an empty text still gives an empty line.
		if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectAll(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** A small real JPEG (24x24, shaded from rgb) where a camera, album or crop app was told to put it; its bytes. */
	public static byte[] jpeg(Uri where, int rgb) throws Exception {
		// The URI's path must be writable by the test; missing parent directories are created.
		File file = new File(where.getPath());
		BufferedImage image = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
		// Each column adds 5 to the colour value, so column 3 of rgb 0x102030 is 0x10203F; every
		// row is the same.
		for (int x = 0; x < 24; x++) for (int y = 0; y < 24; y++) image.setRGB(x, y, rgb + x * 5);
		file.getParentFile().mkdirs();
		ImageIO.write(image, "jpg", file);
		return Files.readAllBytes(file.toPath());
	}

	/** Registers Media as the device's media provider, which a camera's file:// output goes through. */
	public static void mediaProvider() {
		// Robolectric routes content calls for MediaStore.AUTHORITY to a new Media instance.
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
	}

	/**
	 * The device's media provider, which Robolectric lacks: Android hands a camera's file:// output (target SDK
	 * below 30) to it for a URI of its own. This one answers with the file's URI.
	 */
	public static class Media extends ContentProvider {
		@Override public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		/**
		 * The remaining operations do nothing: they return no rows, no type and no changes.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}
}
