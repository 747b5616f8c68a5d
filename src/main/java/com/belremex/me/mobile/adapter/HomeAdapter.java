/*
 * Fills a grid of HomeData cells. Each cell shows an image loaded through the Universal Image
 * Loader singleton, a description, a price and a per-time commission. The screen width is read
 * once in the constructor and used to size the image height of each newly inflated cell. setData
 * keeps the caller's list and does not redraw, and getCount treats a null list as empty.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.ImageCapture;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<HomeData> items = new ArrayList<HomeData>();
    private int screenWidth = 0;
    private Context context;
    public HomeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.screenWidth = DeviceUtils.getScreenWidth(context);
        this.context = context;
    }

    public HomeData getHomeData(int position) { return items.get(position); }

    public void setData(List<HomeData> data) {
        this.items = data;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getHomeData(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeHolder holder;
        if (convertView == null) {

            holder = new HomeHolder(this);
            convertView = inflater.inflate(R.layout.home_grid_adapter, null);

            holder.icon = (ImageView) convertView.findViewById(R.id.iv_home_icon);
            // MATCH_PARENT makes the icon fill the cell width.
            holder.icon.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is the screen width minus dip2px(30), halved. For example, a width of 1080
            // with dip2px returning 90 gives (1080 − 90) / 2 = 495. It is set only when the cell
            // is created, and recycled cells keep it.
            holder.icon.getLayoutParams().height = (this.screenWidth - DeviceUtils.dip2px(this.context, 30.0F)) / 2;
            holder.title = (TextView) convertView.findViewById(R.id.tv_main_title);
            holder.money = (TextView) convertView.findViewById(R.id.tv_user_money);
            holder.shareMoney = (TextView) convertView.findViewById(R.id.tv_share_money);
            convertView.setTag(holder);
        } else {
            holder = (HomeHolder) convertView.getTag();
        }


        HomeData data = getHomeData(position);

        // For a null item the recycled views are left unchanged, still showing whatever they held
        // before.
        if (data != null) {
            // Commission is shown as "佣金 X/次" and the money with a "￥" prefix.
            holder.shareMoney.setText("佣金 " + data.getShareMoney() + "/次");
            holder.money.setText("￥" + data.getMoney());
            holder.title.setText(data.getDesc());
            ImageLoader.getInstance().displayImage(data.getIconUrl(), holder.icon, ImageCapture.createDefaultOptions());
        }
        return convertView;
    }
}
