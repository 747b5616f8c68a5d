/*
 * Tests the promotion screen reached two ways: from a custom share, and from a row of the My
 * shares tab. It checks what the screen shows and what its share button sends through the WeChat
 * API. Only the custom path records a new task order on the server; the shares-list path reuses
 * the existing link. sharedLink reads the one request the WeChat button adds to the static
 * WXApiImplV10.sentRequests.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.belremex.me.mobile.activity.CustomShareActivity;
import com.belremex.me.mobile.activity.PromotionActivity;
import com.belremex.me.mobile.activity.WebViewActivity;
import com.belremex.me.mobile.model.UploadImageInfo;
import com.belremex.me.mobile.wiget.CircularImageView;
import com.belremex.me.mobile.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImplV10;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class J10PromotionTest extends AppTestBase {

	private static String sharedLink(Dialog dialog) {
		// sentRequests is shared by all tests, so the count before the click marks where this
		// click's request lands.
		int sent = WXApiImplV10.sentRequests.size();
		dialog.findViewById(R.id.share_wechat).performClick();
		assertEquals(sent + 1, WXApiImplV10.sentRequests.size());
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImplV10.sentRequests.get(sent);
		// The shared link is the webpage object's URL inside the message.
		return ((WXWebpageObject) req.message.mediaObject).webpageUrl;
	}

	@Test
	public void customPromotionShowsTheUserAndImagesAndShareRecordsIt() throws Exception {
		String phone = newUser();
		login(phone, StubServer.SEED_PASSWORD);
		// Sets avatar and nickname on the server so the promotion header has both to show.
		call("/cpc/credit/updateInfo", "image", "/avatar/j10.jpg", "nickname", "小推");
		CustomShareActivity cs = J09CustomShareTest.customShare(phone);
		UploadImageInfo cover = J09CustomShareTest.addPhoto(cs, false, 0x336699);
		UploadImageInfo other = J09CustomShareTest.addPhoto(cs, false, 0x996633);
		((EditText) cs.findViewById(R.id.et_custom_share_content)).setText("我穿过，真的舒服");
		cs.findViewById(R.id.right_button).performClick();
		PromotionActivity p = (PromotionActivity) follow(nextStarted());

		CircularImageView avatar = p.findViewById(R.id.promotion_avatar);
		// Waits for the avatar so the page has finished loading before its texts are read in
		// layout order.
		waitFor(() -> avatar.getDrawable() != null);
		assertEquals("推广页面\n分享\n小推\n我穿过，真的舒服\n夏季新款纯棉短袖 T 恤，多色可选\n￥59.00\n查看详情\n",
				texts(p.getWindow().getDecorView()));
		GridView images = p.findViewById(R.id.promotion_pid_grid);
		// The grid does not repeat the cover: with two photos it holds only the other one's file
		// URL.
		assertEquals(1, images.getAdapter().getCount());
		assertEquals(other.getPhotoFileUrl(), images.getAdapter().getItem(0));

		p.findViewById(R.id.right_button).performClick();
		// The share dialog appears only after the order is saved, hence the wait.
		waitFor(() -> J08ProductTest.shareDialog() != null);
		String link = sharedLink(J08ProductTest.shareDialog());
		assertTrue(link, link.startsWith("http://shop.example/cpc/share/view?oid="));
		// The text after "oid=", whose length is 4, is the new order's id, used to read the order
		// back.
		String order = call("/cpc/task/taskOrderDetail?id=" + link.substring(link.indexOf("oid=") + 4));
		assertTrue(order, order.contains("\"content\":\"我穿过，真的舒服\""));
		// The order keeps the pids as CDN URLs, cover first.
		assertTrue(order, order.contains("\"pids\":[\"http://cdn.shop.example" + cover.getPid()
				+ "\",\"http://cdn.shop.example" + other.getPid() + "\"]"));
		assertTrue(call("/cpc/task/myTaskOrder?page=1&limit=10").contains("\"isCustom\":1"));
		// Following the activity the share started lets it report back, which raises the success
		// toast.
		follow(nextStarted());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fromMySharesShareOpensTheDialogDirectlyAndDetailOpensTheWebPage() throws Exception {
		Activity main = login(newUser(), StubServer.SEED_PASSWORD);
		String made = call("/cpc/task/addTaskOrder", "id", "4", "type", "1", "content", "", "pids", "");
		String shareUrl = made.substring(made.indexOf("http://"), made.lastIndexOf('"'));
		((RadioGroup) main.findViewById(R.id.tabbar)).getChildAt(1).performClick();
		idleFor(10);
		ListView shares = main.findViewById(R.id.shareList);
		// Waits for a laid-out data row and more adapter items than just the header, then taps row
		// 1.
		waitFor(() -> shares.getChildCount() > 1 && shares.getAdapter().getCount() > 2);
		shares.performItemClick(shares.getChildAt(1), 1, 0);
		Intent next = awaitStarted();
		PromotionActivity p = (PromotionActivity) follow(next);
		assertEquals("com.belremex.me.share_list", next.getStringExtra("flag"));

		String before = call("/cpc/task/myTaskOrder?page=1&limit=10");
		p.findViewById(R.id.right_button).performClick();
		assertEquals(shareUrl, sharedLink(J08ProductTest.shareDialog()));
		assertEquals(WXEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
		// A share from this path creates no order: the order list is the same before and after.
		assertEquals(before, call("/cpc/task/myTaskOrder?page=1&limit=10"));

		p.findViewById(R.id.promotion_view_detail).performClick();
		Intent web = nextStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("详情", web.getStringExtra("title"));
		// The detail page URL is built from the task id 4.
		assertEquals("http://shop.example/cpc/share/task?id=4", web.getStringExtra("url"));
	}
}
