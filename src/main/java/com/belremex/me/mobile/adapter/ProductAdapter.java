/*
 * Installs its own URI list as the base list once, in the constructor. setProductIds then refills
 * that same list in place, so every later read sees the new entries, and getView hands each entry
 * to the image loader.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.util.ImageCapture;

import java.util.ArrayList;
import java.util.List;

/**
 * One image per product picture: a server image URL or a local file:// URI. Empty entries (as
 * "".split(",") gives) are skipped.
 */
public class ProductAdapter extends BaseListAdapter<String> {
    private final List<String> urls = new ArrayList<String>();

    public ProductAdapter(Context context) {
        super(context);
        // From here on the base list is this field; a later setList call would cut it off from
        // setProductIds.
        setList(urls);
    }

    public void setProductIds(String[] ids) {
        // Cleared first, so each call replaces the pictures rather than adding to them; the caller
        // still has to notify the adapter.
        urls.clear();
        for (String id : ids) {
            // Entries are trimmed, so " a, b" yields "a" and "b", and null or blank entries are
            // dropped.
            if (id != null && id.trim().length() > 0) {
                urls.add(id.trim());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_image, null);
        }
        ImageLoader.getInstance().displayImage(getItemAt(position), (ImageView) convertView.findViewById(R.id.adapter_imageView),
                ImageCapture.createDefaultOptions());
        return convertView;
    }
}
