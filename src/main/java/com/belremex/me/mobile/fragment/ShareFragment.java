/*
 * Share list page under a title bar. It shows the list with the empty view hidden and hands both,
 * plus the adapter, to a ShareListFragment loader that serves as the list's refresh listener. It
 * then starts the first load at once. Item taps go to ShareItemClickListener.
 */
package com.belremex.me.mobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.ShareAdapter;
import com.belremex.me.mobile.image.ShareListFragment;
import com.belremex.me.mobile.wiget.XListView;

public class ShareFragment extends BaseFragment {

    private XListView shareListView;
    private TextView emptyView;
    /**
     * Package-private so ShareItemClickListener can read the tapped item.
     */
    ShareAdapter shareAdapter;
    private ShareListFragment shareLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.createContentView(inflater, R.layout.fragment_share,
                container, true);
        setTitle("我的分享");

        shareListView = (XListView) view.findViewById(R.id.shareList);
        shareListView.setVisibility(View.VISIBLE);

        emptyView = (TextView) view.findViewById(R.id.shareEmptyView);
        emptyView.setVisibility(View.GONE);
        shareListView.setOnItemClickListener(new ShareItemClickListener(this));

        shareAdapter = new ShareAdapter(getActivity());
        shareAdapter.notifyDataSetChanged();
        shareListView.setAdapter(shareAdapter);
        shareLoader = new ShareListFragment(getActivity(), shareListView, shareAdapter,
                "", "", emptyView);
        shareListView.setXListViewListener(shareLoader);

        // The first load starts during view creation, before the view is returned.
        shareLoader.refresh();

        return view;
    }

}
