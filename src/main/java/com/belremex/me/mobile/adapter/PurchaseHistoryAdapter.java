/*
 * Shows a purchase history list. Each row has a date, a status label coloured by its code, a
 * Fresco thumbnail, a title, a price, a quantity, and optional express company and tracking
 * number. setData stores the caller's list as given; until then items is null and getCount returns
 * zero. Rows keep their views in a PurchaseHistoryHolder stored as the view tag. bindStatus maps
 * the status code to text and colour.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.PurchaseHistoryResult;
import com.belremex.me.mobile.util.DateFormatter;

import java.util.List;

public class PurchaseHistoryAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to resolve colour resources in bindStatus.
     */
    private final Context context;
    private List<PurchaseHistoryResult.Data.List> items;

    public PurchaseHistoryAdapter(Context context) {
        this.context = context;
    }

    public PurchaseHistoryResult.Data.List getPurchase(int position) { return items.get(position); }

    public void setData(List<PurchaseHistoryResult.Data.List> data) {
        this.items = data;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPurchase(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the purchase id. Like getPurchase, this needs setData to have supplied a
        // non-null list.
        return getPurchase(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseHistoryHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.purchase_history_list_item, null);
            holder = new PurchaseHistoryHolder(this);
            holder.time = (TextView) convertView.findViewById(R.id.purchase_history_date);
            holder.status = (TextView) convertView.findViewById(R.id.purchase_history_status);
            holder.thumbnail = (SimpleDraweeView) convertView.findViewById(R.id.good_thumbnail);
            holder.title = (TextView) convertView.findViewById(R.id.good_title);
            holder.price = (TextView) convertView.findViewById(R.id.good_price);
            holder.count = (TextView) convertView.findViewById(R.id.good_purchase_count);
            holder.expressCompany = (TextView) convertView.findViewById(R.id.express_company);
            holder.expressNumber = (TextView) convertView.findViewById(R.id.express_number);
            convertView.setTag(holder);
        } else {
            holder = (PurchaseHistoryHolder) convertView.getTag();
        }

        PurchaseHistoryResult.Data.List purchase = getPurchase(position);
        // A null thumbnail clears the image, because Uri.parse needs a non-null string.
        if (purchase.thumbnail != null) {
            holder.thumbnail.setImageURI(Uri.parse(purchase.thumbnail));
        } else {
            holder.thumbnail.setImageURI(null);
        }
        // ctime is turned into display text by DateFormatter.
        holder.time.setText(DateFormatter.formatDate(purchase.ctime));
        bindStatus(holder, purchase.status);
        holder.title.setText(purchase.title);
        // The raw price is appended after the "￥" sign.
        holder.price.setText("￥" + purchase.price);
        // For example, num 3 shows "购买数量×3".
        holder.count.setText("购买数量×" + purchase.num);
        // Both express fields are reset to empty when null; otherwise a recycled row would keep
        // the previous purchase's text.
        if (purchase.expressCompany != null) {
            holder.expressCompany.setText(purchase.expressCompany);
        } else {
            holder.expressCompany.setText("");
        }
        if (purchase.expressOrder != null) {
            // A non-null order number is shown with the label "快递单号: " in front.
            holder.expressNumber.setText("快递单号: " + purchase.expressOrder);
        } else {
            holder.expressNumber.setText("");
        }
        return convertView;
    }

    /**
     * Code 1 shows "处理中" in topic_partial_color, and code 2 shows "交易完成" in normal_text_color. Any
     * other value, including 0 or an unknown code, falls to "待处理" in secondary_forecolor.
     */
    private void bindStatus(PurchaseHistoryHolder holder, int status) {
        switch (status) {
            case 1:
                holder.status.setText("处理中");
                holder.status.setTextColor(context.getResources().getColor(R.color.topic_partial_color));
                break;
            case 2:
                holder.status.setText("交易完成");
                holder.status.setTextColor(context.getResources().getColor(R.color.normal_text_color));
                break;
            default:
                holder.status.setText("待处理");
                holder.status.setTextColor(context.getResources().getColor(R.color.secondary_forecolor));
        }
    }
}
