/*
 * Global-layout listener that copies headerContent's height into XListView.readyHeight.
 */
package com.belremex.me.mobile.wiget;

import android.view.ViewTreeObserver;

/**
 * Takes the header content's height as XListView's pull-to-refresh threshold once it is laid out.
 */
class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XListView list;

    HeaderLayoutListener(XListView list) {
        this.list = list;
    }

    @Override
    public void onGlobalLayout() {
        list.readyHeight = list.headerContent.getHeight();
        // The listener removes itself after the first call, so the threshold is read once.
        list.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
