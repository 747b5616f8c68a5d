/*
 * Handles a successful reply by copying fields of the response's data object into a HomeData and
 * opening PromotionActivity from the fragment held by the click listener. The HomeData and a fixed
 * flag go to the activity as extras, and the pids array is first joined into one comma-separated
 * string. On failure the base error handling runs first, and the message is then shown as a toast.
 */
package com.belremex.me.mobile.fragment;

import android.content.Context;
import android.content.Intent;

import com.belremex.me.mobile.activity.PromotionActivity;
import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.HomeData;

import mlxy.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class PromotionCallback extends ApiCallback {
	/**
	 * Supplies the fragment that starts the activity and gives the toast its context.
	 */
	final ShareItemClickListener clickListener;

	PromotionCallback(ShareItemClickListener clickListener, Context context,
			boolean silent) {
		super(context, silent);

		this.clickListener = clickListener;
	}

	@Override
	protected void onSuccess(ApiResponse response) {
		JSONObject task = response.getDataObject();

		HomeData data = new HomeData();
		data.setId(task.optInt("id"));
		data.setOid(task.optInt("oid"));
		data.setTitle(task.optString("title"));
		data.setDesc(task.optString("description"));
		data.setShareThumbnail(task.optString("shareThumbnail"));
		data.setIconUrl(task.optString("thumbnail"));
		data.setContent(task.optString("content"));
		data.setMoney(task.optString("price"));
		data.setShareUrl(task.optString("shareUrl"));
		data.setShareMoney(task.optString("taskMoneyPay"));
		data.setUrl(task.optString("url"));
		JSONArray pids = task.optJSONArray("pids");
		if (pids != null) {
			// Starts as null so the first id is taken without a leading comma: [3, 7, 9] becomes
			// "3,7,9". An empty array leaves it null, and null is what gets stored.
			String pidstr = null;
			for (int i = 0; i < pids.length(); i++) {
				if (pidstr == null) {
					pidstr = pids.optString(i);
				} else {
					pidstr += "," + pids.optString(i);
				}
			}
			data.setPids(pidstr);
		}

		Intent intent = new Intent(clickListener.fragment.getActivity(), PromotionActivity.class);
		intent.putExtra("data", data);
		intent.putExtra("flag", "com.belremex.me.share_list");
		clickListener.fragment.startActivity(intent);

	}

	@Override
	protected void onErrorDetail(Throwable e, String message, int statusCode) {
		super.onErrorDetail(e, message, statusCode);
		ToastUtils.show(clickListener.fragment.getActivity(), message);
	}
}
