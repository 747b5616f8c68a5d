/*
 * Drives a pull-to-refresh grid of HomeData. Pulling down reloads page 1 and pulling up asks for
 * the next page, each through MallApi.getTaskList with five rows per page. A GridRequestCallback
 * then fills the shared item list. The category sent comes from the refresh view's tag, and the
 * loaded flag, set by the callback, becomes the silent flag of later requests.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.HomeData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GridRefresher implements OnRefreshListener2<GridView> {

	private int pageIndex = 1;
	protected List<HomeData> items = new ArrayList<HomeData>();
	BaseListAdapter<HomeData> adapter;
	PullToRefreshBase refreshView;
	boolean loaded = false;
	private Context context;

	public GridRefresher(Context context, PullToRefreshBase gridView,
			BaseListAdapter<HomeData> adapter) {
		this.context = context;
		this.refreshView = gridView;
		this.adapter = adapter;
		adapter.setList(items);
	}

	List<HomeData> parseItems(JSONArray array) {
		List<HomeData> list = new ArrayList<HomeData>();
		// Returns null rather than an empty list for a missing or empty array; the callback checks
		// for both.
		if (array == null || array.length() == 0) {
			list = null;
		} else {
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);

				HomeData data = new HomeData();
				data.setShareMoney(obj.optString("taskMoneyPay"));
				data.setId(obj.optInt("id"));
				data.setMoney(obj.optString("price"));
				data.setIconUrl(obj.optString("thumbnail"));
				data.setDesc(obj.optString("description"));

				list.add(data);
			}
		}
		return list;
	}

	private void loadPage(int mode) {
		// The tag must hold an integer as text: a tag of "12" requests category 12, and a
		// non-numeric tag throws NumberFormatException.
		int categoryId = Integer.valueOf(refreshView.getTag().toString());
		MallApi.getTaskList(context, categoryId, pageIndex, 5, "",
				new GridRequestCallback(this, context, loaded, mode));
	}

	public void refresh(Context context, PullToRefreshBase refreshView) {
		// Only the context is replaced. The label goes on the given view, but loadPage still reads
		// the tag of the view passed to the constructor.
		this.context = context;
		onPullDownToRefresh(refreshView);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Update the LastUpdatedLabel
		String label = DateUtils.formatDateTime(context,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		pageIndex = 1;
		loadPage(0);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Advanced before the request is sent and not moved back if it fails.
		pageIndex++;
		loadPage(1);
	}

}
