package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.MessageActivity;
import com.belremex.me.mobile.activity.PromotionActivity;
import com.belremex.me.mobile.activity.RegisterActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.wiget.XListView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J12 messages and J13 my shares: the lists as the app opens them, their paging, empty and failure states. */
public class J12MessagesSharesTest extends AppTestBase {

	private static String phone() {
		return "158" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000);
	}

	/** Registers a new user (type 2) through the register screen, as Login's quick register does. */
	private static void register(String phone) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("flag", 1);
		Activity reg = start(RegisterActivity.class, intent);
		((EditText) reg.findViewById(R.id.phone_number)).setText(phone);
		reg.findViewById(R.id.code_button).performClick();
		waitFor(() -> StubServer.lastCode(phone) != null);
		((EditText) reg.findViewById(R.id.verify_code)).setText(StubServer.lastCode(phone));
		((EditText) reg.findViewById(R.id.password)).setText("abc123");
		((EditText) reg.findViewById(R.id.confirm_password)).setText("abc123");
		reg.findViewById(R.id.submit_button).performClick();
		waitFor(reg::isFinishing);
	}

	private static Activity login(String phone, String password) throws Exception {
		LoginActivity login = start(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_login_phonenumber)).setText(phone);
		((EditText) login.findViewById(R.id.et_login_password)).setText(password);
		login.findViewById(R.id.login_submit).performClick();
		waitFor(login::isFinishing);
		Intent main = nextStarted();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		return follow(main);
	}

	/** A call to the server with the logged-in user's HTTP_AUTH, as a setup step (form POST, or GET when form is null). */
	private static JsonObject call(String url, String... form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : "http://shop.example" + url).openConnection();
		c.setRequestProperty("HTTP_AUTH", CustomApplication.getUid() + "/" + CustomApplication.getToken());
		if (form.length > 0) {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < form.length; i += 2) {
				body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
			}
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = c.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = c.getInputStream()) {
			in.transferTo(bytes);
		}
		String text = bytes.toString("UTF-8");
		return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
	}

	/** A WeChat reader opening the share page of task id that the user with this phone shared. */
	private static void visitTaskShare(String phone, int task) throws Exception {
		call("/cpc/share/task?id=" + task + "&u=" + StubServer.profile(phone).get("uid").getAsInt());
	}

	private static int rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	/** The XListView footer: it carries a click listener only while load-more is enabled. */
	private static View footer(ListView list) {
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** The texts of a list row as the adapter draws it. */
	private static String row(ListView list, int position) {
		StringBuilder out = new StringBuilder();
		collect(list.getAdapter().getView(position, null, list), out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
		}
	}

	private static String shown(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	@Test
	public void messagesOpenFromHomeIconAndFromMainWithFlag() throws Exception {
		Activity main = login(StubServer.SEED_PHONE, StubServer.SEED_PASSWORD);
		idleFor(100);
		assertNull(nextStarted());
		main.findViewById(R.id.messageIcon).performClick();
		Intent intent = nextStarted();
		assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
		Activity messages = follow(intent);
		ListView list = (ListView) messages.findViewById(R.id.message_list);
		waitFor(() -> rows(list) >= 3);
		assertEquals("消息", ((TextView) messages.findViewById(R.id.center_text)).getText().toString());
		assertTrue(shown(messages), shown(messages).contains("系统消息"));

		follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", true));
		assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void messagesPageOnWhileMoreAndShowEmptyAndFailure() throws Exception {
		String phone = phone();
		register(phone);
		login(phone, "abc123");
		StubServer.clearMessages(phone);
		Activity messages = start(MessageActivity.class);
		TextView empty = (TextView) messages.findViewById(R.id.message_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", empty.getText().toString());

		// eleven messages: one per withdrawal, paid from one visit's 5.00 commission
		visitTaskShare(phone, 18);
		JsonObject way = call("/cpc/credit/addWithdrawalWay", "type", "1", "accountNumber", "a@b.c", "name", "张三");
		for (int i = 0; i < 11; i++) {
			call("/cpc/credit/applyWithdraw", "id", way.getAsJsonObject("data").get("id").getAsString(), "money", "0.1");
		}
		XListView list = (XListView) messages.findViewById(R.id.message_list);
		list.startRefresh();
		waitFor(() -> rows(list) == 10);
		assertTrue(row(list, 1), row(list, 1).contains("您的提现申请（0.10 元）已受理"));
		assertEquals(View.GONE, empty.getVisibility());
		assertTrue(footer(list).hasOnClickListeners());
		footer(list).performClick();
		waitFor(() -> rows(list) == 11);
		assertFalse(footer(list).hasOnClickListeners());

		// logged out: the server refuses, the list says how to retry
		CustomApplication.setToken("-1000");
		CustomApplication.setUid("-1000");
		Activity failed = start(MessageActivity.class);
		TextView hint = (TextView) failed.findViewById(R.id.message_empty);
		waitFor(() -> hint.getVisibility() == View.VISIBLE);
		assertEquals("加载失败，请下拉重新加载", hint.getText().toString());
	}

	@Test
	public void sharesTabListsSharesAndTapOpensPromotion() throws Exception {
		String phone = phone();
		register(phone);
		Activity main = login(phone, "abc123");
		visitTaskShare(phone, 1);
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		waitFor(() -> main.findViewById(R.id.shareList) != null);
		ListView list = (ListView) main.findViewById(R.id.shareList);
		waitFor(() -> rows(list) == 1);
		String row = row(list, 1);
		assertTrue(row, row.contains("夏季新款纯棉短袖 T 恤，多色可选"));
		assertTrue(row, row.contains("浏览 1 次  收入 ￥0.30"));
		assertTrue(row, row.contains("佣金 0.30/次"));

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted()) != null);
		Intent intent = next[0];
		assertEquals(PromotionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("com.belremex.me.share_list", intent.getStringExtra("flag"));
		HomeData data = intent.getParcelableExtra("data");
		assertEquals("夏季纯棉 T 恤", data.getTitle());
		Activity promotion = follow(intent);
		assertTrue(shown(promotion).contains("￥59.00"));

		// two readers open the share's own page: pv and income grow
		call(data.getShareUrl());
		call(data.getShareUrl());
		((XListView) list).startRefresh();
		waitFor(() -> row(list, 1).contains("浏览 3 次  收入 ￥0.90"));
	}

	@Test
	public void sharesShowEmptyThenPageOnWhileMore() throws Exception {
		String phone = phone();
		register(phone);
		Activity main = login(phone, "abc123");
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		waitFor(() -> main.findViewById(R.id.shareEmptyView) != null
				&& main.findViewById(R.id.shareEmptyView).getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", ((TextView) main.findViewById(R.id.shareEmptyView)).getText().toString());

		for (int task = 1; task <= 11; task++) visitTaskShare(phone, task);
		XListView list = (XListView) main.findViewById(R.id.shareList);
		list.startRefresh();
		waitFor(() -> rows(list) == 10);
		assertEquals(View.GONE, main.findViewById(R.id.shareEmptyView).getVisibility());
		footer(list).performClick();
		waitFor(() -> rows(list) == 11);
		assertFalse(footer(list).hasOnClickListeners());
		// newest first: the first task shared is the last row
		assertTrue(row(list, 11).contains("夏季新款纯棉短袖"));
	}
}
