/*
 * Holds one item list for adapters that implement only getView and read rows through getItemAt.
 * Count, item and id all derive from that list, so a caller that changes the list must notify the
 * adapter itself.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list adapters that share their caller's list object; setList keeps the same reference
 * and does not notify.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    private List<T> list = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public T getItemAt(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list passed to setList counts as zero rows, so no row is ever requested from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
