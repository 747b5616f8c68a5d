/*
 * Lets the user pick a fixed withdrawal amount and a withdrawal method, then requests the
 * withdrawal. The balance arrives as the "money" extra. The amount comes from the label of the
 * checked radio button. The method comes either from WithdrawMethodActivity, started for a result,
 * or from the "id,name" string that UserPrefs kept from an earlier pick. onClick sends the request
 * only after the amount, method and balance checks pass.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.WithdrawMethod;
import com.belremex.me.mobile.storage.UserPrefs;

import mlxy.utils.ToastUtils;

/**
 * 提现页
 */
public class CashActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * 0 means no amount has been picked yet, and onClick treats it that way.
	 */
	private double selectedAmount = 0;

	private double balance = 0;
	/**
	 * -1 means no method is chosen. It is also the default that onActivityResult uses when the
	 * "id" extra is absent.
	 */
	private int selectedMethodId = -1;

	private RelativeLayout methodLayout;
	private RadioGroup amountGroup;
	private WithdrawMethod selectedMethod;
	private TextView balanceText;
	private TextView methodNameText;

	private UserPrefs methodStore;

	private String savedMethod;

	private void applyWithdraw() {
		// 提现申请接口：提现方式id，提现金额
		MallApi.applyWithdraw(this, selectedMethodId, selectedAmount,
				new CashCallback(this, this, false));
	}

	private void updateMethodName() {
		methodNameText.setText(selectedMethod == null ? "" : selectedMethod
				.getName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the method picker's request code is handled, and only when data came back. The pick
		// is stored as "id,name", so id 7 named Card becomes "7,Card", which onCreate splits again
		// on the next visit.
		if (requestCode == 0x123 && data != null) {
			selectedMethodId = data.getIntExtra("id", -1);
			selectedMethod = (WithdrawMethod) data
					.getSerializableExtra("method");
			String str = selectedMethodId + "," + selectedMethod.getName();
			methodStore.setCashMethod(str);
			updateMethodName();
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton button = (RadioButton) group.findViewById(checkedId);
		// The amount is the part of the label before the first "元", so "100元" gives 100.0. A label
		// that does not start with a number makes Double.valueOf throw.
		selectedAmount = Double.valueOf(button.getText().toString().split("元")[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cash_submit:
			// Checks run in a fixed order: amount, then method, then balance. Only when all pass
			// is applyWithdraw called. An amount equal to the balance is allowed.
			if (selectedAmount == 0)
				ToastUtils.show(this, "请选择提现金额");
			else if (selectedMethodId == -1)
				ToastUtils.show(this, "请选择提现方式");
			else if (selectedAmount > balance) {
				ToastUtils.show(this, "余额不足");
			} else
				applyWithdraw();
			break;
		case R.id.rl_amout:
			Intent i = new Intent(this, WithdrawMethodActivity.class);
			// Passes the current id, which is -1 when none is set, to the picker.
			i.putExtra("id", selectedMethodId);
			startActivityForResult(i, 0x123);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cash_amount);
		showTitleOnly("选择金额");
		balanceText = (TextView) findViewById(R.id.cash_account);
		balance = getIntent().getDoubleExtra("money", 0.0);
		balanceText.setText("账户余额：" + balance + "元");
		amountGroup = (RadioGroup) findViewById(R.id.amount_group);
		findViewById(R.id.cash_submit).setOnClickListener(this);
		amountGroup.setOnCheckedChangeListener(this);
		methodNameText = (TextView) findViewById(R.id.method_name);
		methodLayout = (RelativeLayout) findViewById(R.id.rl_amout);
		methodLayout.setOnClickListener(this);
		methodStore = new UserPrefs(helper);
		savedMethod = methodStore.getCashMethod();
		// An empty stored string means nothing was saved. Otherwise index 0 of the split is the id
		// and index 1 is the name, matching how onActivityResult joined them.
		if (!"".equals(savedMethod)) {
			methodNameText.setText(savedMethod.split(",")[1]);
			selectedMethodId = Integer.valueOf(savedMethod.split(",")[0]);
		}
	}
}
