/*
 * Searches by keyword and shows the results in a grid backed by HomeAdapter. The search button
 * URL-encodes the text, hides the keyboard and calls MallApi.getTaskList, with
 * SearchResultCallback receiving the reply. A text watcher and an item click listener, both built
 * with this activity, react to typing and to taps on results, and openProductDetail opens a
 * result. Back and the system back key both leave with a fade-out.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.HomeAdapter;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.HomeData;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.StringUtils;
import mlxy.utils.ToastUtils;

import java.net.URLEncoder;

/**
 * 搜索页面
 */
public class SearchActivity extends Activity implements View.OnClickListener {

	private Button searchButton;
	GridView resultGrid;
	TextView emptyView;
	private ImageView backButton;
	EditText keywordInput;
	ImageView clearButton;
	HomeAdapter resultAdapter;

	/**
	 * Starts the detail screen with a scale-up from the centre of the tapped cell. It passes the
	 * preview image's size and window position so that the next screen can start from the same
	 * spot.
	 */
	public void openProductDetail(View v, HomeData data) {
		ActivityOptionsCompat options = ActivityOptionsCompat
				.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2,
						0, 0);

		ImageView previewImageView = (ImageView) v.findViewById(R.id.iv_home_icon);
		Intent intent = new Intent(this, ProductDetailActivity.class);
		intent.putExtra("data", data);
		intent.putExtra("width", previewImageView.getWidth());
		intent.putExtra("height", previewImageView.getHeight());

		int[] location = new int[2];

		previewImageView.getLocationInWindow(location);
		intent.putExtra("left", location[0]);
		// The top is measured below the status bar. For example, an image at window y 300 with a
		// 75-pixel status bar is sent as 225.
		intent.putExtra("top",
				location[1] - DeviceUtils.getStatusBarHeight(this));
		ActivityCompat.startActivity(this, intent,
				options.toBundle());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.button:
			String keyword = keywordInput.getText().toString();
			if (StringUtils.isEmpty(keyword)) {
				ToastUtils.show(this, "请输入关键字");
				return;
			}
			// The one-argument encode uses the platform default charset, so the keyword reaches
			// the request already percent-escaped.
			keyword = URLEncoder.encode(keyword);
			InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
			// The keyboard is hidden through the focused view's window token before the request is
			// sent.
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			MallApi.getTaskList(this, 0, 1, 100,
					keyword, new SearchResultCallback(this, this,false));
			break;
		case R.id.back_button:
			imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
			imm.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			onBackPressed();
			break;
		case R.id.clear_button:
			// Clearing the text also hides this button itself.
			keywordInput.setText("");
			clearButton.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		resultGrid = (GridView) findViewById(R.id.grid_result);
		searchButton = (Button) findViewById(R.id.button);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);
		keywordInput = (EditText) findViewById(R.id.keyword_input);
		backButton = (ImageView) findViewById(R.id.back_button);
		findViewById(R.id.back_button).setOnClickListener(this);
		findViewById(R.id.button).setOnClickListener(this);
		// The clear button and the empty label both start hidden.
		clearButton.setVisibility(View.GONE);
		emptyView = (TextView) findViewById(R.id.textView);
		emptyView.setVisibility(View.GONE);
		resultAdapter = new HomeAdapter(this);
		resultGrid.setAdapter(resultAdapter);
		resultGrid.setOnItemClickListener(new SearchItemClickListener(this));
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	protected void onResume() {
		// Set before super.onResume so that the keyboard is requested for the keyword field each
		// time the screen comes back.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		super.onResume();
	}

}
