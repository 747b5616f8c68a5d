/*
 * Paged list of WithdrawHistoryResult rows fetched through MallApi.getMyWithdrawOrders with a
 * WithdrawHistoryCallback. Unlike the other lists, the page size of 10 and the page go as
 * integers, size first. The page number is also the callback's mode. refresh replaces the items,
 * and loadNextPage asks for pageIndex plus one, which the callback adopts when rows come back.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.WithdrawHistoryResult;
import com.belremex.me.mobile.wiget.XListView;

import org.json.JSONArray;

import java.util.List;

public class WithdrawHistoryFragment extends
		BaseListFragment<WithdrawHistoryResult.Data.List> {

	boolean firstLoad = true;
	TextView emptyView;

	public WithdrawHistoryFragment(Context context, XListView listView,
			BaseListAdapter<WithdrawHistoryResult.Data.List> adapter, String apiName, String apiKey,
			TextView emptyView) {
		super(context, listView, adapter, apiName, apiKey);
		this.emptyView = emptyView;
	}

	@Override
	protected List<WithdrawHistoryResult.Data.List> parseItems(JSONArray array) {
		return null;
	}

	@Override
	public void refresh() {
		pageIndex = 1;
		loadPage(1, pageIndex);
	}

	@Override
	public void loadPage(int mode, int page) {
		MallApi.getMyWithdrawOrders(context, 10, page,
				new WithdrawHistoryCallback(this, context, !firstLoad, page));
	}

	@Override
	public void loadNextPage() {
		// With pageIndex at 2, page 3 is requested. A failed or empty page leaves pageIndex at 2,
		// so the same page is asked for next time.
		loadPage(2, pageIndex + 1);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		super.onItemClick(adapter, v, position, id);
	}

}
