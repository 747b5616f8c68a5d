/*
 * Lets the user pick a delivery address and hand it back to the caller. onCreate fetches the list
 * through loadAddresses, and the adapter marks the caller's "addressId". Done returns the chosen
 * address with RESULT_OK. Adding a new address through CreateAddressActivity reloads the list.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.AddressAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.AddressListResult;
import mlxy.utils.ToastUtils;

/**
 * 选择收货地址页面
 */
public class SelectAddressActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView addressList;
	private TextView addAddressButton;
	AddressAdapter addressAdapter;

	/**
	 * 获取地址列表
	 */
	private void loadAddresses() {
		MallApi.getAddressList(this, new SelectAddressCallback(this, this,false));
	}

	/**
	 * Stays null until a row is chosen, and Done refuses while it is null.
	 */
	AddressListResult.Data.Address selectedAddress;

	@Override
	protected void onRightClick() {
		if (selectedAddress == null) {
			ToastUtils.show(SelectAddressActivity.this, "请选择地址");
		} else {
			Intent i = new Intent(SelectAddressActivity.this,
					PurchaseConfirmActivity.class);
			i.putExtra("address", selectedAddress);
			setResult(RESULT_OK, i);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only for request 1000 answered with result code 1001 and an "isCreate" flag that
		// is true. Any other reply from the create screen leaves the list as it is.
		if (1000 == requestCode && resultCode == 1001 && data != null
				&& data.getBooleanExtra("isCreate", false)) {
			loadAddresses();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.addAddressButton) {
			startActivityForResult(new Intent(SelectAddressActivity.this,
					CreateAddressActivity.class), 1000);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_address);
		showTitleWithButton("选择地址", "完成");
		// Is 0 when the caller gave no id. It is passed to the adapter to mark the preselected
		// row.
		int selectedId = getIntent().getIntExtra("addressId", 0);
		addAddressButton = (TextView) findViewById(R.id.addAddressButton);
		addAddressButton.setOnClickListener(this);
		addressList = (ListView) findViewById(R.id.addressList);
		addressAdapter = new AddressAdapter(this, selectedId,
				new SelectAddressListener(SelectAddressActivity.this));
		addressList.setAdapter(addressAdapter);
		addressList.setOnLongClickListener(new SelectAddressLongClickListener(
				this));
		loadAddresses();
	}
}
