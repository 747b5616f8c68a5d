/*
 * Signs in with a phone number and password, and from two buttons opens RegisterActivity in one of
 * two modes. login trims both fields and runs validateInput. Only when validation passes is
 * MallApi.login called, with LoginCallback handling the reply.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.StringUtils;

import mlxy.utils.ToastUtils;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneInput;
	private EditText passwordInput;
	private Button registerButton;
	private Button quickRegisterButton;
	private Button loginButton;
	UserPrefs userStore;

	// 检验输入
	private boolean validateInput(String phone, String password) {
		// Checks run in order, and the first failure shows its toast. The format check runs only
		// when both fields are filled, so a malformed phone with an empty password reports the
		// password.
		boolean result = false;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.show(this, "请输入手机号码");
		} else if (TextUtils.isEmpty(password)) {
			ToastUtils.show(this, "请输入密码");
		} else if (!StringUtils.isPhoneNumber(phone)) {
			ToastUtils.show(this, "手机号码格式不正确");
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.login_register:
			Intent i = new Intent(this, RegisterActivity.class);
			// Both buttons open the same screen and differ only in the "flag" extra: 4 here, 1 for
			// quick register.
			i.putExtra("flag", 4);
			startActivity(i);
			break;
		case R.id.login_quickregister:
			Intent intent = new Intent(this, RegisterActivity.class);
			intent.putExtra("flag", 1);
			startActivity(intent);
			break;
		case R.id.login_submit:
			login();
			break;
		}
	}

	private void login() {
		String phone = phoneInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();

		if (validateInput(phone, password)) {
			// This activity is passed as both the context and the callback's owner.
			MallApi.login(this, phone, password, new LoginCallback(this, this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		updateTitle(false, "登录");
		loginButton = (Button) findViewById(R.id.login_submit);
		quickRegisterButton = (Button) findViewById(R.id.login_quickregister);
		registerButton = (Button) findViewById(R.id.login_register);
		passwordInput = (EditText) findViewById(R.id.et_login_password);
		phoneInput = (EditText) findViewById(R.id.et_login_phonenumber);
		registerButton.setOnClickListener(this);
		quickRegisterButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);

		// 初始化
		userStore = new UserPrefs(helper);

	}

}
