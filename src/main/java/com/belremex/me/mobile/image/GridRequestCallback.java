/*
 * Applies a getTaskList reply to its GridRefresher. Mode 0 replaces the items and other modes
 * append, and a short or empty page turns off the over-scroll pull. Both success and failure mark
 * the refresher as loaded and end the refresh animation.
 */
package com.belremex.me.mobile.image;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.HomeData;

import mlxy.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

class GridRequestCallback extends ApiCallback {
	final GridRefresher owner;
	final int mode;

	GridRequestCallback(GridRefresher owner, Context context, boolean silent,
			int mode) {
		super(context, silent);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	protected void onSuccess(ApiResponse response) {
		JSONObject obj;
		JSONArray array;
		LogUtils.log(response.getRawJson());
		// Set on success and on error. Later requests are built with this as their silent flag.
		owner.loaded = true;
		if (response == null || response.getDataObject() == null) {
			owner.refreshView.onRefreshComplete();
		} else {
			obj = response.getDataObject();
			array = obj.optJSONArray("list");
			List<HomeData> list = owner.parseItems(array);

			// A pull-down clears the items even when the new page is empty.
			if (mode == 0) {
				owner.items.clear();
			}

			// Five matches the page size GridRefresher requests, so a page of, say, 3 rows is
			// taken as the last one.
			if (list != null && list.size() > 0) {
				for (HomeData data : list) {
					owner.items.add(data);
				}
				owner.adapter.notifyDataSetChanged();
				if (list.size() < 5) {
					owner.refreshView.setPullToRefreshOverScrollEnabled(false);
				}
			} else {
				owner.refreshView.setPullToRefreshOverScrollEnabled(false);
			}
			owner.refreshView.onRefreshComplete();

		}
	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		super.onErrorDetail(e, message, statusCode);
		owner.loaded = true;
		owner.refreshView.onRefreshComplete();
	}

}
