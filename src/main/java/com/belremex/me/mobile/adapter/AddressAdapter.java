/*
 * Backs a list of addresses and tracks one selected address by its id. The selected row's icon
 * shows the pressed round drawable, and every other row shows the normal one. setAddresses swaps
 * in a new list and at once reports the address matching the current selection to the listener.
 * Tapping a row's icon goes through AddressClickListener, which moves the selection and redraws
 * the list. Each row keeps its views in an AddressHolder stored as the view's tag.
 */
package com.belremex.me.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.model.AddressListResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mlxy.utils.Strings;

public class AddressAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<AddressListResult.Data.Address> addresses = new ArrayList<AddressListResult.Data.Address>();

    /**
     * Package-private so AddressClickListener can change it on a tap. It is compared with
     * Address.id in setAddresses and getView.
     */
    int selectedId;
    AddressSelectListener listener;

    public AddressAdapter(Context context, int selectedId, AddressSelectListener listener) {
        inflater = LayoutInflater.from(context);
        this.selectedId = selectedId;
        this.listener = listener;
    }

    public AddressListResult.Data.Address getAddress(int position) {
        return addresses.get(position);
    }

    /**
     * Keeps the caller's list as given and does not call notifyDataSetChanged. The listener fires
     * once for each address whose id equals selectedId, so duplicate ids fire more than once and
     * no match fires nothing.
     */
    public void setAddresses(List<AddressListResult.Data.Address> addresses) {
        this.addresses = addresses;
        for (AddressListResult.Data.Address a : addresses) {
            if (a.id == selectedId && listener != null) {
                listener.onAddressSelected(a);
            }
        }
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return getAddress(i);
    }

    @Override
    public long getItemId(int i) {
        // The address id is used as the row id.
        return addresses.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AddressHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.address_item, null);
            holder = new AddressHolder(this);
            holder.name = (TextView) view.findViewById(R.id.rec_name);
            holder.phone = (TextView) view.findViewById(R.id.rec_phone);
            holder.detail = (TextView) view.findViewById(R.id.rec_detail);
            holder.region = (TextView) view.findViewById(R.id.rec_region);
            holder.selectIcon = (ImageView) view.findViewById(R.id.select_icon);
            view.setTag(holder);
        } else {
            holder = (AddressHolder) view.getTag();
        }

        AddressListResult.Data.Address address = getAddress(i);
        // A new listener is made on each bind because recycled views move between rows, so a tap
        // always reports the address now shown.
        holder.selectIcon.setOnClickListener(new AddressClickListener(this, address));
        holder.selectIcon.setImageResource((selectedId == address.id) ? R.drawable.round_press : R.drawable.round_normal);

        // the last comma-separated part goes to the region view, the rest is joined for the detail view
        String[] parts = address.address.split(",");
        // For example, "12 Main St,Apt 3,City" gives region "City" and detail "12 Main St Apt 3".
        // With no comma, the detail is empty and the whole string goes to the region.
        String[] detailParts = Arrays.copyOf(parts, parts.length - 1);
        holder.region.setText(parts[parts.length - 1]);
        holder.detail.setText(Strings.join(detailParts, " "));
        holder.name.setText(address.name);
        holder.phone.setText(address.phone);

        return view;
    }
}
