/*
 * Checks the messages list and the My shares tab. It covers how each opens and that they page ten
 * rows at a time through a footer that stays clickable only while more remain. It also covers
 * their empty and failed states, and that XListView never runs two refreshes at once. Data is set
 * up through StubServer or API calls, and startRefresh then makes the list reload. Row 1 of these
 * lists is the first data row.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.MessageActivity;
import com.belremex.me.mobile.activity.PromotionActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.wiget.XListView;
import com.belremex.me.mobile.wiget.XListViewListener;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** J12 messages and J13 my shares: the lists as the app opens them, their paging, empty and failure states. */
public class J12MessagesSharesTest extends AppTestBase {

	private static String shown(Activity a) {
		// Collects every text shown in the activity's window, in layout order.
		return texts(a.getWindow().getDecorView());
	}

	@Test
	public void messagesOpenFromHomeIconAndFromMainWithFlag() throws Exception {
		Activity main = loginSeeded();
		idleFor(100);
		// After login without the flag, Main opens nothing on its own.
		assertNull(nextStarted());
		main.findViewById(R.id.messageIcon).performClick();
		Intent intent = nextStarted();
		assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
		Activity messages = follow(intent);
		ListView list = (ListView) messages.findViewById(R.id.message_list);
		waitFor(() -> rows(list) >= 3);
		assertEquals("消息", ((TextView) messages.findViewById(R.id.center_text)).getText().toString());
		assertTrue(shown(messages), shown(messages).contains("系统消息"));

		// Main started with flag true opens the messages screen at once.
		follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", true));
		assertEquals(MessageActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void messagesPageOnWhileMoreAndShowEmptyAndFailure() throws Exception {
		String phone = register("abc123");
		login(phone, "abc123");
		// Clearing the server's messages yields the empty state.
		StubServer.clearMessages(phone);
		Activity messages = start(MessageActivity.class);
		TextView empty = (TextView) messages.findViewById(R.id.message_empty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", empty.getText().toString());

		// eleven messages: one per withdrawal, paid from one visit's 5.00 commission
		visitTaskShare(phone, 18);
		JsonObject way = json("/cpc/credit/addWithdrawalWay", "type", "1", "accountNumber", "a@b.c", "name", "张三");
		for (int i = 0; i < 11; i++) {
			// All eleven use the same method id; 11 × 0.10 = 1.10, within the 5.00 earned.
			call("/cpc/credit/applyWithdraw", "id", way.getAsJsonObject("data").get("id").getAsString(), "money", "0.1");
		}
		XListView list = (XListView) messages.findViewById(R.id.message_list);
		list.startRefresh();
		waitFor(() -> rows(list) == 10);
		assertTrue(row(list, 1), row(list, 1).contains("您的提现申请（0.10 元）已受理"));
		assertEquals(View.GONE, empty.getVisibility());
		// With ten rows shown the footer still loads more; after the eleventh it loses its
		// listener.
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
		// a pull-down that fails stops its indicator
		XListView failedList = (XListView) failed.findViewById(R.id.message_list);
		failedList.startRefresh();
		// The failed reload must end the refresh indicator, not leave it spinning.
		waitFor(() -> !failedList.isRefreshing());
	}

	/** A pull past the ready height while a refresh runs starts no second refresh. */
	@Test
	public void pullDuringRefreshRefreshesOnce() throws Exception {
		loginSeeded();
		XListView list = (XListView) start(MessageActivity.class).findViewById(R.id.message_list);
		waitFor(() -> rows(list) >= 3);
		// A one-element array lets the anonymous listener update the count.
		int[] refreshes = {0};
		// Replaced only after the first load, so just the refreshes below are counted.
		list.setXListViewListener(new XListViewListener() {
			@Override public void refresh() { refreshes[0]++; }
			@Override public void loadNextPage() { }
		});
		list.startRefresh();
		// A 600-pixel drag passes the ready height while the refresh is still running; the count
		// must stay at 1.
		drag(list, 600);
		assertTrue(list.isRefreshing());
		assertEquals(1, refreshes[0]);
	}

	@Test
	public void sharesTabListsSharesAndTapOpensPromotion() throws Exception {
		String phone = register("abc123");
		Activity main = login(phone, "abc123");
		// One shared task with one visit gives 1 view and 0.30 income.
		visitTaskShare(phone, 1);
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		waitFor(() -> main.findViewById(R.id.shareList) != null);
		ListView list = (ListView) main.findViewById(R.id.shareList);
		waitFor(() -> rows(list) == 1);
		String row = row(list, 1);
		assertTrue(row, row.contains("夏季新款纯棉短袖 T 恤，多色可选"));
		assertTrue(row, row.contains("浏览 1 次  收入 ￥0.30"));
		assertTrue(row, row.contains("佣金 0.30/次"));

		// Builds row 1 afresh through the adapter instead of relying on a laid-out child.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent intent = awaitStarted();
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
		// Two more visits make 3 views at 0.30 each, 0.90.
		waitFor(() -> row(list, 1).contains("浏览 3 次  收入 ￥0.90"));
	}

	@Test
	public void sharesShowEmptyThenPageOnWhileMore() throws Exception {
		String phone = register("abc123");
		Activity main = login(phone, "abc123");
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		waitFor(() -> main.findViewById(R.id.shareEmptyView) != null
				&& main.findViewById(R.id.shareEmptyView).getVisibility() == View.VISIBLE);
		assertEquals("暂无数据", ((TextView) main.findViewById(R.id.shareEmptyView)).getText().toString());

		// Eleven shared tasks, each visited once, are more than one page of ten.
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

		// logged out: a pull-down fails, stops its indicator and says how to retry
		CustomApplication.setToken("-1000");
		// Only the token is changed; the uid stays from login.
		list.startRefresh();
		waitFor(() -> !list.isRefreshing());
		// The shares list's failure text differs from the messages screen's.
		assertEquals("加载失败，请下拉重新加载数据", ((TextView) main.findViewById(R.id.shareEmptyView)).getText().toString());
	}
}
