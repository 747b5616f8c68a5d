/*
 * Loads the withdraw methods into the adapter and reselects the row whose id matches
 * activity.selectedId, then redraws once. Errors toast the server message through the application
 * context.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.WithdrawMethodListResult;

import mlxy.utils.ToastUtils;

class WithdrawMethodCallback extends ApiCallback {

    WithdrawMethodCallback(WithdrawMethodActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final WithdrawMethodActivity activity;

    @Override
    protected void onSuccess(ApiResponse response) {

        WithdrawMethodListResult.Data data = WithdrawMethodListResult.objectFromData(response.getRawJson()).data;
        activity.methodAdapter.setData(data.list);
        // The earlier selection (-1: none) is picked again when its row is listed, before notify so
        // the first redraw already shows it.
        for (int i = 0; i < data.list.size(); i++) {
            // Every matching row triggers onMethodPicked with its index. For example, with
            // selectedId 7 and rows with ids 3, 7 and 9, index 1 is picked.
            if (data.list.get(i).id == activity.selectedId) activity.onMethodPicked(i, data.list.get(i));
        }
        activity.methodAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onErrorDetail(Throwable throwable, String message, int code) {
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
