/*
 * Runs the launch screen. onCreate compares the stored version with the installed version code. An
 * older stored version shows four swipeable intro pages with indicator dots; otherwise the welcome
 * view appears and checkLaunchState picks the next step from the stored token expiry. That step
 * runs either through a delayed WelcomeNavigateRunnable or after a token refresh. The database
 * helper opened in onCreate is closed in finish(), and onNewIntent repeats the same choice.
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.image.PageLoader;
import com.belremex.me.mobile.storage.DatabaseHelper;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.wiget.WelcomeScrollLayout;

public class WelcomeActivity extends Activity implements PageLoader {
	private WelcomeScrollLayout scrollLayout;
	private ImageView[] dots;
	private int pageCount;
	private int currentPage;
	private Button enterButton;
	private LinearLayout dotContainer;
	private SimpleDraweeView page1Image;
	private SimpleDraweeView page2Image;
	private SimpleDraweeView page3Image;
	private SimpleDraweeView page4Image;
	/**
	 * Sets the delay, in milliseconds, before the navigation runnable runs.
	 */
	public int delayMillis = 1000;
	protected DatabaseHelper localDatabase = null;
	UserPrefs profile;
	/**
	 * Is true when the launching intent carries any "flag" string extra; its value is not read
	 * here.
	 */
	boolean launchedWithFlag = false;

	final void showContent() {
		LinearLayout welcomeView = (LinearLayout) findViewById(R.id.welcome_activity);
		welcomeView.setVisibility(View.VISIBLE);
		checkLaunchState();
	}

	private void recycleImage(ImageView view) {
		Drawable drawable = view.getDrawable();
		if (drawable != null) {
			drawable.setCallback(null);
		}
		view.setImageDrawable(null);
		view.setBackgroundDrawable(null);
	}

	/**
	 * Page images load from local mipmap resources through resource URIs. There is one dot for
	 * each child page of the scroll layout, looked up by index, so the dot container needs at
	 * least as many children as there are pages. The disabled dot marks the current page, which
	 * starts at 0.
	 */
	private void initScrollPages() {
		scrollLayout = (WelcomeScrollLayout) findViewById(R.id.wsl_welcome);
		scrollLayout.setVisibility(View.VISIBLE);
		page1Image.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
				.path(String.valueOf(R.mipmap.welcome_ic_1)).build());
		page2Image.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
				.path(String.valueOf(R.mipmap.welcome_ic_2)).build());
		page3Image.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
				.path(String.valueOf(R.mipmap.welcome_ic_3)).build());
		page4Image.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
				.path(String.valueOf(R.mipmap.welcome_ic_4)).build());

		dotContainer = (LinearLayout) findViewById(R.id.ll_welcome_dots);
		enterButton = (Button) findViewById(R.id.btn_welcome_enter);
		enterButton.setOnClickListener(new WelcomeClickListener(this));
		pageCount = scrollLayout.getChildCount();
		dots = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			dots[i] = (ImageView) dotContainer.getChildAt(i);
			dots[i].setEnabled(true);
			dots[i].setTag(i);
		}
		currentPage = 0;
		dots[currentPage].setEnabled(false);
		scrollLayout.setPageChangeListener(this);
	}

	/**
	 * Posts on a Handler made on the calling thread, so the step runs after delayMillis, which is
	 * 1000 ms by default.
	 */
	final void goToNextStep(int flag) {
		Handler handler = new Handler();
		handler.postDelayed(new WelcomeNavigateRunnable(this, flag), this.delayMillis);
	}

	private void checkLaunchState() {
		profile = new UserPrefs(this.localDatabase);
		long expiresAt = profile.getExpiresIn();
		// With no stored expiry the screen goes to step 2. A token with at least 86400 seconds
		// left goes to step 3: for example, an expiry of 200000 at now 100000 leaves 100000. Less
		// time left, or an expiry already past, asks for a refresh first.
		if (expiresAt <= 0) {
			goToNextStep(2);
		} else {
			long now = System.currentTimeMillis() / 1000;
			if (expiresAt >= now && (expiresAt - now) >= 86400) {
				goToNextStep(3);
			} else {
				MallApi.refreshToken(this, new WelcomeTokenCallback(this, this,true));
			}
		}
	}

	private void selectPage(int page) {
		// Out-of-range pages and the page already shown are ignored, so the dots stay put when the
		// same page is reported again.
		if (page < 0 || (page > pageCount - 1) || currentPage == page) {
			return;
		}
		dots[currentPage].setEnabled(true);
		dots[page].setEnabled(false);
		currentPage = page;
	}

	@Override
	public void load(int page) {
		selectPage(page);
	}

	@Override
	public void finish() {
		super.finish();
		// The helper is closed here rather than in onDestroy, and onNewIntent gets it again if it
		// was closed.
		if (localDatabase != null) {
			localDatabase.close();
			this.localDatabase = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		Intent intent = getIntent();
		if (intent != null && intent.getStringExtra("flag") != null) {
			launchedWithFlag = true;
		}
		page1Image = (SimpleDraweeView) findViewById(R.id.page1Image);
		page2Image = (SimpleDraweeView) findViewById(R.id.page2Image);
		page3Image = (SimpleDraweeView) findViewById(R.id.page3Image);
		page4Image = (SimpleDraweeView) findViewById(R.id.page4Image);
		localDatabase = DatabaseHelper.getInstance(this);
		profile = new UserPrefs(this.localDatabase);
		if (profile.getVersion() < DeviceUtils.getVersionCode(this)) {
			initScrollPages();
		} else {
			showContent();
		}

	}

	@Override
	protected void onDestroy() {
		// Any failure from the lookup or the reset is ignored so that super.onDestroy still runs.
		ImageView img = (ImageView) findViewById(R.id.indexImage);
		try {
			img.setBackgroundResource(0);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (localDatabase == null) {
			localDatabase = DatabaseHelper.getInstance(this);
		}
		UserPrefs profile = new UserPrefs(localDatabase);
		if (profile.getVersion() < DeviceUtils.getVersionCode(this)) {
			initScrollPages();
		} else {
			showContent();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only a finishing screen lets go of its views; one that comes back keeps them.
		if (!isFinishing()) {
			return;
		}
		recycleImage(page1Image);
		recycleImage(page2Image);
		recycleImage(page3Image);
		recycleImage(page4Image);
		setContentView(R.layout.shared_image_fab_grid);
	}
}
