/*
 * Click handler that CustomTopIndicator attaches to each tab item; it forwards the item's fixed
 * index to the indicator's tabSelectListener when one is set.
 */
package com.belremex.me.mobile.wiget;

import android.view.View;

class TabClickListener implements View.OnClickListener {

    TabClickListener(CustomTopIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (indicator.tabSelectListener != null)
            indicator.tabSelectListener.onTabSelected(position);
    }

    final CustomTopIndicator indicator;
    final int position;
}
