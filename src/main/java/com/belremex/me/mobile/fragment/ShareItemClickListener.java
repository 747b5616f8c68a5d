/*
 * On a tap in the share list, requests the detail for the tapped share through
 * MallApi.getTaskOrderDetail. It passes the share's id as a string and a PromotionCallback with
 * false as its third argument.
 */
package com.belremex.me.mobile.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.ShareData;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

    final ShareFragment fragment;

    ShareItemClickListener(final ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            final int position, final long id) {
        // The adapter index is one less than the list position: for example, position 1 reads item
        // 0.
        ShareData data = fragment.shareAdapter
                .getItemAt(position - 1);
        MallApi.getTaskOrderDetail(fragment.getActivity(), "" + data.getId(),
                new PromotionCallback(this, fragment.getActivity(), false));
    }
}
