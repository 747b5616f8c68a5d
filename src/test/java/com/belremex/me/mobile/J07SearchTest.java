/*
 * Robolectric tests of the search screen that Main's search button opens. find focuses the keyword
 * box, types the keyword and presses the search button. Results fill a GridView of HomeData, a
 * cell tap opens ProductDetailActivity with the item and its image width, and a search with no
 * match replaces the grid with an empty view.
 */
package com.belremex.me.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.belremex.me.mobile.activity.ProductDetailActivity;
import com.belremex.me.mobile.activity.SearchActivity;
import com.belremex.me.mobile.model.HomeData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class J07SearchTest extends AppTestBase {

	private static SearchActivity search(Activity main) throws Exception {
		main.findViewById(R.id.searchButton).performClick();
		return (SearchActivity) follow(nextStarted());
	}

	private static void find(SearchActivity s, String keyword) {
		EditText input = s.findViewById(R.id.keyword_input);
		// the box holds the focus (<requestFocus/>); Robolectric reports it only when told
		shadowOf(s).setCurrentFocus(input);
		input.setText(keyword);
		s.findViewById(R.id.button).performClick();
	}

	@Test
	public void keywordFillsTheGridAndATapOpensTheProduct() throws Exception {
		SearchActivity s = search(loginSeeded());
		GridView grid = s.findViewById(R.id.grid_result);
		find(s, "防晒");
		waitFor(() -> grid.getAdapter().getCount() > 0);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("轻薄防晒衣，UPF50+", ((HomeData) grid.getAdapter().getItem(0)).getDesc());
		assertEquals("清爽防晒霜，防水防汗", ((HomeData) grid.getAdapter().getItem(1)).getDesc());
		assertEquals(View.VISIBLE, grid.getVisibility());
		idleFor(100);
		// After idling, the grid has laid out its children, so child 1 is the view for result 1.
		View cell = grid.getChildAt(1);
		assertTrue(texts(cell), texts(cell).contains("￥79.00\n佣金 0.30/次\n")); // price and commission as on Home
		// The click passes id 1, but the product opened has id 10, so the item comes from the
		// adapter rather than from the id argument.
		grid.performItemClick(cell, 1, 1);
		Intent open = nextStarted();
		assertEquals(ProductDetailActivity.class.getName(), open.getComponent().getClassName());
		HomeData data = open.getParcelableExtra("data");
		assertEquals(10, data.getId());
		// The width extra must equal the cell icon's measured width, so the detail page can start
		// at the cell image's size.
		assertEquals(cell.findViewById(R.id.iv_home_icon).getWidth(), open.getIntExtra("width", 0));
	}

	@Test
	public void emptyKeywordIsRefusedNoMatchShowsTheEmptyViewAndClearEmptiesTheBox() throws Exception {
		SearchActivity s = start(SearchActivity.class);
		GridView grid = s.findViewById(R.id.grid_result);
		View empty = s.findViewById(R.id.textView), clear = s.findViewById(R.id.clear_button);
		EditText input = s.findViewById(R.id.keyword_input);
		assertEquals(View.GONE, clear.getVisibility());
		find(s, "");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		// No dialog at all shows that the empty keyword stopped before any request was made.
		assertNull(ShadowDialog.getLatestDialog()); // no search sent: it would show its loading dialog

		find(s, "防晒");
		// The clear button appears as soon as the box holds text.
		assertEquals(View.VISIBLE, clear.getVisibility());
		waitFor(() -> grid.getAdapter().getCount() == 2);
		find(s, "没有这种东西");
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		// While the empty view shows, the grid is hidden.
		assertEquals(View.GONE, grid.getVisibility());

		clear.performClick();
		assertEquals("", input.getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
	}
}
