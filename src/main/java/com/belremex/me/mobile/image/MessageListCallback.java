/*
 * Applies a getMessageList reply to a MessageListFragment, where the mode is the page number
 * requested. Page 1 replaces the items, and any later page advances the owner's pageIndex once it
 * returns rows. An empty or missing list stops loading, turns off load-more and shows the no-data
 * text. A failure shows the error as a toast and puts a reload hint in the empty view.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.MessageData;

import mlxy.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

class MessageListCallback extends ApiCallback {
	final MessageListFragment owner;
	final int mode;

	MessageListCallback(MessageListFragment owner, Context context,
			boolean silent, int mode) {
		super(context, silent);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	protected void onSuccess(ApiResponse response) {
		Log.e("app", "msg_response:" + response.getRawJson());
		JSONObject object = response.getDataObject();
		boolean hasMore;
		JSONArray array = object.optJSONArray("list");
		List<MessageData> list;
		if (array == null || array.length() == 0) {

			owner.finishLoading();
			owner.listView.setPullLoadEnable(false);
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.emptyView.setText("暂无数据");
		} else {
			// Later requests are sent with silent set, since MessageListFragment.loadPage builds
			// that flag from firstLoad.
			owner.firstLoad = false;
			// Any non-zero is_has_more keeps load-more on.
			hasMore = object.optInt("is_has_more") != 0;
			if (mode == 1) {
				owner.items.clear();
			} else {
				// This runs before parsing, so a page whose parsing fails still counts as loaded.
				owner.pageIndex++;
			}
			// If parsing throws a JSONException, the page is handled like an empty one.
			try {
				list = owner.parseItems(array);
			} catch (JSONException e) {
				e.printStackTrace();

				list = null;
			}

			if (list == null || list.size() <= 0) {
				owner.listView.setPullLoadEnable(false);
				owner.emptyView.setVisibility(View.GONE);
				owner.emptyView.setText("暂无数据");
			} else {
				for (MessageData data : list) {
					owner.items.add(data);
				}
				if (!hasMore) {
					owner.listView.setPullLoadEnable(false);
				} else {
					owner.listView.setPullLoadEnable(true);
				}
				owner.emptyView.setVisibility(View.GONE);
				owner.emptyView.setText("");
			}
			owner.adapter.notifyDataSetChanged();
			owner.finishLoading();
		}
	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		super.onErrorDetail(e, message, statusCode);
		ToastUtils.show(owner.context, message);
		owner.finishLoading();
		owner.emptyView.setVisibility(View.VISIBLE);
		owner.emptyView.setText("加载失败，请下拉重新加载");
	}
}
