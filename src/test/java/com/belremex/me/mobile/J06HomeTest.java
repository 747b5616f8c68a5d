/*
 * Robolectric tests of the home screen's category tabs and their product grids. PagerViewAdapter
 * supplies one page per category, and grid and items reach into a page's PullToRefreshGridView for
 * its adapter. home logs in and waits until the first grid has items. The tests check three
 * things: a grid loads only when its page is first shown, pulling up appends results until a short
 * page and pulling down reloads, and a failed category request leaves the pager without an adapter
 * and shows a retry hint.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.belremex.me.mobile.adapter.PagerViewAdapter;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.wiget.CustomTopIndicator;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import stubserver.StubServer;

public class J06HomeTest extends AppTestBase {

	private static PullToRefreshGridView grid(ViewPager pager, int page) {
		return ((PagerViewAdapter) pager.getAdapter()).getPageView(page).findViewById(R.id.pullToRefreshGrid);
	}

	private static ListAdapter items(ViewPager pager, int page) {
		return grid(pager, page).getRefreshableView().getAdapter();
	}

	private static String desc(ListAdapter adapter, int i) {
		return ((HomeData) adapter.getItem(i)).getDesc();
	}

	/** A finger swipe to the left over most of the pager's width. */
	private static void swipeToNextPage(ViewPager pager) {
		// Ten drags of -25 px move the content 250 px to the left, and endFakeDrag lets the pager
		// settle on the next page.
		pager.beginFakeDrag();
		for (int i = 0; i < 10; i++) pager.fakeDragBy(-25);
		pager.endFakeDrag();
	}

	private static ViewPager home() throws Exception {
		Activity main = loginSeeded();
		ViewPager pager = main.findViewById(R.id.viewPager);
		// The adapter appears only once categories have arrived, so it is checked before the first
		// grid is read.
		waitFor(() -> pager.getAdapter() != null && items(pager, 0).getCount() > 0);
		return pager;
	}

	@Test
	public void tabsLeadWithAllAndEachGridLoadsOnFirstVisit() throws Exception {
		ViewPager pager = home();
		Activity main = (Activity) pager.getContext();
		assertEquals("全部\n女装\n美妆\n数码\n食品\n", texts(main.findViewById(R.id.topIndicator)));
		assertEquals(5, items(pager, 0).getCount());
		// Pages 1 and 2 already exist but are empty: a grid loads when its page is first visited,
		// not when the pager builds it.
		assertEquals(0, items(pager, 1).getCount());
		assertEquals(0, items(pager, 2).getCount());

		// a swipe to the second page loads its grid (女装)
		swipeToNextPage(pager);
		waitFor(() -> items(pager, 1).getCount() > 0);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("夏季新款纯棉短袖 T 恤，多色可选\n碎花雪纺连衣裙，清新显瘦", desc(items(pager, 1), 0) + "\n" + desc(items(pager, 1), 1));
		// a tap on the strip's 数码 loads that grid; the others stay as they are
		CustomTopIndicator strip = main.findViewById(R.id.topIndicator);
		strip.getmViewList().get(3).performClick();
		waitFor(() -> items(pager, 3).getCount() > 0);
		assertEquals(3, pager.getCurrentItem());
		assertEquals("真无线蓝牙耳机，降噪长续航", desc(items(pager, 3), 0));
		assertEquals(5, items(pager, 3).getCount());
		// The tap jumped straight to page 3, so page 2 was never visited and stays empty, while
		// page 0 keeps its five items.
		assertEquals(0, items(pager, 2).getCount());
		assertEquals(5, items(pager, 0).getCount());

		// the home view built again (its fragment detached and attached) has each tab once
		FragmentManager fm = ((FragmentActivity) main).getSupportFragmentManager();
		Fragment home = fm.getFragments().get(0);
		// Detaching and re-attaching the fragment rebuilds its view. The same strip text and an
		// adapter count of 5 show the categories were not added twice.
		fm.beginTransaction().detach(home).commitNow();
		fm.beginTransaction().attach(home).commitNow();
		ViewPager again = main.findViewById(R.id.viewPager);
		waitFor(() -> again.getAdapter() != null && items(again, 0).getCount() > 0);
		assertEquals("全部\n女装\n美妆\n数码\n食品\n", texts(main.findViewById(R.id.topIndicator)));
		assertEquals(5, again.getAdapter().getCount());
	}

	@Test
	public void pullUpAppendsUntilAShortPageAndPullDownStartsOver() throws Exception {
		ViewPager pager = home();
		swipeToNextPage(pager);
		waitFor(() -> items(pager, 1).getCount() == 5);
		PullToRefreshGridView grid = grid(pager, 1);
		GridView cells = grid.getRefreshableView();
		// Selecting the last cell puts the grid at its bottom, where a negative drag is a pull up
		// that asks for the next page.
		cells.setSelection(4);
		idleFor(100);
		drag(grid, -200);
		waitFor(() -> items(pager, 1).getCount() > 5);
		// The second page returns one item, fewer than a full page of five, so the total becomes
		// 6.
		assertEquals(6, items(pager, 1).getCount());
		assertEquals("轻薄防晒衣，UPF50+", desc(items(pager, 1), 5));
		// the page after the short one is empty: nothing is added or lost
		cells.setSelection(5);
		idleFor(100);
		drag(grid, -200);
		// The view at child index 2 is taken as the footer. It shows while the request runs and
		// hides once the empty page has been answered.
		View footer = grid.getChildAt(2);
		assertEquals(View.VISIBLE, footer.getVisibility());
		waitFor(() -> footer.getVisibility() == View.GONE);
		assertEquals(6, items(pager, 1).getCount());
		// pulling down reloads page 1 in place of what was there
		cells.setSelection(0);
		idleFor(100);
		// A positive drag from the top is a pull down. The count falls back to 5, so the reload
		// replaced the six items instead of adding to them.
		drag(grid, 200);
		waitFor(() -> items(pager, 1).getCount() == 5);
		assertEquals("夏季新款纯棉短袖 T 恤，多色可选", desc(items(pager, 1), 0));
	}

	@Test
	public void failedCategoriesShowTheHintAndATapRetries() throws Exception {
		// The stub's HttpServer comes from a system property. Its root context is replaced by a
		// handler that answers the category request with a status 0 body and passes every other
		// path to the regular StubServer handler.
		HttpServer http = (HttpServer) System.getProperties().get("stubserver.https");
		StubServer server = StubServer.start();
		http.removeContext("/");
		http.createContext("/", ex -> {
			if (!ex.getRequestURI().getPath().endsWith("/productCategory")) { server.handle(ex); return; }
			// sendResponseHeaders needs the exact byte count, so the body is encoded to UTF-8
			// before the headers are sent.
			byte[] body = "{\"status\":0,\"msg\":\"服务器忙\"}".getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		Activity main;
		View hint;
		try {
			main = loginSeeded();
			hint = main.findViewById(R.id.emptyHint);
			waitFor(() -> hint.getVisibility() == View.VISIBLE);
		} finally {
			// Restoring the regular handler in finally keeps later tests from meeting the failing
			// server, even if the wait throws.
			http.removeContext("/");
			http.createContext("/", server);
		}
		ViewPager pager = main.findViewById(R.id.viewPager);
		// Without categories the pager never gets an adapter. The window text is compared with the
		// search label removed and shows only the hint and the bottom tabs.
		assertNull(pager.getAdapter());
		assertEquals("加载失败，点击重试\n首页\n分享\n账户\n设置\n", texts(main.getWindow().getDecorView()).replace("搜索任务\n", ""));
		// The regular handler is back, so tapping the hint repeats the request, and this time the
		// pager is built.
		hint.performClick();
		waitFor(() -> pager.getAdapter() != null && items(pager, 0).getCount() > 0);
		assertEquals(View.GONE, hint.getVisibility());
		assertEquals("全部\n女装\n美妆\n数码\n食品\n", texts(main.findViewById(R.id.topIndicator)));
	}
}
