/*
 * Fills one grid cell per HomeData. The image height is set once, when the cell is first inflated;
 * the text fields and the image are rebound on every call, so a recycled cell shows its new item.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.ImageCapture;

/**
 * One category's product grid on the home screen. Each cell's image is R.id.productImageView,
 * which HomeFragment.openProduct measures.
 */
public class HomeGridAdapter extends BaseListAdapter<HomeData> {

    public HomeGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new cells get the height, and recycled ones keep it. For example, a screen 1080px
        // wide at density 3 gives (1080 - 90) / 2 = 495px.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_home_item_view, null);
            // Two columns: the image is as high as half the screen width minus 30dp.
            convertView.findViewById(R.id.productImageView).getLayoutParams().height =
                    (DeviceUtils.getScreenWidth(context) - DeviceUtils.dip2px(context, 30.0F)) / 2;
        }
        // Price and commission are joined as HomeData returns them, with no number formatting
        // here.
        HomeData data = getItemAt(position);
        ((TextView) convertView.findViewById(R.id.adapter_home_item_desc)).setText(data.getDesc());
        ((TextView) convertView.findViewById(R.id.adapter_home_item_money)).setText("￥" + data.getMoney());
        ((TextView) convertView.findViewById(R.id.adapter_home_item_shareMoney))
                .setText("佣金 " + data.getShareMoney() + "/次");
        // Called on every bind, because a recycled cell may still show or be loading the previous
        // item's image, and the loader replaces any task pending for this view.
        ImageLoader.getInstance().displayImage(data.getIconUrl(), (ImageView) convertView.findViewById(R.id.productImageView),
                ImageCapture.createDefaultOptions());
        return convertView;
    }
}
