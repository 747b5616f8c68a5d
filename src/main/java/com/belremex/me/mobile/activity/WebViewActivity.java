/*
 * Shows a web page whose title and address come from the "title" and "url" extras, as
 * RegisterActivity sends for its agreement link. The page client, zoom, wide viewport, overview
 * mode and JavaScript are all set before the page loads.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.wiget.LoadingDialog;

/**
 * 协议、文章内容查看页面
 */
public class WebViewActivity extends BaseActivity {
	private WebView webView;
	LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		webView = (WebView) findViewById(R.id.webview);
		webView.setWebViewClient(new WebViewPageClient(this));
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		// A wide viewport together with overview mode fits the page's width to the screen.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setJavaScriptEnabled(true);
		Intent i = getIntent();
		if (i != null) {
			showTitleOnly(i.getStringExtra("title"));
			// 加载网页
			if (!"".equals(i.getStringExtra("url"))) {
				webView.loadUrl(i.getStringExtra("url"));
			}
		}

	}

}
