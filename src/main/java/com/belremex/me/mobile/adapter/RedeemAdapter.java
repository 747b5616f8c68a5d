/*
 * Renders redeemable products on top of BaseListAdapter, which supplies the context field and
 * getItemAt used here. Each row shows a round thumbnail loaded by the Universal Image Loader
 * singleton, a title, a "￥" price and a long description. Its redeem button reports the row's
 * product to the RedeemClickCallback given at construction.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.RedeemResult;
import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.wiget.RoundImageView;

public class RedeemAdapter extends BaseListAdapter<RedeemResult.Data.List> {
    /**
     * Package-private so RedeemClickListener can reach it. If it is null, taps do nothing.
     */
    RedeemClickCallback listener;

    public RedeemAdapter(Context context, RedeemClickCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RedeemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.redeem_list_item, null);
            holder = new RedeemHolder(this);
            holder.thumbnail = (RoundImageView) convertView.findViewById(R.id.good_thumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.good_title);
            holder.price = (TextView) convertView.findViewById(R.id.good_price);
            holder.description = (TextView) convertView.findViewById(R.id.redeem_long_desc);
            holder.redeemButton = (Button) convertView.findViewById(R.id.redeem_btn);
            convertView.setTag(holder);
        } else {
            holder = (RedeemHolder) convertView.getTag();
        }

        RedeemResult.Data.List redeem = getItemAt(position);
        // The listener stores the position, not the item, and looks the item up when tapped. A new
        // one per bind keeps a recycled button pointing at its current row.
        holder.redeemButton.setOnClickListener(new RedeemClickListener(this, position));
        ImageLoader.getInstance().displayImage(redeem.thumbnail, holder.thumbnail, ImageCapture.createDefaultOptions());
        holder.description.setText(redeem.description);
        holder.title.setText(redeem.title);
        holder.price.setText("￥"+String.valueOf(redeem.price));
        return convertView;
    }
}
