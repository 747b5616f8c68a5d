/*
 * Pages views that the caller built and that live as long as the adapter. Each view is attached to
 * the container when the pager asks for its page and detached when the pager drops it.
 */
package com.belremex.me.mobile.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages a fixed list of views; each page's object is its view.
 */
public class PagerViewAdapter extends PagerAdapter {
    private final List<View> views;

    public PagerViewAdapter(List<View> views) {
        this.views = views;
    }

    public View getPageView(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so the pager must have destroyed this position before
        // it instantiates it again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
