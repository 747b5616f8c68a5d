/*
 * Robolectric tests for logging in, registering, resetting a forgotten password and opening the
 * web pages, all run against StubServer. Login reaches one register screen through two buttons.
 * openRegister follows whichever intent was started, and the title, submit label and agreement
 * visibility tell quick register apart from reset. submitWithCode runs the steps both modes share:
 * phone, code request, wait for the success toast, the code StubServer recorded, the password
 * twice, then submit. Field checks are written as tables, and each row expects the toast of the
 * first rule it breaks.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.WebViewActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.storage.UserPrefs;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J2 log in, J3 register, J4 reset a forgotten password, J5 web pages (agreement, help). */
public class J02LoginRegisterTest extends AppTestBase {

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.title)).getText().toString();
	}

	/** Login's register entry (quick register gives flag 1, forgotten password flag 4). */
	private static Activity openRegister(LoginActivity login, int button) throws Exception {
		login.findViewById(button).performClick();
		// The click only records a start intent; follow creates the activity that intent names.
		return follow(nextStarted());
	}

	/** Fills the register screen, asks for a code, and submits it with the code the server issued. */
	private static void submitWithCode(Activity register, String phone, String password) {
		type(register, R.id.phone_number, phone);
		register.findViewById(R.id.code_button).performClick();
		// The code is read only after the success toast, since StubServer.lastCode has nothing for
		// the phone until the request has reached the server.
		waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		type(register, R.id.verify_code, StubServer.lastCode(phone));
		type(register, R.id.password, password);
		type(register, R.id.confirm_password, password);
		register.findViewById(R.id.submit_button).performClick();
		// Both modes finish their screen on success, so isFinishing signals that the server
		// accepted the submission.
		waitFor(register::isFinishing);
	}

	@Test
	public void j2LoginStoresProfileAndOpensMain() throws Exception {
		Activity main = loginSeeded();
		assertTrue(main instanceof MainActivity);
		JsonObject profile = StubServer.profile(StubServer.SEED_PHONE);
		UserPrefs prefs = prefs();
		assertFalse(prefs.getToken().isEmpty());
		// The token must match in both UserPrefs and CustomApplication's static, so login writes
		// the stored copy and the in-memory copy.
		assertEquals(prefs.getToken(), CustomApplication.getToken());
		assertEquals(profile.get("uid").getAsString(), prefs.getUid());
		assertEquals(prefs.getUid(), CustomApplication.getUid());
		assertEquals(StubServer.SEED_PHONE, prefs.getString("phone", ""));
		assertEquals(profile.get("headimgurl").getAsString(), prefs.getAvatar());
		assertEquals(profile.get("nickname").getAsString(), prefs.getNickname());
		assertEquals(1, prefs.getInt("user_type", 0));
		// The remaining lifetime in seconds must lie strictly between 3600 and 86400.
		long left = prefs.getExpiresIn() - System.currentTimeMillis() / 1000;
		assertTrue(left > 3600 && left < 86400);
	}

	@Test
	public void j2ChecksRunInOrderAndWrongPasswordShowsServerMessage() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		// Rows are phone, password and expected toast. An empty phone is reported even when the
		// password is also empty, then an empty password, then the phone format. "23800138000" has
		// 11 digits and is still refused, so the format check covers more than length.
		String[][] cases = {
				{"", "", "请输入手机号码"},
				{"", "123456", "请输入手机号码"},
				{"12345", "", "请输入密码"},
				{"12345", "123456", "手机号码格式不正确"},
				{"23800138000", "123456", "手机号码格式不正确"}};
		for (String[] c : cases) {
			type(login, R.id.et_login_phonenumber, c[0]);
			type(login, R.id.et_login_password, c[1]);
			login.findViewById(R.id.login_submit).performClick();
			// The message joins the row's inputs, so a failing row can be told apart from the
			// others.
			assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
		}
		// logIn gives null when no Main screen follows, and the toast then shows the server's
		// message text with nothing stored.
		assertNull(logIn(login, StubServer.SEED_PHONE, "wrong"));
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals("", prefs().getToken());
	}

	@Test
	public void j3QuickRegisterWithIssuedCodeCreatesUserAndCloses() throws Exception {
		Activity register = openRegister(start(LoginActivity.class), R.id.login_quickregister);
		assertEquals("注册", title(register));
		assertEquals(View.VISIBLE, register.findViewById(R.id.agreementView).getVisibility());
		String phone = phone();
		submitWithCode(register, phone, "pw1234");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// A profile of type 2 on StubServer for the new phone shows that quick register created
		// the user on the server.
		assertEquals(2, StubServer.profile(phone).get("type").getAsInt());
	}

	@Test
	public void j3FieldChecksRunInOrder() throws Exception {
		Activity register = openRegister(start(LoginActivity.class), R.id.login_quickregister);
		// Rows are phone, code, password, confirm and expected toast. Each row makes the earlier
		// fields valid so only one rule fails, which gives the order: phone empty, phone invalid,
		// code empty, password empty, mismatch. An empty confirm also counts as a mismatch.
		String[][] cases = {
				{"", "", "", "", "手机号码不能为空"},
				{"1234", "1111", "a", "a", "手机号码不正确"},
				{"13712345678", "", "a", "a", "验证码不能为空"},
				{"13712345678", "1111", "", "", "密码不能为空"},
				{"13712345678", "1111", "a", "", "两次密码不一致"},
				{"13712345678", "1111", "a", "b", "两次密码不一致"}};
		for (String[] c : cases) {
			type(register, R.id.phone_number, c[0]);
			type(register, R.id.verify_code, c[1]);
			type(register, R.id.password, c[2]);
			type(register, R.id.confirm_password, c[3]);
			register.findViewById(R.id.submit_button).performClick();
			assertEquals(String.join("/", c), c[4], ShadowToast.getTextOfLatestToast());
		}
		// The code button checks the phone too, and then does not count down.
		type(register, R.id.phone_number, "1234");
		register.findViewById(R.id.code_button).performClick();
		assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
		// The button is still enabled, which shows the countdown never starts for an invalid
		// phone.
		assertTrue(register.findViewById(R.id.code_button).isEnabled());
		assertFalse(register.isFinishing());
	}

	@Test
	public void j3CodeCountdownResetsOnFailureAndWrongCodeShowsServerMessage() throws Exception {
		Activity register = openRegister(start(LoginActivity.class), R.id.login_quickregister);
		Button code = register.findViewById(R.id.code_button);
		type(register, R.id.phone_number, StubServer.SEED_PHONE);
		code.performClick();
		// The countdown starts at the click, before any answer: the button is disabled and shows
		// 60 seconds.
		assertFalse(code.isEnabled());
		assertEquals("60秒", code.getText().toString());
		// The seeded phone is already registered, so the server refuses the code. The button comes
		// back enabled with its first label, so the failure reset the countdown instead of letting
		// it run out.
		waitFor(() -> code.isEnabled());
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertEquals("获取验证码", code.getText().toString());

		String phone = phone();
		type(register, R.id.phone_number, phone);
		code.performClick();
		waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// Appending a digit keeps the code well formed but wrong, so only the server's check
		// rejects it.
		type(register, R.id.verify_code, StubServer.lastCode(phone) + "9");
		type(register, R.id.password, "pw1234");
		type(register, R.id.confirm_password, "pw1234");
		register.findViewById(R.id.submit_button).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		// No profile exists for the phone, so the refused submit created nothing.
		assertNull(StubServer.profile(phone));
	}

	@Test
	public void j4ForgottenPasswordIsResetAndNewPasswordLogsIn() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		String phone = phone();
		// The account is first made by quick register, so the reset works on an existing user with
		// a known old password.
		submitWithCode(openRegister(login, R.id.login_quickregister), phone, "old111");
		Activity reset = openRegister(login, R.id.login_register);
		assertEquals("忘记密码", title(reset));
		assertEquals("找回", ((Button) reset.findViewById(R.id.submit_button)).getText().toString());
		assertEquals(View.GONE, reset.findViewById(R.id.agreementView).getVisibility());
		submitWithCode(reset, phone, "new222");
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		// After the reset the old password is refused and only the new one reaches Main.
		assertNull(logIn(login, phone, "old111"));
		assertTrue(logIn(login, phone, "new222").get() instanceof MainActivity);
	}

	@Test
	public void j5AgreementAndHelpOpenWithTitleAndUrl() throws Exception {
		LoginActivity login = start(LoginActivity.class);
		Activity register = openRegister(login, R.id.login_quickregister);
		register.findViewById(R.id.agreementView).performClick();
		Activity agreement = follow(nextStarted());
		assertTrue(agreement instanceof WebViewActivity);
		assertEquals("悦享用户协议", title(agreement));
		WebView web = agreement.findViewById(R.id.webview);
		assertEquals("http://weixin.shop.example/index.php/home/support/protocol.html", shadowOf(web).getLastLoadedUrl());
		// a page that starts twice (a redirect) before it finishes leaves no loading dialog behind
		long showing = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The callbacks go straight to the client the activity installed; two starts before one
		// finish imitate a redirect.
		client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		client.onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
		client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(showing, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

		Activity main = logIn(login, StubServer.SEED_PHONE, StubServer.SEED_PASSWORD).get();
		RadioGroup tabs = main.findViewById(R.id.tabbar);
		// Tab index 3 holds the help entry, and idling lets the tab switch settle before the
		// click.
		tabs.check(tabs.getChildAt(3).getId());
		idleFor(100);
		main.findViewById(R.id.helpLayout).performClick();
		Activity help = follow(nextStarted());
		assertEquals("帮助文档", title(help));
		assertEquals("http://mobile.example/index.php/home/support/tutorial.html",
				shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
