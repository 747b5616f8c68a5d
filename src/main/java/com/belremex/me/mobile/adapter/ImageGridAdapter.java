/*
 * Binds the custom share's photo entries to grid cells; setData and getImageInfo only pass through
 * to the base list. Each call chooses between the add slot and a photo, and sets both the image
 * and the cover badge either way, because cells are recycled.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.UploadImageInfo;
import com.belremex.me.mobile.util.ImageCapture;

import java.util.List;

/**
 * The custom share's photo grid. An entry with an empty URL is the "add" slot; others show their
 * local photo, with a cover badge on the one marked top.
 */
public class ImageGridAdapter extends BaseListAdapter<UploadImageInfo> {

    public ImageGridAdapter(Context context) {
        super(context);
    }

    public void setData(List<UploadImageInfo> images) {
        setList(images);
    }

    public UploadImageInfo getImageInfo(int position) {
        return getItemAt(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_photo, null);
        }
        UploadImageInfo info = getImageInfo(position);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.adapter_photo_imageView);
        boolean addSlot = info.getPhotoFileUrl() == null || "".equals(info.getPhotoFileUrl());
        if (addSlot) {
            // A null URI cancels any load still pending on a recycled cell.
            ImageLoader.getInstance().displayImage(null, imageView, ImageCapture.createDefaultOptions());
            // The icon is set after the cancelling call, so the loader's handling of the empty URI
            // cannot replace it.
            imageView.setImageResource(android.R.drawable.ic_menu_add);
        } else {
            ImageLoader.getInstance().displayImage(info.getPhotoFileUrl(), imageView, ImageCapture.createDefaultOptions());
        }
        // Hidden as well as shown, so a reused cell does not keep a badge; the add slot never
        // shows it.
        convertView.findViewById(R.id.adapter_photo_top)
                .setVisibility(!addSlot && info.isTop() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
