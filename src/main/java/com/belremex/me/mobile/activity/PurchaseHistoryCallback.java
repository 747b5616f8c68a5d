/*
 * Fills the purchase-history list from the server reply and decides which of two views shows: the
 * record list, or loadMoreButton used as a status line. Success sets the activity's loading flag
 * to true, and failure sets it to false.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.PurchaseHistoryResult;

import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class PurchaseHistoryCallback extends ApiCallback {

    PurchaseHistoryCallback(PurchaseHistoryActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final PurchaseHistoryActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {
        LogUtils.print(response.getRawJson());

        PurchaseHistoryResult.Data data = PurchaseHistoryResult.objectFromData(response.getRawJson()).data;
        activity.historyAdapter.setData(data.list);
        activity.historyAdapter.notifyDataSetChanged();

        // A null list and an empty list are treated alike: the button shows a no-records text and
        // the list is hidden. For example, a reply with 3 records hides the button and shows the
        // list instead.
        if (data.list == null || data.list.size() == 0) {
            activity.loadMoreButton.setText("暂无购买记录");
            activity.loadMoreButton.setVisibility(View.VISIBLE);
            activity.recordList.setVisibility(View.GONE);
        } else {
            activity.loadMoreButton.setVisibility(View.GONE);
            activity.recordList.setVisibility(View.VISIBLE);
        }

        activity.loading = true;
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        // A null or empty message skips the toast, but the views below still switch to the failure
        // state.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(activity, message);
        }

        activity.loading = false;
        // On failure the list is hidden whatever it showed before, and the button text asks for a
        // tap to reload.
        activity.loadMoreButton.setText("加载失败，请点击屏幕重新加载");
        activity.loadMoreButton.setVisibility(View.VISIBLE);
        activity.recordList.setVisibility(View.GONE);
    }
}
