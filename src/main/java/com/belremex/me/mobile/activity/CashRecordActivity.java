/*
 * Shows the withdrawal history in an XListView. WithdrawHistoryFragment receives the list, its
 * adapter and the empty-state text view, and is also registered as the list's XListView listener,
 * so loading is driven from it.
 */
package com.belremex.me.mobile.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.WithdrawHistoryAdapter;
import com.belremex.me.mobile.image.WithdrawHistoryFragment;
import com.belremex.me.mobile.wiget.XListView;

/**
 * 提现记录
 */
public class CashRecordActivity extends BaseActivity {

	private XListView recordList;
	private WithdrawHistoryAdapter recordAdapter;
	private WithdrawHistoryFragment recordLoader;
	private TextView emptyText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cash_record);
		showTitleOnly("提现记录");
		emptyText = (TextView) findViewById(R.id.recordempty);
		recordList = (XListView) findViewById(R.id.recordlist);
		recordAdapter = new WithdrawHistoryAdapter(this);
		recordList.setAdapter(recordAdapter);
		recordLoader = new WithdrawHistoryFragment(this, recordList,
				recordAdapter, "", "", emptyText);
		recordList.setXListViewListener(recordLoader);
		// The cast selects the String[][] overload of setFilters, and null passes no filters.
		recordLoader.setFilters((String[][]) null);
	}
}
