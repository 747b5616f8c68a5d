/*
 * Lists withdraw methods and leaves the choice to its picker: a row tap reports the position and
 * the item. The radio marks change only when setSelectedId is called and the list is redrawn.
 * selectedId starts at -1, which marks no row unless an item has that id.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.WithdrawMethodListResult;

import java.util.List;

/**
 * Withdraw methods with a mark on the selected id. A tap on a row reports the pick to the picker.
 */
public class WithdrawMethodAdapter extends BaseListAdapter<WithdrawMethodListResult.Data.List> {
    private int selectedId = -1;
    WithdrawMethodPicker picker;

    public WithdrawMethodAdapter(Context context) {
        super(context);
    }

    public void setPicker(WithdrawMethodPicker picker) {
        this.picker = picker;
    }

    public void setData(List<WithdrawMethodListResult.Data.List> methods) {
        setList(methods);
    }

    public void setSelectedId(int id) {
        this.selectedId = id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_withdraw_method, null);
        }
        WithdrawMethodListResult.Data.List item = getItemAt(position);
        TextView title = (TextView) convertView.findViewById(R.id.textViewWithdrawMethod);
        TextView account = (TextView) convertView.findViewById(R.id.textViewAccount);
        // A null account number counts as empty, so the length check and substring below never see
        // null.
        String number = item.accountNumber == null ? "" : item.accountNumber;
        // Type 2 is a bank card, shown by company and last four digits: "6222001234" gives "(尾号
        // 1234)", and numbers of four digits or fewer are shown whole.
        if (item.type == 2) {
            title.setText(item.accountCompany + " 储蓄卡");
            account.setText(String.format("(尾号 %s)", number.length() > 4 ? number.substring(number.length() - 4) : number));
        } else {
            // Type 1 gets its fixed label; any other type is shown as unknown, with the full
            // number.
            title.setText(item.type == 1 ? "支付宝" : "未知");
            account.setText(number);
        }
        ((RadioButton) convertView.findViewById(R.id.withdraw_method_selected)).setChecked(item.id == selectedId);
        // A new listener on each bind carries this call's position, so a recycled row reports the
        // item it now shows.
        convertView.findViewById(R.id.layoutWithdrawMethod).setOnClickListener(new WithdrawMethodClick(position));
        return convertView;
    }

    private class WithdrawMethodClick implements View.OnClickListener {
        private final int position;

        WithdrawMethodClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (picker != null) {
                // The item is read from the current list at tap time, not kept from the bind.
                picker.onMethodPicked(position, getItemAt(position));
            }
        }
    }
}
