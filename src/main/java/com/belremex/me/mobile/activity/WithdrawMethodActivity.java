/*
 * Lists the user's withdrawal methods and returns the chosen one. The adapter reports taps through
 * onMethodPicked, which records the id and method and highlights the row. Done returns both as
 * RESULT_OK extras, and the add button opens AddWithdrawMethodActivity. The list is fetched in
 * onCreate and again in every onResume, so a method added on that screen shows on return.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.WithdrawMethodAdapter;
import com.belremex.me.mobile.adapter.WithdrawMethodPicker;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.WithdrawMethod;
import com.belremex.me.mobile.model.WithdrawMethodListResult;
import mlxy.utils.ToastUtils;

/**
 * 设置提现方式页面
 */
public class WithdrawMethodActivity extends BaseActivity implements
		View.OnClickListener, WithdrawMethodPicker {

	private ListView methodList;
	WithdrawMethodAdapter methodAdapter;
	private TextView addMethodButton;
	private WithdrawMethod selectedMethod;
	/**
	 * -1 means nothing is chosen. Done refuses while no method is chosen.
	 */
	int selectedId = -1; // 选择的提现方式id

	/**
	 * 获取提现方式列表
	 */
	private void loadMethods() {
		MallApi.getWithdrawalWayList(this,  new WithdrawMethodCallback(this, this,false));
	}

	/**
	 * 返回页面
	 */
	private void returnSelection() {
		Intent i = new Intent();
		i.putExtra("id", selectedId);
		i.putExtra("method", selectedMethod);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public void onMethodPicked(int position, WithdrawMethodListResult.Data.List item) {
		selectedId = item.id;
		// The returned method comes from the row's type, while the id comes from the row itself.
		selectedMethod = WithdrawMethod.findMethodByType(item.type);
		methodAdapter.setSelectedId(item.id);
		methodAdapter.notifyDataSetChanged();

	}

	@Override
	protected void onRightClick() {
		// Done checks selectedMethod, not selectedId.
		if (selectedMethod == null) {
			ToastUtils.show(this, "请选择提现方式");
		} else {
			returnSelection();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addMethodButton:
			startActivity(new Intent(this, AddWithdrawMethodActivity.class));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_method);
		showTitleWithButton("提现方式", "完成");
		// A caller-supplied id is picked again once the list shows its row, so Done keeps it.
		selectedId = getIntent().getIntExtra("id", -1);
		methodList = (ListView) findViewById(R.id.methodList);
		addMethodButton = (TextView) findViewById(R.id.addMethodButton);
		methodAdapter = new WithdrawMethodAdapter(this);
		methodAdapter.setPicker(this);
		methodList.setAdapter(methodAdapter);
		addMethodButton.setOnClickListener(this);
		loadMethods();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadMethods();
	}
}
