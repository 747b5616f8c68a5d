/*
 * Serves both sign-up and password reset, chosen by the integer "flag" extra read into mode.
 * onCreate wires the views and labels the title for mode 1 or 4. onClick checks the phone number
 * before asking for an SMS code, and checks every field before calling MallApi.register for mode 1
 * or MallApi.resetPassword for any other mode. Replies arrive in callbacks built with this
 * activity.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.util.StringUtils;
import mlxy.utils.ToastUtils;
import mlxy.countdownbutton.CountdownButton;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private EditText phoneInput;
	private EditText codeInput;
	CountdownButton codeButton;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private Button submitButton;
	private TextView agreementView;
	/**
	 * Holds -1 only until onCreate reads the "flag" extra, whose default is 0. Only 1 means
	 * registration, so every other value takes the reset path.
	 */
	private int mode = -1;

	private void sendSmsCode(String phoneNumber, String source) {
		MallApi.verifyCode(this, phoneNumber, source, new RegisterSendCodeCallback(
				this, this,true));
	}

	@Override
	public void onClick(View v) {

		// All four inputs are read and trimmed on every click, even for the agreement link.
		String code = codeInput.getText().toString().trim();
		String phoneNumber = phoneInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString()
				.trim();

		switch (v.getId()) {
		case R.id.submit_button:
			// Checks run in screen order and stop at the first failure with one toast, so an empty
			// phone is reported before a missing code or password.
			if (StringUtils.isEmpty(phoneNumber)) {
				ToastUtils.show(this, "手机号码不能为空");
				return;
			}
			if (!StringUtils.isPhoneNumber(phoneNumber)) {
				ToastUtils.show(this, "手机号码不正确");
				return;
			}
			if (StringUtils.isEmpty(code)) {
				ToastUtils.show(this, "验证码不能为空");
				return;
			}
			if (StringUtils.isEmpty(password)) {
				ToastUtils.show(this, "密码不能为空");
				return;
			}
			// An empty confirmation fails with the same message as a mismatch.
			if (StringUtils.isEmpty(confirmPassword)
					|| !confirmPassword.equals(password)) {
				ToastUtils.show(this, "两次密码不一致");
				return;
			}
			if (mode == 1) {
				MallApi.register(this, phoneNumber, password, code, new RegisterSuccessCallback(
						this, this,false));
			} else {
				MallApi.resetPassword(this, phoneNumber, password, code, new RegisterModifyCallback(
						this, this,false));
			}
			break;
		case R.id.code_button:
			if (StringUtils.isEmpty(phoneNumber)) {
				ToastUtils.show(this, "手机号码不能为空");
				return;
			}
			if (!StringUtils.isPhoneNumber(phoneNumber)) {
				ToastUtils.show(this, "手机号码不正确");
				return;
			}
			// The countdown is started here by hand because setStartOnClick(false) in onCreate
			// keeps it from starting when the number is invalid.
			codeButton.startCountdown();
			// Source "0" is sent for sign-up and "1" for any other mode, matching the submit
			// branch.
			sendSmsCode(phoneNumber, (mode == 1) ? "0" : "1");
			break;
		case R.id.agreementView:
			Intent i = new Intent(this, WebViewActivity.class);
			i.putExtra("title", "悦享用户协议");
			i.putExtra("url", "http://weixin.shop.example/index.php/home/support/protocol.html");
			startActivity(i);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		agreementView = (TextView) findViewById(R.id.agreementView);
		agreementView.setVisibility(View.GONE);
		agreementView.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(this);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		passwordInput = (EditText) findViewById(R.id.password);
		codeButton = (CountdownButton) findViewById(R.id.code_button);
		codeButton.setOnClickListener(this);
		codeInput = (EditText) findViewById(R.id.verify_code);
		phoneInput = (EditText) findViewById(R.id.phone_number);
		codeButton.setStartOnClick(false);
		Intent intent = getIntent();
		mode = intent.getIntExtra("flag", 0);

		if (mode == 1) {
			showTitleOnly("注册");
			submitButton.setText("注册");
			// The agreement link is visible only in registration mode; every other mode keeps the
			// GONE set above.
			agreementView.setVisibility(View.VISIBLE);
		} else if (mode == 4) {
			showTitleOnly("忘记密码");
			submitButton.setText("找回");
			agreementView.setVisibility(View.GONE);
		}

	}

}
