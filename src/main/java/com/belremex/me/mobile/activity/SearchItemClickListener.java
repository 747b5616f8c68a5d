/*
 * Maps a tapped result cell to its HomeData by position in resultAdapter and opens the product
 * detail, passing the tapped view along with it.
 */
package com.belremex.me.mobile.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener{

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    private final SearchActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openProductDetail(view, activity.resultAdapter.getHomeData(position));
    }
}
