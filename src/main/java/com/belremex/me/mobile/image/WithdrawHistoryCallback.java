/*
 * Applies a getMyWithdrawOrders reply to a WithdrawHistoryFragment. It parses the raw JSON into a
 * WithdrawHistoryResult and adds its list rows directly. The mode is the requested page number:
 * page 1 replaces the items and later pages advance pageIndex. An empty list shows the no-data
 * text and turns off load-more. Otherwise load-more stays on only when isHasMore equals 1.
 */
package com.belremex.me.mobile.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.WithdrawHistoryResult;
import com.belremex.me.mobile.model.WithdrawHistoryResult.Data;

import mlxy.utils.LogUtils;

class WithdrawHistoryCallback extends ApiCallback {
	final WithdrawHistoryFragment owner;
	final int mode;

	WithdrawHistoryCallback(WithdrawHistoryFragment owner, Context context,
			boolean silent, int mode) {
		super(context, silent);
		this.owner = owner;
		this.mode = mode;
	}

	@Override
	protected void onSuccess(ApiResponse response) {

		LogUtils.log(response.getRawJson());
		WithdrawHistoryResult entity = WithdrawHistoryResult
				.objectFromData(response.getRawJson());
		Data data = entity.data;

		if (data.list == null || data.list.size() == 0) {
			owner.finishLoading();
			owner.listView.setPullLoadEnable(false);
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.emptyView.setText("暂无数据");
		} else {
			// Once this is false, later requests from the fragment are sent silent.
			owner.firstLoad = false;
			if (mode == 1) {
				owner.items.clear();
			} else {
				owner.pageIndex++;
			}

			owner.emptyView.setVisibility(View.VISIBLE);
			owner.emptyView.setText("");

			owner.items.addAll(data.list);
			owner.listView.setPullLoadEnable(data.isHasMore == 1);
			owner.adapter.notifyDataSetChanged();
			owner.finishLoading();
		}
	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		owner.finishLoading();
		// A toast is shown only for a non-empty message, but the reload hint is always set.
		if (!TextUtils.isEmpty(message)) {
			Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
		}
		owner.emptyView.setVisibility(View.VISIBLE);
		owner.emptyView.setText("加载失败，请下拉重新加载数据");
	}
}
