/*
 * Robolectric tests of the product page: opening it from the home grid, loading its details,
 * sharing through the WeChat SDK and receiving the SDK's answer. tapFirstProduct taps the first
 * home cell and checks that the intent carries the image's size and its window position minus the
 * status bar. productPage and open start ProductDetailActivity, either from that intent or from a
 * built one with fixed geometry. Shares are read from WXApiImplV10.sentRequests, a coupon tap also
 * records a task order on StubServer, and WXEntryActivity passes results to the open page through
 * EventBus.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belremex.me.mobile.activity.CustomShareActivity;
import com.belremex.me.mobile.activity.ProductDetailActivity;
import com.belremex.me.mobile.adapter.PagerViewAdapter;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.wxapi.WXEntryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImplV10;



import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import androidx.test.platform.app.InstrumentationRegistry;
import de.greenrobot.event.EventBus;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class J08ProductTest extends AppTestBase {

	/**
	 * NineOldAndroids keeps its running animations in statics and counts on a frame message that
	 * Robolectric drops between tests: one left running by an earlier test stalls every later one.
	 */
	/** Logs the user in and taps the first cell of the home grid ("全部"): it passes the cell image's size and place. */
	static Intent tapFirstProduct(String phone) throws Exception {
		Activity main = login(phone, StubServer.SEED_PASSWORD);
		ViewPager pager = main.findViewById(R.id.viewPager);
		waitFor(() -> pager.getAdapter() != null);
		PullToRefreshGridView page = ((PagerViewAdapter) pager.getAdapter()).getPageView(0).findViewById(R.id.pullToRefreshGrid);
		GridView grid = page.getRefreshableView();
		waitFor(() -> grid.getChildCount() > 0);
		View image = grid.getChildAt(0).findViewById(R.id.productImageView);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent open = nextStarted();
		int[] at = new int[2];
		image.getLocationInWindow(at);
		// All four values go into one string, so a failure shows every mismatch at once. The top
		// value has the status bar height subtracted, because window coordinates include the
		// status bar.
		assertEquals(image.getWidth() + "x" + image.getHeight() + "@" + at[0] + "," + (at[1] - DeviceUtils.getStatusBarHeight(main)),
				open.getIntExtra("width", 0) + "x" + open.getIntExtra("height", 0) + "@" + open.getIntExtra("left", 0) + "," + open.getIntExtra("top", 0));
		assertTrue(image.getWidth() > 0);
		assertEquals(1, ((HomeData) open.getParcelableExtra("data")).getId());
		return open;
	}

	/** The share dialog once it shows (whatever other dialog came last), or null. */
	static Dialog shareDialog() {
		// All shown dialogs are scanned, since a loading dialog may come after the share dialog;
		// the share_wechat view marks the share dialog.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d.findViewById(R.id.share_wechat) != null) return d;
		}
		return null;
	}

	/** The product page of the home grid's first product, its details loaded. */
	static ProductDetailActivity productPage(String phone) throws Exception {
		ProductDetailActivity p = (ProductDetailActivity) follow(tapFirstProduct(phone));
		ListView related = p.findViewById(R.id.product_recommend_list);
		// Two related entries mean the details have been loaded.
		waitFor(() -> related.getAdapter().getCount() == 2);
		return p;
	}

	@Test
	public void productOpensFromTheGridLoadsAndCouponSharesItsLink() throws Exception {
		Intent open = tapFirstProduct(newUser());
		ProductDetailActivity p = (ProductDetailActivity) follow(open);
		ListView related = p.findViewById(R.id.product_recommend_list);
		waitFor(() -> related.getAdapter().getCount() == 2);
		// Two seconds of idle time let the opening animation from the grid image run before sizes
		// are read.
		idleFor(2000);
		View image = p.findViewById(R.id.product_image);
		assertEquals(open.getIntExtra("width", 0), image.getLayoutParams().width);
		// The image starts at the cell's width and is scaled by screen width divided by that
		// width; for example, a 360 px screen and a 180 px cell give a scale of 2.
		assertEquals((float) DeviceUtils.getScreenWidth(p) / open.getIntExtra("width", 0), image.getScaleX(), 0.01);
		assertEquals("http://cdn.shop.example/task/1_1.jpg", related.getAdapter().getItem(0));
		String shown = texts(p.getWindow().getDecorView());
		assertTrue(shown, shown.contains("夏季新款纯棉短袖 T 恤，多色可选\n"));
		assertTrue(shown, shown.contains("￥59.00\n佣金 0.30/次\n"));

		// The order list is empty before the coupon tap and holds this product's description
		// afterwards, so the tap records a task order on the server.
		assertTrue(call("/cpc/task/myTaskOrder?page=1&limit=10").contains("\"list\":[]"));
		p.findViewById(R.id.product_coupon).performClick();
		waitFor(() -> shareDialog() != null);
		String shares = call("/cpc/task/myTaskOrder?page=1&limit=10");
		assertTrue(shares, shares.contains("\"description\":\"夏季新款纯棉短袖 T 恤，多色可选\""));
		// The count taken before the tap locates this share's request even if earlier tests left
		// requests in the list.
		int sent = WXApiImplV10.sentRequests.size();
		shareDialog().findViewById(R.id.share_wechat).performClick();
		assertEquals(sent + 1, WXApiImplV10.sentRequests.size());
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImplV10.sentRequests.get(sent);
		// The chat button sends WXSceneSession, and the timeline button in the later test sends
		// WXSceneTimeline.
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("http://shop.example/cpc/share/task?id=1&u=" + CustomApplication.getUid(),
				((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals("夏季纯棉 T 恤", req.message.title);
		assertEquals("夏季新款纯棉短袖 T 恤，多色可选", req.message.description);
	}

	static ProductDetailActivity open(int id) {
		HomeData data = new HomeData();
		data.setId(id);
		data.setDesc("商品");
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
		// Fixed geometry of 100 by 100 at (10, 20) stands in for what a grid tap would pass.
		i.putExtra("data", data).putExtra("width", 100).putExtra("height", 100).putExtra("left", 10).putExtra("top", 20);
		return start(ProductDetailActivity.class, i);
	}

	@Test
	public void withoutDetailsShareAndCouponDoNothingWithThemShareOpensCustomShare() throws Exception {
		ProductDetailActivity missing = open(999);
		TextView heading = missing.findViewById(R.id.product_sale);
		// Product 999 has no details on the server, so the heading stays empty once the request is
		// answered.
		waitFor(() -> heading.getText().length() == 0);
		ListView related = missing.findViewById(R.id.product_recommend_list);
		assertEquals(0, related.getAdapter().getCount());
		missing.findViewById(R.id.product_share).performClick();
		missing.findViewById(R.id.product_coupon).performClick();
		// With no details, neither share nor coupon starts an activity or shows a dialog.
		assertNull(nextStarted());
		assertNull(ShadowDialog.getLatestDialog());

		ProductDetailActivity p = open(2);
		ListView list = p.findViewById(R.id.product_recommend_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		p.findViewById(R.id.product_share).performClick();
		Intent custom = nextStarted();
		assertEquals(CustomShareActivity.class.getName(), custom.getComponent().getClassName());
		// Share passes a HomeData under "homeData" whose title, content and url come from the
		// loaded details.
		HomeData data = custom.getParcelableExtra("homeData");
		assertEquals("雪纺连衣裙", data.getTitle());
		assertEquals("推荐一款好物：碎花雪纺连衣裙，清新显瘦，点击链接领券立减 5 元！", data.getContent());
		assertTrue(data.getUrl().startsWith("http://shop.example/cpc/share/task?id=2"));
	}

	@Test
	public void weChatAnswerShowsOnTheOpenPage() throws Exception {
		login(newUser(), StubServer.SEED_PASSWORD);
		ProductDetailActivity p = open(3);
		ListView list = p.findViewById(R.id.product_recommend_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		p.findViewById(R.id.product_coupon).performClick();
		waitFor(() -> shareDialog() != null);
		shareDialog().findViewById(R.id.share_timeline).performClick();
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImplV10.sentRequests.get(WXApiImplV10.sentRequests.size() - 1);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		// After the timeline send, WXEntryActivity is started; it shows the success toast and
		// finishes itself.
		Activity entry = follow(nextStarted());
		assertEquals(WXEntryActivity.class, entry.getClass());
		assertTrue(entry.isFinishing());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

		SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
		failed.errCode = -2;
		Bundle answer = new Bundle();
		// An answer with errCode -2 is written into extras by toBundle and handed to a new
		// WXEntryActivity, which shows the failure toast on the open page.
		failed.toBundle(answer);
		start(WXEntryActivity.class, new Intent(p, WXEntryActivity.class).putExtras(answer));
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

		// a closed page hears no later answer
		p.finish();
		// callActivityOnDestroy runs the page's onDestroy. Afterwards the page must no longer be
		// on EventBus, so later answers cannot reach it.
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(p);
		assertFalse(EventBus.getDefault().isRegistered(p));
	}
}
