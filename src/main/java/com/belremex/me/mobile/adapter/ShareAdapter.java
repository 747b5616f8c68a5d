/*
 * Binds each ShareData to a row and sets every field on every call, so a recycled row never keeps
 * another share's values. The creation time goes through DateFormatter, which reads it as Unix
 * seconds; the other numbers are shown as the model returns them.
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
import com.belremex.me.mobile.model.ShareData;
import com.belremex.me.mobile.util.DateFormatter;
import com.belremex.me.mobile.util.ImageCapture;

/**
 * Rows of the user's shares: thumbnail, text, visits and income, commission, time, state and a
 * badge for custom shares.
 */
public class ShareAdapter extends BaseListAdapter<ShareData> {

    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_share, null);
        }
        ShareData data = getItemAt(position);
        // The thumbnail load is restarted on each bind and replaces any load still pending on the
        // recycled view.
        ImageLoader.getInstance().displayImage(data.getShareThumbnail(), (ImageView) convertView.findViewById(R.id.imageviewCommodity),
                ImageCapture.createDefaultOptions());
        ((TextView) convertView.findViewById(R.id.textviewDescription)).setText(data.getDescription());
        ((TextView) convertView.findViewById(R.id.textviewIncome))
                .setText("浏览 " + data.getPv() + " 次  收入 ￥" + data.getIncome());
        ((TextView) convertView.findViewById(R.id.textviewCommission))
                .setText("佣金 " + data.getTaskMoneyPay() + "/次");
        ((TextView) convertView.findViewById(R.id.textviewTime)).setText(DateFormatter.formatDate(data.getCtime()));
        // Status 1 is an open share; any other value has ended.
        ((TextView) convertView.findViewById(R.id.textviewState)).setText(data.getState() == 1 ? "推广中" : "已结束");
        // Set in both directions, since a reused row may have come from a custom share.
        convertView.findViewById(R.id.share_custom_badge).setVisibility(data.isCustom() ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
