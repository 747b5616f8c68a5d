/*
 * Robolectric tests drive the gift redeem screens end to end against the stub server: the gift
 * list and its paging, the purchase confirm screen with its address picker and creation form, and
 * the purchase history screen and its row adapter. Each screen is reached by clicking the real
 * buttons and following the intents they start. Results between activities are handed back by hand
 * through the Robolectric shadows. The red packet balance is then read back from StubServer to
 * check what a purchase charged. The helpers at the end open the redeem screen from the account
 * tab and fill the area field with the picker's first entry.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.activity.CreateAddressActivity;
import com.belremex.me.mobile.activity.PurchaseConfirmActivity;
import com.belremex.me.mobile.activity.PurchaseHistoryActivity;
import com.belremex.me.mobile.activity.RedeemActivity;
import com.belremex.me.mobile.activity.SelectAddressActivity;
import com.belremex.me.mobile.adapter.PurchaseHistoryAdapter;
import com.belremex.me.mobile.model.PurchaseHistoryResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J18 redeem a gift with a delivery address, J19 purchase history. */
public class RedeemJobsTest extends AppTestBase {

	/** J18: Account opens the gift list; a gift's confirm screen refuses without an address, takes a created one, buys with the red packet. */
	@Test
	public void redeemsGiftToCreatedAddress() throws Exception {
		// A new account is registered for each run, so its address list starts empty and its red
		// packet starts full; the assertions below read that start as 30.
		String phone = register("654321");
		RedeemActivity redeem = openRedeem(login(phone, "654321"));
		ListView gifts = redeem.findViewById(R.id.listView);
		// The first page holds 10 gifts, and waiting for that count keeps the click below from
		// landing on a list that is still loading.
		waitFor(() -> rows(gifts) == 10);
		// getView with a null convertView builds a fresh row, so this click goes through the row's
		// own button listener.
		gifts.getAdapter().getView(2, null, gifts).findViewById(R.id.redeem_btn).performClick(); // 数据线 19.9
		PurchaseConfirmActivity confirm = (PurchaseConfirmActivity) follow(nextStarted());
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("数据线\n￥19.9\n"));
		confirm.findViewById(R.id.confirm_buy).performClick();
		// Buying before any address is chosen is refused with this toast, and the screen stays
		// open.
		assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

		confirm.findViewById(R.id.address_select).performClick();
		Intent toSelect = nextStarted();
		SelectAddressActivity select = (SelectAddressActivity) follow(toSelect);
		select.findViewById(R.id.right_button).performClick();
		// Confirming on the select screen while nothing is ticked gives the same refusal.
		assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
		select.findViewById(R.id.addAddressButton).performClick();
		Intent toCreate = nextStarted();
		CreateAddressActivity create = (CreateAddressActivity) follow(toCreate);
		type(create, R.id.et_address_receiver_name, "李四");
		type(create, R.id.et_address_phone_num, "13900139000");
		type(create, R.id.et_address_detail_info, "文三路 100 号");
		pickFirstArea(create);
		create.findViewById(R.id.right_button).performClick();
		waitFor(create::isFinishing);
		// Robolectric does not pass a result from one activity to another, so this call delivers
		// the create screen's result to the select screen's onActivityResult.
		shadowOf(select).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
		ListView addresses = select.findViewById(R.id.addressList);
		// Exactly one row is expected, because the account is new and only the address just
		// created exists.
		waitFor(() -> addresses.getAdapter().getCount() == 1);
		addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.select_icon).performClick();
		select.findViewById(R.id.right_button).performClick();
		// This is the same hand-off as above, carrying the ticked address back to the confirm
		// screen, which then lists receiver, phone, area and detail on separate lines.
		shadowOf(confirm).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertTrue(texts(confirm.getWindow().getDecorView()).contains("李四\n13900139000\n北京市 北京市 东城区\n文三路 100 号\n"));

		confirm.findViewById(R.id.confirm_buy).performClick();
		waitFor(confirm::isFinishing);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		// Worked through: the red packet holds 30 and the data cable costs 19.9, which leaves
		// 10.1. The 0.001 delta absorbs double rounding.
		assertEquals(30 - 19.9, StubServer.credit(phone).get("red").getAsDouble(), 0.001);

		// The next confirm screen takes the cached address; the rest of the red packet pays for no other gift.
		gifts.getAdapter().getView(1, null, gifts).findViewById(R.id.redeem_btn).performClick(); // 保温杯 29.9
		PurchaseConfirmActivity again = (PurchaseConfirmActivity) follow(nextStarted());
		assertTrue(texts(again.getWindow().getDecorView()).contains("李四\n13900139000\n北京市 北京市 东城区\n文三路 100 号\n"));
		again.findViewById(R.id.confirm_buy).performClick();
		// A refused purchase does not finish the screen, so the test waits on the toast itself.
		// 10.1 is below the 29.9 price, and the balance stays unchanged.
		waitFor(() -> "红包余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.isFinishing());
		assertEquals(30 - 19.9, StubServer.credit(phone).get("red").getAsDouble(), 0.001);
	}

	/** J18: the gift list loads 10 a page, the footer loads the rest and then turns off; a pull-down starts again at page 1. */
	@Test
	public void giftListPagesToItsEnd() {
		// The activity is started without a login, and the list still fills.
		RedeemActivity redeem = start(RedeemActivity.class);
		ListView gifts = redeem.findViewById(R.id.listView);
		waitFor(() -> rows(gifts) == 10);
		View footer = footer(gifts);
		assertTrue(footer.hasOnClickListeners());
		footer.performClick();
		// The list holds 12 gifts in all: 10 on the first page and 2 on the second. After the
		// second page the footer has no click listener left.
		waitFor(() -> rows(gifts) == 12);
		assertFalse(footer(gifts).hasOnClickListeners());
		((com.belremex.me.mobile.wiget.XListView) gifts).startRefresh();
		waitFor(() -> rows(gifts) == 10);
	}

	/** J18: the new address's checks run in order (name, phone, phone format, area, detail); only then is it sent. */
	@Test
	public void newAddressChecksInOrder() {
		CreateAddressActivity create = start(CreateAddressActivity.class);
		// Refusals and fills pair by index: click i must hit refusal i, and fill i then fixes only
		// that field. For example, at i = 2 the 10-digit phone gives the format refusal, and the
		// 11-digit one is typed next.
		String[] refusals = {"收件人姓名不能为空", "手机号码不能为空", "手机号码不正确", "城市区域不能为空", "详细地址不能为空"};
		Runnable[] fills = {
				() -> type(create, R.id.et_address_receiver_name, " 王五 "),
				() -> type(create, R.id.et_address_phone_num, "1390013900"),
				() -> type(create, R.id.et_address_phone_num, "13900139000"),
				() -> pickFirstArea(create),
				() -> type(create, R.id.et_address_detail_info, "   ")};
		for (int i = 0; i < refusals.length; i++) {
			create.findViewById(R.id.right_button).performClick();
			assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
			fills[i].run();
		}
		// All five fills are done, but the detail holds only spaces. The detail refusal comes back
		// and the screen stays open, so blank detail counts as empty, while the space-padded name
		// passed.
		create.findViewById(R.id.right_button).performClick();
		assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(create.isFinishing());
	}

	/** J19: opened from the gift list, a merchant without orders sees the empty state; a failed load shows a retry that loads the orders. */
	@Test
	public void purchaseHistoryEmptyAndFailed() throws Exception {
		String phone = register("654321");
		// No one is logged in yet, so the history load fails and this view shows the retry text.
		TextView failed = start(PurchaseHistoryActivity.class).findViewById(R.id.load_more); // no login yet
		waitFor(failed::isShown);
		assertEquals("加载失败，请点击屏幕重新加载", failed.getText().toString());

		RedeemActivity redeem = openRedeem(login(phone, "654321"));
		redeem.findViewById(R.id.right_button).performClick();
		PurchaseHistoryActivity history = (PurchaseHistoryActivity) follow(nextStarted());
		TextView note = history.findViewById(R.id.load_more);
		waitFor(note::isShown);
		assertEquals("暂无购买记录", note.getText().toString());
		// With no orders, the note shows the empty text and the list itself is hidden.
		assertFalse(history.findViewById(R.id.purchase_history_list).isShown());

		// One order is placed directly on the server, so that a reload has something to show.
		String aid = json("/cpc/gift/addAddress", "name", "李四", "phone", "13900139000", "address", "文三路 100 号")
				.getAsJsonObject("data").get("id").getAsString();
		call("/cpc/gift/confirmBuy", "aid", aid, "gid", "2");
		// The retry is on the first screen, which was opened before the login. It now loads one
		// row and hides its note.
		failed.performClick();
		// The note's context is that first history activity, not the one opened from the gift
		// list.
		ListView list = ((Activity) failed.getContext()).findViewById(R.id.purchase_history_list);
		waitFor(() -> list.isShown() && rows(list) == 1);
		assertFalse(failed.isShown());
	}

	/** J19: each order row shows its status label, and the express company and number only when the order has them. */
	@Test
	public void purchaseRowsShowStatusAndExpress() {
		PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(start(RedeemActivity.class));
		// The adapter only needs a context here, and its rows come from parsed JSON rather than
		// from the server.
		adapter.setData(PurchaseHistoryResult.objectFromData("{\"status\":1,\"data\":{\"list\":["
				+ order(0, null, null) + "," + order(1, "\"顺丰速运\"", "\"SF1001\"") + "," + order(2, "\"圆通\"", "\"YT2002\"") + "]}}").data.list);
		// Status 0, 1 and 2 map to these labels, in that order.
		String[] labels = {"待处理", "处理中", "交易完成"};
		for (int i = 0; i < 3; i++) assertEquals(labels[i], text(adapter.getView(i, null, null), R.id.purchase_history_status));
		View pending = adapter.getView(0, null, null);
		// A pending order without express data leaves both express fields empty, which gives the
		// two trailing separators.
		assertEquals("数据线|￥19.9|购买数量×1||", text(pending, R.id.good_title) + "|" + text(pending, R.id.good_price) + "|"
				+ text(pending, R.id.good_purchase_count) + "|" + text(pending, R.id.express_company) + "|" + text(pending, R.id.express_number));
		View shipped = adapter.getView(1, null, null);
		assertEquals("顺丰速运|快递单号: SF1001", text(shipped, R.id.express_company) + "|" + text(shipped, R.id.express_number));
		ImageView thumbnail = shipped.findViewById(R.id.good_thumbnail);
		// The thumbnail arrives asynchronously, so the test waits for a drawable before checking
		// that recycling clears it.
		waitFor(() -> thumbnail.getDrawable() != null);

		// a recycled row shows nothing of the order it showed before
		adapter.setData(PurchaseHistoryResult.objectFromData("{\"status\":1,\"data\":{\"list\":["
				+ order(0, null, null).replace("\"http://cdn.shop.example/gift/2_s.jpg\"", "null") + "]}}").data.list);
		// Passing the shipped row as convertView reuses its views. Any express value or image left
		// over from order 51 would fail the checks below.
		View recycled = adapter.getView(0, shipped, null);
		assertEquals("|", text(recycled, R.id.express_company) + "|" + text(recycled, R.id.express_number));
		assertNull(thumbnail.getDrawable());
	}

	/**
	 * Builds one order object. Company and number are inserted as raw JSON, so callers pass quoted
	 * strings or null. The id is 5 followed by the status, so status 1 gives 51.
	 */
	private static String order(int status, String company, String number) {
		return "{\"id\":5" + status + ",\"uid\":10001,\"gid\":2,\"title\":\"数据线\",\"thumbnail\":\"http://cdn.shop.example/gift/2_s.jpg\","
				+ "\"price\":19.9,\"num\":1,\"totalMoney\":19.9,\"status\":" + status + ",\"expressCompany\":" + company
				+ ",\"expressOrder\":" + number + ",\"shipmentTime\":null,\"completeTime\":null,\"oid\":\"G1\",\"ctime\":1463727600}";
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The account tab's redeem row. */
	private static RedeemActivity openRedeem(Activity main) throws Exception {
		// Child 2 of the tab bar is the account tab. The idle lets the tab switch run before the
		// redeem row is looked up.
		RadioGroup tabs = main.findViewById(R.id.tabbar);
		tabs.getChildAt(2).performClick();
		idleFor(100);
		View row = main.findViewById(R.id.redeemLayout);
		assertTrue(row.isShown());
		row.performClick();
		return (RedeemActivity) follow(nextStarted());
	}

	/**
	 * Submits the picker's default selection, which must close the popup and fill the field with
	 * the first province, city and district.
	 */
	private static void pickFirstArea(Activity create) {
		create.findViewById(R.id.tv_ceity).performClick();
		PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		picker.getContentView().findViewById(R.id.j_btnSubmit).performClick();
		assertFalse(picker.isShowing());
		assertEquals("北京市 北京市 东城区", ((TextView) create.findViewById(R.id.tv_ceity)).getText().toString());
	}
}
