package com.belremex.me.mobile.image;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;

import org.b.a_2;
import org.b.b_2;
import org.b.c_2;

/**
 * Default handler for BaseListFragment. Reads the "rows" array and sets hasMore only when nextFlag
 * is exactly "Y".
 */
class BaseListCallback extends ApiCallback {
	final BaseListFragment owner;
	final int mode;

	BaseListCallback(BaseListFragment owner, Context context, boolean show,
			int mode) {
		super(context, show);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	public void onSuccess(ApiResponse response) {
		a_2 array;

		try {
			// The clear happens before parsing, so a failed refresh leaves the list empty.
			if (mode == 1) {
				owner.items.clear();
			}
			c_2 object = response.getDataObject();
			array = object.n("rows");
			owner.items.addAll(owner.parseItems(array));
			owner.hasMore = "Y".equals(response.getDataObject().h("nextFlag"));
			owner.listView.setPullLoadEnable(owner.hasMore);
			owner.adapter.notifyDataSetChanged();
		} catch (b_2 e) {
			e.printStackTrace();
			owner.adapter.notifyDataSetChanged();
		}

		// Runs after success or a parse failure, so the indicators always stop.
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
