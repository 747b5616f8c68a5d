/*
 * Paged list of RedeemResult rows, reusing BaseListFragment's items, adapter and list view. It
 * fetches through MallApi.getGiftList, ten per page, with a RedeemListCallback. The page number is
 * sent as text and also given to the callback as its mode, so page 1 replaces the items. Requests
 * are not silent until a page has returned rows.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.RedeemResult;
import com.belremex.me.mobile.wiget.XListView;

import org.json.JSONArray;

import java.util.List;

public class RedeemListFragment extends BaseListFragment<RedeemResult.Data.List> {

	boolean firstLoad = true;

	public RedeemListFragment(Context context, XListView listView,
			BaseListAdapter<RedeemResult.Data.List> adapter, String apiName, String apiKey) {
		super(context, listView, adapter, apiName, apiKey);
	}

	@Override
	protected List<RedeemResult.Data.List> parseItems(JSONArray array) {
		return null;
	}

	@Override
	public void refresh() {
		pageIndex = 1;
		loadPage(1, pageIndex);
	}

	@Override
	public void loadPage(int mode, int page) {
		MallApi.getGiftList(context, "" + page, "10",
				new RedeemListCallback(this, context, !firstLoad, page));
	}

	@Override
	public void loadNextPage() {
		// Asks for the page after the last one that returned rows; pageIndex itself moves only in
		// the callback.
		loadPage(2, pageIndex + 1);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		super.onItemClick(adapter, v, position, id);
	}

}
