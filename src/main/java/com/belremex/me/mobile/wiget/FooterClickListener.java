/*
 * Holds the owning XListView and starts its load-more whenever the view it is set on is tapped.
 */
package com.belremex.me.mobile.wiget;

import android.view.View;

/**
 * A tap on XListView's footer loads the next page.
 */
class FooterClickListener implements View.OnClickListener {
    final XListView list;

    FooterClickListener(XListView list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.startLoadMore();
    }
}
