/*
 * Robolectric tests of the app's launch path: the launcher intent starts WelcomeActivity, which
 * either shows the guide pages or uses stored preferences to pick the next screen. launch resolves
 * the package's launch intent and hands it to follow. next then advances the looper in 100 ms
 * steps until some activity has been started, and returns that intent. The tests seed UserPrefs
 * (version, token, expiry) before each launch and call freshProcess between launches, so each
 * choice rests on storage alone.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.WelcomeActivity;
import com.belremex.me.mobile.wiget.WelcomeScrollLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J1: launch (guide pages, no login, stored expiry, token refresh). */
public class J01LaunchTest extends AppTestBase {

	/** Starts the app from its launcher entry, as Android does. */
	private static WelcomeActivity launch() throws Exception {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		// Using the package's launch intent rather than naming the class makes the test depend on
		// the manifest's launcher entry, and the cast fails if another activity comes up.
		return (WelcomeActivity) follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name));
	}

	/** The next screen the app opens, letting delayed steps and server answers run. */
	private static Intent next(Activity launched) {
		// With a version stored, the guide pager must stay hidden, so the redirect is checked to
		// happen without the guide.
		assertEquals(View.GONE, launched.findViewById(R.id.wsl_welcome).getVisibility());
		return next();
	}

	private static Intent next() {
		// A one-element array lets the lambda hand the found intent back out, since captured
		// locals must be effectively final.
		Intent[] next = new Intent[1];
		waitFor(() -> {
			// Advancing the clock 100 ms on each try lets delayed steps fire and server answers
			// arrive between checks.
			idleFor(100);
			return (next[0] = nextStarted()) != null;
		});
		return next[0];
	}

	@Test
	public void newVersionShowsGuideAndEnterStoresVersionThenGoesToLogin() throws Exception {
		String name = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
		ActivityController<WelcomeActivity> shown = Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
		// Home, a new intent while away, and back: still the guide, with its pictures
		shown.pause().stop().newIntent(intent).restart().start().resume();
		WelcomeActivity welcome = shown.get();
		assertNotNull(((ImageView) welcome.findViewById(R.id.page1Image)).getDrawable());
		WelcomeScrollLayout pages = welcome.findViewById(R.id.wsl_welcome);
		LinearLayout dots = welcome.findViewById(R.id.ll_welcome_dots);
		assertEquals(View.VISIBLE, pages.getVisibility());
		assertEquals(4, pages.getChildCount());
		// The current page's dot is the disabled one: on page 0, dot 0 is disabled and dot 1 is
		// enabled.
		assertFalse(dots.getChildAt(0).isEnabled());
		assertTrue(dots.getChildAt(1).isEnabled());
		// Snapping to page 3, the last of 4, moves the disabled dot to index 3 and re-enables dot
		// 0.
		pages.snapToPage(3);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(3).isEnabled());
		welcome.findViewById(R.id.btn_welcome_enter).performClick();
		// Enter stores version 1, so a later launch skips the guide; the second test starts from
		// that value.
		assertEquals(1, prefs().getVersion());
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.welcome_activity).getVisibility());
		Intent toLogin = next();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void launchFollowsStoredLoginAndExpiry() throws Exception {
		// Version 1 marks the guide as seen, and with no token stored the launch goes to Login.
		prefs().setVersion(1);
		assertEquals(LoginActivity.class.getName(), next(launch()).getComponent().getClassName());

		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_phonenumber, StubServer.SEED_PHONE);
		type(login, R.id.et_login_password, StubServer.SEED_PASSWORD);
		login.findViewById(R.id.login_submit).performClick();
		next();
		String token = prefs().getToken();
		// Expiry is kept in seconds since the epoch, so milliseconds are divided by 1000.
		long now = System.currentTimeMillis() / 1000;
		// Expired: the stored token is still refreshed.
		prefs().setExpiresIn(now - 60);
		freshProcess();
		Intent toMain = next(launch());
		assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
		// The default of true means the assertion passes only if the launch puts an explicit false
		// under "flag".
		assertFalse(toMain.getBooleanExtra("flag", true));
		assertNotEquals(token, prefs().getToken());
		// More than a day left: straight to Main, the server is not asked (this token would fail).
		prefs().setToken("bogus");
		// 90000 s is more than 86400 s, so no refresh is tried and the bogus token is never sent.
		prefs().setExpiresIn(now + 90000);
		freshProcess();
		assertEquals(MainActivity.class.getName(), next(launch()).getComponent().getClassName());
		// Less than a day left and the refresh fails: Login, silently.
		prefs().setExpiresIn(now + 3600);
		freshProcess();
		ShadowToast.reset();
		assertEquals(LoginActivity.class.getName(), next(launch()).getComponent().getClassName());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("bogus", prefs().getToken());
	}
}
