/*
 * Implemented by the screen that owns an XListView, to fetch fresh data or further data.
 */
package com.belremex.me.mobile.wiget;

/**
 * Told by XListView when the header is released to refresh and when the footer asks for more.
 */
public interface XListViewListener {
    void refresh();

    void loadNextPage();
}
