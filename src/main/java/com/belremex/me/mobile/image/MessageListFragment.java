/*
 * Message list built on BaseListFragment but fetched through MallApi.getMessageList, ten per page,
 * with a MessageListCallback in place of the base callback. pageIndex holds the last page that
 * returned rows, and loadNextPage requests the one after it. The callback advances pageIndex only
 * when that page has rows. The callback also reads and writes emptyView and firstLoad.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belremex.me.mobile.adapter.BaseListAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.MessageData;
import com.belremex.me.mobile.wiget.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends BaseListFragment<MessageData> {

	boolean firstLoad = true;
	TextView emptyView;

	public MessageListFragment(Context context, XListView listView,
			BaseListAdapter<MessageData> adapter, String apiName,
			String apiKey, TextView emptyView) {
		super(context, listView, adapter, apiName, apiKey);
		this.emptyView = emptyView;
	}

	@Override
	protected List<MessageData> parseItems(JSONArray array) throws JSONException {

		List<MessageData> list = new ArrayList<MessageData>();
		for (int i = 0; i < array.length(); i++) {
			// getJSONObject throws on an element that is not an object, and the callback then
			// treats the page as empty. The listed fields use opt lookups and fall back to
			// defaults.
			JSONObject object = array.getJSONObject(i);

			MessageData data = new MessageData();
			data.setContent(object.optString("content"));
			data.setType(object.optInt("type"));
			data.setId(object.optInt("id"));
			data.setDate(object.optString("ctime"));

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
		// The page number doubles as the callback's mode: page 1 clears the items, and later pages
		// advance pageIndex. Progress is shown only until a load has returned data.
		MallApi.getMessageList(context, "" + page, "10",
				new MessageListCallback(this, context, !firstLoad, page));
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
