/*
 * Turns a search reply into HomeData rows for the result adapter and switches between the result
 * grid and the empty view. Only success is handled here; errors go to the base callback's
 * onErrorDetail.
 */
package com.belremex.me.mobile.activity;

import android.content.Context;
import android.view.View;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.HomeData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultCallback extends ApiCallback {

    SearchResultCallback(SearchActivity activity, Context context, boolean silent) {
        super(context, silent);
        this.activity = activity;
    }

    private final SearchActivity activity;


    @Override
    protected void onSuccess(ApiResponse response) {
        JSONObject json = response.getDataObject();

        List<HomeData> list = new ArrayList<HomeData>();
        JSONArray jsonArray = json.optJSONArray("list");
        // The adapter is updated only when the reply has items. With a missing or empty list
        // array, the adapter keeps its earlier rows and only the view switch below changes.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);

                // Each row copies five fields. A missing key gives org.json's default, such as 0
                // for id.
                HomeData data = new HomeData();
                data.setId(item.optInt("id"));
                data.setIconUrl(item.optString("thumbnail"));
                data.setDesc(item.optString("description"));
                data.setShareMoney(item.optString("taskMoneyPay"));
                data.setMoney(item.optString("price"));
                list.add(data);
            }

            activity.resultAdapter.setData(list);
            activity.resultAdapter.notifyDataSetChanged();
        }

        // For example, three items show the grid and hide the empty view, and zero items do the
        // reverse.
        if (list != null && list.size() > 0) {
            activity.emptyView.setVisibility(View.GONE);
            activity.resultGrid.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.resultGrid.setVisibility(View.GONE);

        }

    }
}
