/*
 * Applies one page of a BaseListFragment request to its owner. Mode 1 replaces the items and any
 * other mode appends them, while the reply's nextFlag decides whether pull-to-load stays on. Both
 * success and error end with finishLoading, which stops the list's refresh and load-more
 * indicators.
 */
package com.belremex.me.mobile.image;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BaseListCallback extends ApiCallback {
	final BaseListFragment owner;
	final int mode;

	BaseListCallback(BaseListFragment owner, Context context, boolean silent,
			int mode) {
		super(context, silent);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public void onSuccess(ApiResponse response) {
		JSONArray array;

		try {
			if (mode == 1) {
				owner.items.clear();
			}
			JSONObject object = response.getDataObject();
			array = object.optJSONArray("rows");
			owner.items.addAll(owner.parseItems(array));
			// Rows are added before nextFlag is read. A reply without nextFlag still shows its
			// rows through the catch branch, and hasMore keeps its old value.
			owner.hasMore = "Y".equals(response.getDataObject().getString("nextFlag"));
			owner.listView.setPullLoadEnable(owner.hasMore);
			owner.adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			owner.adapter.notifyDataSetChanged();
		}

		owner.finishLoading();
	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		// A failed next page is asked for again by the next load-more.
		if (mode == 2) {
			owner.pageIndex--;
		}
		owner.finishLoading();
	}
}
