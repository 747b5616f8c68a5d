/*
 * Collects either an Alipay account or a bank card's details, checks the fields that belong to the
 * chosen kind, and sends them to the server as a new withdrawal method. onCreate binds the form,
 * shows the panel that matches methodType, and hands radio changes and the submit tap to separate
 * listener objects. validateAndSubmit reads methodType at the moment of the tap, so the value in
 * force then decides which fields are checked and sent. The request goes out through MallApi, and
 * AddWithdrawMethodCallback handles the reply.
 */
package com.belremex.me.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import mlxy.utils.ToastUtils;

/**
 * 添加一个提现方式
 */
public class AddWithdrawMethodActivity extends BaseActivity {

	private RadioGroup methodGroup;
	private EditText alipayAccountInput;
	private EditText realNameInput;
	private EditText bankAccountInput;
	private EditText bankHolderInput;
	private EditText bankCityInput;
	private EditText bankNameInput;
	private TextView submitButton;
	private RadioButton bankRadio;
	private RadioButton alipayRadio;
	/**
	 * Package-private, like methodType, so classes in this package can reach them; onCreate makes
	 * exactly one of the two panels visible.
	 */
	LinearLayout alipayLayout;
	LinearLayout bankLayout;
	private LinearLayout contentLayout;
	/**
	 * validateAndSubmit turns 0 into server type "1" and any other value into type "2".
	 */
	int methodType=0;				//期望选取的付款方式：0为支付宝，1为银行卡
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_pay_methold);
		showTitleOnly("提现方式");
		
		submitButton=(TextView)findViewById(R.id.add_method_submit);
		realNameInput=(EditText)findViewById(R.id.et_real_name);
		contentLayout=(LinearLayout)findViewById(R.id.ll_yinlian_method);
		
		bankLayout=(LinearLayout)findViewById(R.id.ll_yinlian_method_input);
		bankAccountInput=(EditText)findViewById(R.id.et_account_yinlian);
		bankHolderInput=(EditText)findViewById(R.id.et_bank_holder);
		bankCityInput=(EditText)findViewById(R.id.et_bank_city);
		bankNameInput=(EditText)findViewById(R.id.et_bank_name);
		
		alipayLayout=(LinearLayout)findViewById(R.id.ll_alipay_method_input);
		alipayAccountInput=(EditText)findViewById(R.id.et_zhifubao);
		methodGroup=(RadioGroup)findViewById(R.id.pay_method_radiogroup);
		bankRadio=(RadioButton)findViewById(R.id.yinlian_pay_method_radios);
		alipayRadio=(RadioButton)findViewById(R.id.zhifubao_pay_method_radios);
		
		// The default selection is set before the change listener is attached further down, so it
		// does not fire the listener. The cast assumes the group's first child is a RadioButton.
		if(methodType == 0)
			((RadioButton)methodGroup.getChildAt(0)).setChecked(true);
		if(methodType == 0){
			alipayLayout.setVisibility(View.VISIBLE);
			bankLayout.setVisibility(View.GONE);
		}else {
			alipayLayout.setVisibility(View.GONE);
			bankLayout.setVisibility(View.VISIBLE);
		}
		// Both listeners get this activity, which is how they reach validateAndSubmit and the
		// package-private fields.
		methodGroup.setOnCheckedChangeListener(new AddWithdrawMethodCheckedListener(this));
		submitButton.setOnClickListener(new AddWithdrawMethodClickListener(this));
	}
	
	// 提交到服务器的参数：type,name,accountNumber，银行卡另有accountCompany
	final void validateAndSubmit() {
		String alipayAccount = alipayAccountInput.getText().toString();
		String realName = realNameInput.getText().toString();
		String bankAccount = bankAccountInput.getText().toString();
		String bankHolder = bankHolderInput.getText().toString();
		String bankCity = bankCityInput.getText().toString();
		String bankName = bankNameInput.getText().toString();
		// Fields are checked one at a time, and the first empty one shows a toast and returns
		// without sending. For example, an Alipay account with a blank real name shows the name
		// toast. The map is then dropped along with its "type" entry.
		Map<String, String> paramMap = new HashMap<String, String>();
		if (methodType == 0) {
			paramMap.put("type", "1");
			if (StringUtils.isEmpty(alipayAccount)) {
				ToastUtils.show(this, "请输入支付宝账号");
				return;
			}
			if (StringUtils.isEmpty(realName)) {
				ToastUtils.show(this, "请输入真实姓名");
				return;
			}
			paramMap.put("accountNumber", alipayAccount);
			paramMap.put("name", realName);
		} else {
			paramMap.put("type", "2");
			// Bank checks run in the order bank name, city, holder, account, which need not match
			// the on-screen order.
			if (StringUtils.isEmpty(bankName)) {
				ToastUtils.show(this, "请输入开户银行");
				return;
			}
			if (StringUtils.isEmpty(bankCity)) {
				ToastUtils.show(this, "请输入开户城市");
				return;
			}
			if (StringUtils.isEmpty(bankHolder)) {
				ToastUtils.show(this, "请输入开户姓名");
				return;
			}
			if (StringUtils.isEmpty(bankAccount)) {
				ToastUtils.show(this, "请输入银行账号");
				return;
			}
			// City and bank name are joined with a single space, so city "A" and bank "B" give "A
			// B".
			paramMap.put("accountCompany", bankCity +" "+ bankName);
			paramMap.put("accountNumber", bankAccount);
			paramMap.put("name", bankHolder);
		}
		submitMethod(paramMap);
	}

	/**
	 * The map is passed on unchanged, and this activity serves as both the context and the
	 * callback's owner.
	 */
	private void submitMethod(Map<String, String> map) {
		MallApi.addWithdrawalWay(this, map,
				new AddWithdrawMethodCallback(this, this, false));
	}
}
