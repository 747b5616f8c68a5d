/*
 * Keeps a loading dialog over the WebView while pages load, and keeps every navigation inside the
 * same view. The dialog is stored on the activity, so the start and finish callbacks share it.
 */
package com.belremex.me.mobile.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belremex.me.mobile.wiget.LoadingDialog;

class WebViewPageClient extends WebViewClient {

    WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    private final WebViewActivity activity;

    @Override
    public void onPageFinished(WebView view, String url) {
        // A finish that arrives before any dialog was made is ignored.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A page that starts again while its dialog shows keeps that one dialog.
        if (activity.loadingDialog == null || !activity.loadingDialog.isShowing()) {
            activity.loadingDialog = LoadingDialog.showLoading(activity);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //不打开外链打开页面
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, so the view does not load
        // the URL a second time.
        return true;
    }
}
