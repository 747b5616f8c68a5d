/*
 * Covers Main's account tab, editing one's own info, withdrawal and withdrawal records. Money
 * comes from earn, where each visit to the user's share of task 18 adds 5.00, so 3 visits give 15.
 * Child screens hand back their answers through receiveResult, fed the launching intent and the
 * child's result intent, so the parent reacts as it would on a device. Server state is checked
 * through StubServer and API calls, and local state through prefs().
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.activity.AddWithdrawMethodActivity;
import com.belremex.me.mobile.activity.CashActivity;
import com.belremex.me.mobile.activity.CashRecordActivity;
import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.MainActivity;
import com.belremex.me.mobile.activity.ModifyActivity;
import com.belremex.me.mobile.activity.UserInfoActivity;
import com.belremex.me.mobile.activity.WithdrawMethodActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.model.WithdrawMethod;
import com.belremex.me.mobile.wiget.XListView;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** J14 account, J15 own info, J16 withdraw and J17 withdraw records, from Main's account tab. */
public class J14AccountWithdrawTest extends AppTestBase {

	private static Activity accountTab(Activity main) {
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(2).performClick();
		waitFor(() -> main.findViewById(R.id.balance) != null);
		return main;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Lets the figure's count-up animation run until it shows the value. */
	private static void countedTo(Activity a, int id, String value) {
		waitFor(() -> {
			// Each poll idles 100 ms so the count-up advances; without it the text would stay
			// mid-count.
			idleFor(100);
			return text(a, id).equals(value);
		});
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	private static Intent next(String type) {
		Intent next = awaitStarted();
		// Camera, crop and pick intents carry an action and no component, so their action is
		// compared instead of a class name.
		assertEquals(type, next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
		return next;
	}

	/** Readers open the page of task 18 (5.00 a visit) that this user shared, crediting 5.00 each. */
	private static void earn(String phone, int visits) throws Exception {
		for (int i = 0; i < visits; i++) visitTaskShare(phone, 18);
	}

	private static String addWay(String... form) throws Exception {
		// Returns the new method's id from data.id, for use in applyWithdraw.
		return json("/cpc/credit/addWithdrawalWay", form).getAsJsonObject("data").get("id").getAsString();
	}

	private static double credit(String phone, String field) {
		// Reads the stored credit straight from StubServer, independent of what the app shows.
		return StubServer.credit(phone).get(field).getAsDouble();
	}

	@Test
	public void accountShowsProfileMerchantRowsAndCreditsCountingUp() throws Exception {
		String phone = register("abc123");
		earn(phone, 3);
		ActivityController<MainActivity> main = logIn(start(LoginActivity.class), phone, "abc123");
		Activity account = accountTab(main.get());
		// With no nickname set, the name is a fixed prefix plus the phone from index 7 on.
		assertEquals("用户" + phone.substring(7), text(account, R.id.nameText));
		// These four rows show for this earning user; the seeded user in the next test has them
		// hidden.
		for (int id : new int[] {R.id.creditRow, R.id.redRow, R.id.moneyRow, R.id.redeemLayout}) {
			assertEquals(View.VISIBLE, account.findViewById(id).getVisibility());
		}
		countedTo(account, R.id.balance, "15");
		assertEquals("15", text(account, R.id.moneyEarn));
		assertEquals("30", text(account, R.id.red));

		earn(phone, 1);
		// Pause and resume reload the credits: 4 visits × 5.00 = 20.
		main.pause().resume();
		countedTo(account, R.id.balance, "20");
		assertEquals("20", text(account, R.id.moneyEarn));
	}

	@Test
	public void ordinaryUserSeesNoMerchantRowsAndTheStoredAvatar() {
		Activity account = accountTab(loginSeeded());
		assertEquals(StubServer.profile(StubServer.SEED_PHONE).get("nickname").getAsString(), text(account, R.id.nameText));
		for (int id : new int[] {R.id.creditRow, R.id.redRow, R.id.moneyRow, R.id.redeemLayout}) {
			assertEquals(View.GONE, account.findViewById(id).getVisibility());
		}
		// the ring hides once the stored avatar URL has loaded into the header
		waitFor(() -> account.findViewById(R.id.avatarProgress).getVisibility() == View.GONE);
	}

	@Test
	public void ownInfoEditsNicknameAndCameraAvatarThenSaveRefreshesAccount() throws Exception {
		String phone = register("abc123");
		Activity main = login(phone, "abc123");
		Activity account = accountTab(main);
		// A new user has no avatar, so the ring is hidden at once.
		assertEquals(View.GONE, account.findViewById(R.id.avatarProgress).getVisibility());
		account.findViewById(R.id.userInfoLayout).performClick();
		Intent infoIntent = next(UserInfoActivity.class.getName());
		Activity info = follow(infoIntent);

		info.findViewById(R.id.nicknameItem).performClick();
		Intent modifyIntent = next(ModifyActivity.class.getName());
		Activity modify = follow(modifyIntent);
		// The spaces are trimmed; ModifyActivity answers with result code 8 and the nickname,
		// which is fed to the info screen.
		type(modify, R.id.modify_input, " 阿明 ");
		modify.findViewById(R.id.right_button).performClick();
		assertEquals(8, shadowOf(modify).getResultCode());
		shadowOf(info).receiveResult(modifyIntent, 8, shadowOf(modify).getResultIntent());
		assertEquals("阿明", text(info, R.id.nameView));

		mediaProvider();
		info.findViewById(R.id.titleLy).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_button).performClick();
		Intent camera = next(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		jpeg(photo, 0);
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = next("com.android.camera.action.CROP");
		assertEquals(photo, crop.getData());
		jpeg(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 0);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
		ImageView avatar = (ImageView) info.findViewById(R.id.avatarView);
		// Waits for a decoded bitmap 24 pixels wide, not just any drawable.
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 24);

		info.findViewById(R.id.right_button).performClick();
		waitFor(info::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
		JsonObject profile = StubServer.profile(phone);
		assertEquals("阿明", profile.get("nickname").getAsString());
		// The server keeps the avatar under one CDN host; stripping it leaves the upload key, e.g.
		// "/upload/…".
		String key = profile.get("headimgurl").getAsString().replace("http://cdn.shop.example", "");
		assertTrue(key, key.startsWith("/upload/"));
		// Prefs keep the same key under the other host.
		assertEquals("http://mall-cdn.example" + key, prefs().getAvatar());
		assertEquals("阿明", prefs().getNickname());

		// Feeding the info result to Main is what refreshes the account header's name and avatar.
		shadowOf(main).receiveResult(infoIntent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
		assertEquals("阿明", text(account, R.id.nameText));
		ImageView header = account.findViewById(R.id.avatarView);
		waitFor(() -> header.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth() == 24
				&& account.findViewById(R.id.avatarProgress).getVisibility() == View.GONE);
	}

	@Test
	public void ownInfoRefusesEmptySaveAndGalleryPickGoesToCrop() throws Exception {
		CustomApplication.setToken("-1000");
		CustomApplication.setUid("-1000");
		// An empty nickname is refused and the screen stays open.
		Activity modify = start(ModifyActivity.class);
		modify.findViewById(R.id.right_button).performClick();
		assertEquals("请输入昵称", toast());
		assertFalse(modify.isFinishing());

		Activity info = start(UserInfoActivity.class);
		info.findViewById(R.id.right_button).performClick();
		// Saving without a nickname and an avatar upload is refused.
		assertEquals("信息不完整", toast());

		// no room for a photo file: the camera does not start, the picker stays for the album
		File images = info.getExternalCacheDir(), kept = new File(images.getPath() + ".kept");
		// Replaces the external cache directory with a plain file of the same name, so no photo
		// file can be made there; it is put back below.
		assertTrue(images.renameTo(kept) && images.createNewFile());
		info.findViewById(R.id.titleLy).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.camera_button).performClick();
		assertEquals("无法保存照片，请检查存储空间", toast());
		assertNull(nextStarted());
		// The picker dialog stays open after the camera fails.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(images.delete() && kept.renameTo(images));
		ShadowDialog.getLatestDialog().findViewById(R.id.gallery_button).performClick();
		Intent pick = next(Intent.ACTION_PICK);
		// The album pick asks for external images.
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri picked = Uri.fromFile(new File(info.getCacheDir(), "picked.jpg"));
		jpeg(picked, 0);
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = next("com.android.camera.action.CROP");
		assertEquals(picked, crop.getData());
		// logged out, the upload is refused: its message shows and the save is still refused
		jpeg(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 0);
		shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
		// The upload runs asynchronously and is refused, so the wait is on its toast.
		waitFor(() -> "请重新登录".equals(toast()));
		info.findViewById(R.id.right_button).performClick();
		assertEquals("信息不完整", toast());
		// With no uploaded avatar, the save still fails and the screen stays.
		assertFalse(info.isFinishing());
	}

	@Test
	public void withdrawWithANewAlipayMethodMovesMoneyAndAccountReloads() throws Exception {
		String phone = register("abc123");
		earn(phone, 3);
		Activity main = login(phone, "abc123");
		Activity account = accountTab(main);
		countedTo(account, R.id.balance, "15");
		account.findViewById(R.id.cashLayout).performClick();
		Intent cashIntent = next(CashActivity.class.getName());
		Activity cash = follow(cashIntent);
		// The balance passed in is shown with one decimal.
		assertEquals("账户余额：15.0元", text(cash, R.id.cash_account));
		((RadioGroup) cash.findViewById(R.id.amount_group)).getChildAt(1).performClick();

		cash.findViewById(R.id.rl_amout).performClick();
		Intent methodsIntent = next(WithdrawMethodActivity.class.getName());
		// Built through a controller so it can be paused and resumed after the add, which reloads
		// its list.
		ActivityController<WithdrawMethodActivity> methods = Robolectric.buildActivity(WithdrawMethodActivity.class, methodsIntent).setup();
		methods.get().findViewById(R.id.addMethodButton).performClick();
		Activity add = follow(next(AddWithdrawMethodActivity.class.getName()));
		type(add, R.id.et_zhifubao, "lilei@pay.cn");
		type(add, R.id.et_real_name, "李雷");
		add.findViewById(R.id.add_method_submit).performClick();
		waitFor(add::isFinishing);
		methods.pause().resume();
		ListView list = (ListView) methods.get().findViewById(R.id.methodList);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertTrue(row(list, 0), row(list, 0).contains("支付宝\nlilei@pay.cn"));
		// Tapping the row selects the method; the confirm button returns it to the cash screen.
		list.getAdapter().getView(0, null, list).findViewById(R.id.layoutWithdrawMethod).performClick();
		methods.get().findViewById(R.id.right_button).performClick();
		shadowOf(cash).receiveResult(methodsIntent, Activity.RESULT_OK, shadowOf(methods.get()).getResultIntent());
		assertEquals("支付宝", text(cash, R.id.method_name));
		String wayId = json("/cpc/credit/withdrawalWayList").getAsJsonObject("data").getAsJsonArray("list")
				.get(0).getAsJsonObject().get("id").getAsString();
		// Prefs keep the chosen method as "id,name".
		assertEquals(wayId + ",支付宝", prefs().getCashMethod());

		cash.findViewById(R.id.cash_submit).performClick();
		waitFor(cash::isFinishing);
		assertEquals("提现成功", toast());
		assertEquals(5.0, credit(phone, "money"), 0.001);
		// Option 1 moves 10 here: money goes 15 → 5 and flozenMoney 0 → 10.
		assertEquals(10.0, credit(phone, "flozenMoney"), 0.001);
		shadowOf(main).receiveResult(cashIntent, Activity.RESULT_OK, shadowOf(cash).getResultIntent());
		// The cash result sent back to Main reloads the account, so the balance counts down to 5.
		countedTo(account, R.id.balance, "5");

		Activity second = follow(cashIntent);
		second.findViewById(R.id.rl_amout).performClick();
		Intent againIntent = next(WithdrawMethodActivity.class.getName());
		Activity again = follow(againIntent);
		ListView againList = (ListView) again.findViewById(R.id.methodList);
		waitFor(() -> againList.getAdapter().getCount() == 1);
		// Confirming without tapping a row still returns the remembered method.
		again.findViewById(R.id.right_button).performClick();
		shadowOf(second).receiveResult(againIntent, Activity.RESULT_OK, shadowOf(again).getResultIntent());
		assertEquals("支付宝", text(second, R.id.method_name));
		assertEquals(wayId + ",支付宝", prefs().getCashMethod());
	}

	@Test
	public void withdrawChecksAmountThenMethodThenBalanceAndRemembersTheMethod() {
		// The money extra sets the balance the screen checks against without the server.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashActivity.class).putExtra("money", 5.0);
		Activity cash = start(CashActivity.class, intent);
		cash.findViewById(R.id.cash_submit).performClick();
		assertEquals("请选择提现金额", toast());
		((RadioGroup) cash.findViewById(R.id.amount_group)).getChildAt(1).performClick();
		cash.findViewById(R.id.cash_submit).performClick();
		assertEquals("请选择提现方式", toast());
		cash.findViewById(R.id.rl_amout).performClick();
		Intent methods = next(WithdrawMethodActivity.class.getName());
		// With no remembered method, the chooser gets id -1.
		assertEquals(-1, methods.getIntExtra("id", 0));
		shadowOf(cash).receiveResult(methods, Activity.RESULT_OK, new Intent().putExtra("id", 7).putExtra("method", WithdrawMethod.BANK));
		cash.findViewById(R.id.cash_submit).performClick();
		// Checks run amount, then method, then balance; option 1 exceeds the 5.0 given.
		assertEquals("余额不足", toast());

		Activity again = start(CashActivity.class, intent);
		// A new cash screen restores the remembered method from prefs and passes its id 7 on to
		// the chooser.
		assertEquals("银行卡", text(again, R.id.method_name));
		again.findViewById(R.id.rl_amout).performClick();
		assertEquals(7, next(WithdrawMethodActivity.class.getName()).getIntExtra("id", 0));
	}

	@Test
	public void addMethodChecksEachTypesFieldsInOrder() throws Exception {
		login(register("abc123"), "abc123");
		Activity add = start(AddWithdrawMethodActivity.class);
		// The Alipay inputs show by default.
		View alipay = add.findViewById(R.id.ll_alipay_method_input), bank = add.findViewById(R.id.ll_yinlian_method_input);
		add.findViewById(R.id.add_method_submit).performClick();
		assertEquals("请输入支付宝账号", toast());
		type(add, R.id.et_zhifubao, "hm@pay.cn");
		add.findViewById(R.id.add_method_submit).performClick();
		assertEquals("请输入真实姓名", toast());

		add.findViewById(R.id.yinlian_pay_method_radios).performClick();
		assertEquals(View.GONE, alipay.getVisibility());
		add.findViewById(R.id.zhifubao_pay_method_radios).performClick();
		assertEquals(View.VISIBLE, alipay.getVisibility());
		add.findViewById(R.id.yinlian_pay_method_radios).performClick();
		assertEquals(View.VISIBLE, bank.getVisibility());
		// Ids are kept as strings to fit the array and parsed back. Each submit names the first
		// empty field in the order bank, city, holder, account, which is then filled.
		String[][] bankSteps = {{"请输入开户银行", "" + R.id.et_bank_name, "招商银行"}, {"请输入开户城市", "" + R.id.et_bank_city, "杭州"},
				{"请输入开户姓名", "" + R.id.et_bank_holder, "韩梅梅"}, {"请输入银行账号", "" + R.id.et_account_yinlian, "6222021234567890123"}};
		for (String[] step : bankSteps) {
			add.findViewById(R.id.add_method_submit).performClick();
			assertEquals(step[0], toast());
			type(add, Integer.parseInt(step[1]), step[2]);
		}
		add.findViewById(R.id.add_method_submit).performClick();
		waitFor(add::isFinishing);
		assertEquals("添加成功", toast());

		Activity methods = start(WithdrawMethodActivity.class);
		ListView list = (ListView) methods.findViewById(R.id.methodList);
		waitFor(() -> list.getAdapter().getCount() == 1);
		// A card row shows city and bank, card type, and the account's last four digits, 0123.
		assertTrue(row(list, 0), row(list, 0).contains("杭州 招商银行 储蓄卡\n(尾号 0123)"));
		methods.findViewById(R.id.right_button).performClick();
		assertEquals("请选择提现方式", toast());
		// Confirming with no row selected is refused and the screen stays.
		assertFalse(methods.isFinishing());
	}

	@Test
	public void recordsFromAccountShowAlipayAccountAndCardsLastFourWithDateAndAmount() throws Exception {
		String phone = register("abc123");
		earn(phone, 3);
		Activity main = login(phone, "abc123");
		String alipay = addWay("type", "1", "accountNumber", "lilei@pay.cn", "name", "李雷");
		String card = addWay("type", "2", "accountNumber", "6222021234567890123", "name", "李雷", "accountCompany", "杭州 招商银行");
		call("/cpc/credit/applyWithdraw", "id", alipay, "money", "10.0");
		// 10.00 plus 5.00 withdraws exactly the 15.00 earned.
		call("/cpc/credit/applyWithdraw", "id", card, "money", "5.0");
		accountTab(main).findViewById(R.id.cashRecordLayout).performClick();
		Activity records = follow(next(CashRecordActivity.class.getName()));
		ListView list = (ListView) records.findViewById(R.id.recordlist);
		waitFor(() -> rows(list) == 2);
		// Records show the day they were made, so today in yyyy-MM-dd is expected.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String newest = row(list, 1), older = row(list, 2);
		// Newest first: the card record shows its last four digits, the Alipay one the full
		// account.
		assertTrue(newest, newest.startsWith("杭州 招商银行 储蓄卡\n你的提现请求已受理，提现金额为5.00元。\n(尾号 0123)\n" + today));
		assertTrue(older, older.startsWith("支付宝\n你的提现请求已受理，提现金额为10.00元。\nlilei@pay.cn\n" + today));
	}

	@Test
	public void recordsShowEmptyThenPageOnWhileMore() throws Exception {
		String phone = register("abc123");
		login(phone, "abc123");
		Activity records = start(CashRecordActivity.class);
		TextView empty = (TextView) records.findViewById(R.id.recordempty);
		waitFor(() -> "暂无数据".equals(empty.getText().toString()));

		earn(phone, 1);
		String way = addWay("type", "1", "accountNumber", "lilei@pay.cn", "name", "李雷");
		// Amounts run 0.01 to 0.11: below 10 a zero is padded, e.g. i = 3 gives "0.03" and i = 11
		// gives "0.11"; the total 0.66 fits within 5.00.
		for (int i = 1; i <= 11; i++) call("/cpc/credit/applyWithdraw", "id", way, "money", "0." + (i < 10 ? "0" : "") + i);
		XListView list = (XListView) records.findViewById(R.id.recordlist);
		list.startRefresh();
		waitFor(() -> rows(list) == 10);
		// Newest first, so 0.11 tops page one and 0.01 ends up eleventh, on page two.
		assertTrue(row(list, 1).contains("0.11元"));
		footer(list).performClick();
		waitFor(() -> rows(list) == 11);
		assertTrue(row(list, 11).contains("0.01元"));
		assertFalse(footer(list).hasOnClickListeners());
	}
}
