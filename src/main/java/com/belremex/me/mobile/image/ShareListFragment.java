/*
 * Paged list of ShareData fetched through MallApi.getMyTaskOrders, ten per page, with a
 * ShareListCallback in place of the base callback. The requested page number is also the
 * callback's mode. refresh (page 1) replaces the items and loadNextPage (pageIndex plus one)
 * appends them. The callback moves pageIndex forward once rows arrive. emptyView and firstLoad are
 * shared with that callback.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.ShareData;
import com.belremex.me.mobile.wiget.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ShareListFragment extends BaseListFragment<ShareData> {

	boolean firstLoad = true;
	TextView emptyView;

	public ShareListFragment(Context context, XListView listView,
			BaseListAdapter<ShareData> adapter, String apiName,
			String apiKey, TextView emptyView) {
		super(context, listView, adapter, apiName, apiKey);
		this.emptyView = emptyView;
	}

	@Override
	protected List<ShareData> parseItems(JSONArray array) throws JSONException {

		List<ShareData> list = new ArrayList<ShareData>();

		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);

			ShareData data = new ShareData();
			data.setCtime(object.optLong("ctime"));
			data.setDescription(object.optString("description"));
			data.setId(object.optInt("id"));
			data.setIncome(object.optString("income"));
			// Unlike the other fields, pv uses getInt, so a row without a numeric pv throws, and
			// the callback then treats the whole page as empty.
			data.setPv(object.getInt("pv"));
			// isCustom is true only for the value 1; any other number or a missing key gives
			// false.
			data.setIsCustom(object.optInt("isCustom") == 1);
			data.setShareThumbnail(object.optString("shareThumbnail"));
			data.setState(object.optInt("status"));
			data.setTaskMoneyPay(object.optString("taskMoneyPay"));

			list.add(data);
		}
		return list;
	}

	@Override
	public void refresh() {
		pageIndex = 1;
		loadPage(1, pageIndex);
	}

	@Override
	public void loadPage(int mode, int page) {
		MallApi.getMyTaskOrders(context, "" + page, "10",
				new ShareListCallback(this, context, !firstLoad, page));
	}

	@Override
	public void loadNextPage() {
		loadPage(2, pageIndex + 1);
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int position,
			long id) {
		super.onItemClick(adapter, v, position, id);
	}

}
