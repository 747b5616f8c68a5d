/*
 * Lists the user's purchase records from MallApi.getOrderList in a ListView through
 * PurchaseHistoryAdapter, loading once in onCreate. A load-more text view starts hidden; when
 * clicked, it requests the list again unless the loading flag is true.
 */
package com.belremex.me.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.PurchaseHistoryAdapter;
import com.belremex.me.mobile.api.MallApi;

public class PurchaseHistoryActivity extends BaseActivity implements View.OnClickListener {
    ListView recordList;
    PurchaseHistoryAdapter historyAdapter;
    TextView loadMoreButton;
    /**
     * Only read in this class: while it is true, load-more clicks send no request.
     */
    boolean loading = false;

    private void loadHistory() {
        // Each call requests the order list with no page or offset argument; the reply goes to
        // PurchaseHistoryCallback.
        MallApi.getOrderList(this, new PurchaseHistoryCallback(this, this, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.load_more:
                if (!loading) {
                    loadHistory();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_history);
        showTitleOnly("购买记录");
        recordList = (ListView) findViewById(R.id.purchase_history_list);
        recordList.setVisibility(View.VISIBLE);
        loadMoreButton = (TextView) findViewById(R.id.load_more);
        loadMoreButton.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the hidden button takes no space below the list.
        loadMoreButton.setVisibility(View.GONE);
        historyAdapter = new PurchaseHistoryAdapter(this);
        recordList.setAdapter(historyAdapter);
        loadHistory();
    }
}
