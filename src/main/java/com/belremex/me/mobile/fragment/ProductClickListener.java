/*
 * Opens a product when a home grid cell is tapped. Each grid gets its own instance bound to its
 * own adapter, so the tapped position indexes that page's items. The item is passed to
 * HomeFragment.openProduct together with the tapped view.
 */
package com.belremex.me.mobile.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belremex.me.mobile.adapter.HomeGridAdapter;
import com.belremex.me.mobile.model.HomeData;

class ProductClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment homeFragment;
    final HomeGridAdapter adapter;

    ProductClickListener(HomeFragment homeFragment, HomeGridAdapter adapter) {
        this.homeFragment = homeFragment;
        this.adapter = adapter;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        HomeData data = adapter.getItemAt(position);
        homeFragment.openProduct(view, data);
    }

}
