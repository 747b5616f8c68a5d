/*
 * Takes free-text feedback and sends it through MallApi.addSuggest when the title-bar button is
 * tapped. The text is trimmed first, and StringUtils.isEmpty decides whether a toast is shown
 * instead. FeedbackCallback handles the reply.
 */
package com.belremex.me.mobile.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.util.StringUtils;

import mlxy.utils.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

	private EditText feedbackInput;

	private void submitFeedback(String content) {
		MallApi.addSuggest(this, content,
				new FeedbackCallback(this, this, false));
	}

	@Override
	protected void onRightClick() {
		String content = feedbackInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			ToastUtils.show(this, "请填写您的宝贵意见");
		} else {
			submitFeedback(content);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		showTitleWithButton("意见反馈", "递交");
		feedbackInput = (EditText) findViewById(R.id.et_feedback_content);
	}

}
