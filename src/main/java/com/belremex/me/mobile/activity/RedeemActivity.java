/*
 * Shows a redeemable list in an XListView whose adapter and paging listener are wired before the
 * first load. RedeemListFragment receives the list and adapter and also serves as the list's
 * XListViewListener, and refresh() at the end of onCreate starts the first fetch. The left title
 * action closes the screen and the right one opens the purchase history.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.RedeemAdapter;
import com.belremex.me.mobile.image.RedeemListFragment;
import com.belremex.me.mobile.wiget.XListView;

/**
 * 红包兑换页面
 */
public class RedeemActivity extends BaseActivity {

	private XListView listView;
	private RedeemAdapter adapter;
	private RedeemListFragment controller;

	@Override
	protected void onLeftAction(int actionType) {
		finish();
	}

	@Override
	protected void onRightClick() {
		startActivity(new Intent(this, PurchaseHistoryActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem);
		showTitleWithButton("红包兑换", "购买记录");
		listView = (XListView) findViewById(R.id.listView);
		adapter = new RedeemAdapter(this, new RedeemItemSelectListener(this));
		adapter.notifyDataSetChanged();
		listView.setAdapter(adapter);
		controller = new RedeemListFragment(this, listView, adapter, null, null);
		listView.setXListViewListener(controller);
		controller.refresh();
	}
}
