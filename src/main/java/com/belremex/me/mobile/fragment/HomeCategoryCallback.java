/*
 * Handles the product category request for HomeFragment. A success hides the empty hint and
 * rebuilds the category list as an all entry with id 0 followed by each server entry. It then asks
 * the fragment to build one page per category. An error runs the base handling and shows the empty
 * hint, which retries the request on click.
 */
package com.belremex.me.mobile.fragment;

import android.content.Context;
import android.view.View;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.HomeCate;
import mlxy.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class HomeCategoryCallback extends ApiCallback {
    final HomeFragment homeFragment;

    HomeCategoryCallback(final HomeFragment homeFragment, final Context context,
            final boolean silent) {
        super(context, silent);
        this.homeFragment = homeFragment;
    }

    @Override
    protected void onSuccess(final ApiResponse resp) {
        LogUtils.log(resp.getRawJson());

        homeFragment.emptyHint.setVisibility(View.GONE);

        HomeCate category = new HomeCate();
        category.setId(0);
        category.setTitle("全部");
        // A reload (the view built again) starts the list over.
        homeFragment.categories.clear();
        homeFragment.categories.add(category);

        // Without a "list" array, or with an empty one, only the all entry remains and a single
        // page is built.
        final JSONObject datas = resp.getDataObject();
        final JSONArray dataList = datas.optJSONArray("list");
        if (dataList != null && dataList.length() > 0) {
            for (int i = 0; i < dataList.length(); i++) {
                JSONObject obj = dataList.optJSONObject(i);

                category = new HomeCate();
                // Missing fields fall back to the org.json opt defaults rather than throwing.
                category.setId(obj.optInt("id"));
                category.setTitle(obj.optString("title"));
                homeFragment.categories.add(category);
            }
        }

        homeFragment.buildPages();

    }

    @Override
    protected void onErrorDetail(final Throwable throwable, final String msg,
            final int statusCode) {
        super.onErrorDetail(throwable, msg, statusCode);
        homeFragment.emptyHint.setVisibility(View.VISIBLE);

    }
}
