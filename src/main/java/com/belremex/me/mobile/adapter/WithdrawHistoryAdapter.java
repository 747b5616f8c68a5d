/*
 * Lists past withdrawals through BaseListAdapter. Each row shows the method title, the account,
 * the date and a sentence giving the amount. getView reuses a WithdrawHistoryHolder from the view
 * tag and hands it to bindWithdraw. bindWithdraw resolves the item's type through
 * WithdrawMethod.findMethodByType and picks the title and account format from the result.
 */
package com.belremex.me.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.WithdrawHistoryResult;
import com.belremex.me.mobile.model.WithdrawMethod;
import com.belremex.me.mobile.util.DateFormatter;

public class WithdrawHistoryAdapter extends BaseListAdapter<WithdrawHistoryResult.Data.List> {
    private LayoutInflater inflater;

    public WithdrawHistoryAdapter(Context context) {
        super(context);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        this.inflater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WithdrawHistoryHolder holder;
        if (convertView == null) {
            holder = new WithdrawHistoryHolder(this);
            convertView = inflater.inflate(R.layout.withdraw_history_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.withdraw_method_title);
            holder.accountView = (TextView) convertView.findViewById(R.id.account_number);
            holder.timeView = (TextView) convertView.findViewById(R.id.withdraw_time);
            holder.amountView = (TextView) convertView.findViewById(R.id.withdraw_amount);
            convertView.setTag(holder);
        } else {
            holder = (WithdrawHistoryHolder) convertView.getTag();
        }

        WithdrawHistoryResult.Data.List item = getItemAt(position);

        bindWithdraw(holder, item);

        return convertView;
    }

    private void bindWithdraw(WithdrawHistoryHolder holder, WithdrawHistoryResult.Data.List item) {
        WithdrawMethod method = WithdrawMethod.findMethodByType(item.type);
        switch (method) {
            case ALIPAY:
                holder.titleView.setText("支付宝");
                holder.accountView.setText(item.accountNumber);
                break;
            case BANK:
                // The bank title is the account company followed by "储蓄卡".
                holder.titleView.setText(item.accountCompany+" 储蓄卡");
                // For example, "6222001234567890" has length 16, so cutIdx is 12 and the row shows
                // "(尾号 7890)". A number of four characters or fewer gives cutIdx ≤ 0 and is shown
                // whole, so "123" shows "(尾号 123)".
                int cutIdx = item.accountNumber.length() - 4;
                String lastFour = cutIdx > 0 ? item.accountNumber.substring(cutIdx) : item.accountNumber;
                holder.accountView.setText(String.format("(尾号 %s)", lastFour));
                break;
            default:
                // Any other method shows "未知" with the raw account number.
                holder.titleView.setText("未知");
                holder.accountView.setText(item.accountNumber);
        }

        holder.timeView.setText(DateFormatter.formatDate(item.ctime));
        // %.2f rounds to two decimals, so 12.5 shows as 12.50. Because String.format uses the
        // default locale, the decimal separator follows the device settings.
        holder.amountView.setText(String.format("你的提现请求已受理，提现金额为%.2f元。", item.money));
    }
}
