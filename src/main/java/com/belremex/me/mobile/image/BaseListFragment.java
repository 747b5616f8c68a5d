/*
 * Base for paged lists in an XListView. It owns the item list the adapter reads and builds each
 * request from the filters plus PageSize and PageIndex. Each request goes through MallApi with a
 * BaseListCallback that fills the items. refresh starts again at page 1 with mode 1, so the
 * callback replaces the items; loadNextPage moves pageIndex forward with mode 2, so rows are
 * appended. Subclasses supply parseItems, and several override refresh and loadPage to use their
 * own endpoints.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.util.DecimalUtils;
import com.belremex.me.mobile.wiget.XListView;
import com.belremex.me.mobile.wiget.XListViewListener;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> implements AdapterView.OnItemClickListener,
		XListViewListener {

	protected final int startPage = 1;
	protected final int pageSize = 10;
	protected int pageIndex = 1;
	protected boolean hasMore;
	/**
	 * The adapter gets this same list in the constructor, so callbacks change it in place and only
	 * need notifyDataSetChanged.
	 */
	protected List<T> items = new ArrayList<T>();
	protected BaseListAdapter<T> adapter;
	protected String apiName;
	protected String apiKey;
	/**
	 * Key-value pairs joined with the paging parameters on every request. Replacing them through
	 * setFilters restarts from the first page.
	 */
	protected String[][] filters;
	protected XListView listView;
	protected Context context;

	protected BaseListFragment(Context context, XListView listView,
			BaseListAdapter<T> adapter, String apiName, String apiKey) {
		this.context = context;
		this.apiName = apiName;
		this.apiKey = apiKey;
		this.listView = listView;
		this.adapter = adapter;
		adapter.setList(items);
		listView.setPullLoadEnable(hasMore);
	}

	protected abstract List<T> parseItems(JSONArray array) throws JSONException;

	@Override
	public void refresh() {
		pageIndex = startPage;
		// Load-more stays off until the reply's nextFlag turns it back on.
		listView.setPullLoadEnable(false);
		loadPage(1, 0);
	}

	/**
	 * Sends pageIndex from the field, so the page argument is ignored. Progress is shown only
	 * while the list is not already refreshing.
	 */
	public void loadPage(int mode, int page) {

		String[][] params = DecimalUtils.concatArrays(filters,
				new String[][] { { "PageSize", String.valueOf(pageSize) },
						{ "PageIndex", String.valueOf(pageIndex) } });
		MallApi.postEncoded(context, apiName, apiKey, params,
				new BaseListCallback(this, context, listView.isRefreshing(),
						mode));
	}

	public void onItemSelected(T item) {

	}

	public void setFilters(String[][] filter) {
		filters = filter;
		refresh();
	}

	@Override
	public void loadNextPage() {
		// The index advances before the request is sent, and goes back if it fails. Mode 2 appends
		// the new rows.
		pageIndex++;
		loadPage(2, 0);
	}

	protected void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		onItemSelected(this.adapter.getItemAt(position));
	}

}
