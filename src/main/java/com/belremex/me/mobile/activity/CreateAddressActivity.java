/*
 * Collects a receiver name, phone number, area and detail address, and posts them as a new
 * delivery address. The area is not typed. Tapping its text opens a bottom popup built by
 * AreaPickerHelper, whose selection listener receives this activity. The title-bar button runs the
 * checks and sends the request through MallApi.
 */
package com.belremex.me.mobile.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.util.AreaPickerHelper;
import com.belremex.me.mobile.util.StringUtils;

import mlxy.utils.ToastUtils;

/**
 * 添加一个收货地址
 */
public class CreateAddressActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText receiverNameInput;
	private EditText phoneInput;
	/**
	 * Package-private TextView rather than an input, so classes in this package, such as the
	 * picker's listener, can reach it.
	 */
	TextView cityText;
	private EditText detailAddressInput;

	@Override
	protected void onRightClick() {
		String detailAddress = detailAddressInput.getText().toString().trim();
		String city = cityText.getText().toString().trim();
		String receiverName = receiverNameInput.getText().toString().trim();
		String phone = phoneInput.getText().toString().trim();
		// Checks run in order, and only the first failure is shown. The phone is tested for
		// emptiness before its format, so a blank number never reaches isPhoneNumber.
		if (StringUtils.isEmpty(receiverName)) {
			ToastUtils.show(this, "收件人姓名不能为空");
		} else if (StringUtils.isEmpty(phone)) {
			ToastUtils.show(this, "手机号码不能为空");
		} else if (!StringUtils.isPhoneNumber(phone)) {
			ToastUtils.show(this, "手机号码不正确");
		} else if (StringUtils.isEmpty(city)) {
			ToastUtils.show(this, "城市区域不能为空");
		} else if (StringUtils.isEmpty(detailAddress)) {
			ToastUtils.show(this, "详细地址不能为空");
		} else {
			// Area and detail are joined with a comma, so area "X" and detail "Y" give "X,Y".
			String address =city +","+ detailAddress;
					
			MallApi.addAddress(this, receiverName,phone,address, new CreateAddressCallback(this, this,
						false));
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.tv_ceity == v.getId()) {
			PopupWindow picker = AreaPickerHelper.createAreaPicker(this,
					new AddressSelectListener(this));
			// The popup opens at the bottom of the window that holds the tapped view.
			picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_address);
		showTitleWithButton("添加地址", "完成");
		
		receiverNameInput=(EditText)findViewById(R.id.et_address_receiver_name);
		phoneInput=(EditText)findViewById(R.id.et_address_phone_num);
		detailAddressInput=(EditText)findViewById(R.id.et_address_detail_info);
		
		cityText=(TextView)findViewById(R.id.tv_ceity);
		cityText.setOnClickListener(this);
	}
}
