/*
 * Applies a getGiftList reply to a RedeemListFragment. It parses the raw JSON into a RedeemResult
 * and adds its list rows directly, without the fragment's parseItems. The mode is the requested
 * page number: 1 replaces the items, and later pages advance pageIndex when they bring rows.
 * Load-more stays on only when isHasMore equals 1.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.text.TextUtils;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.RedeemResult;
import com.belremex.me.mobile.model.RedeemResult.Data;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class RedeemListCallback extends ApiCallback {
	final RedeemListFragment owner;
	final int mode;

	RedeemListCallback(RedeemListFragment owner, Context context,
			boolean silent, int mode) {
		super(context, silent);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	protected void onSuccess(ApiResponse response) {

		LogUtils.log(response.getRawJson());
		RedeemResult entity = RedeemResult.objectFromData(response
				.getRawJson());
		Data data = entity.data;

		if (data.list == null || data.list.size() == 0) {
			owner.finishLoading();
			owner.listView.setPullLoadEnable(false);
		} else {
			owner.firstLoad = false;
			if (mode == 1) {
				owner.items.clear();
			} else {
				owner.pageIndex++;
			}

			owner.items.addAll(data.list);
			owner.listView.setPullLoadEnable(data.isHasMore == 1);
			owner.adapter.notifyDataSetChanged();
			owner.finishLoading();
		}
	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		owner.finishLoading();
		// Errors always stop the loading indicators; a toast appears only when there is a message
		// to show.
		if (!TextUtils.isEmpty(message)) {
			ToastUtils.show(owner.context, message);
		}
	}
}
