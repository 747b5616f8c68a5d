/*
 * Hosts four tab fragments in one content frame, with the tab bar's radio buttons switching
 * between them through a TabController. onCreate builds the fragment list in tab order, checks the
 * first radio button, and hands the list, frame id and radio group to the controller starting at
 * index 0. It then attaches a TabCheckListener. A launch intent carrying the boolean extra "flag"
 * also opens MessageActivity on top. Back presses use a two-press exit that the static exitPending
 * flag keeps track of.
 */
package com.belremex.me.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.adapter.TabController;
import com.belremex.me.mobile.fragment.AccountFragment;
import com.belremex.me.mobile.fragment.BaseFragment;
import com.belremex.me.mobile.fragment.HomeFragment;
import com.belremex.me.mobile.fragment.SettingsFragment;
import com.belremex.me.mobile.fragment.ShareFragment;
import com.belremex.me.mobile.util.AppManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class MainActivity extends FragmentActivity {
	private RadioGroup tabGroup;
	public TabController tabController;
	private List<BaseFragment> fragments = new ArrayList<>();
	private FrameLayout contentFrame;
	/**
	 * Static, so its armed state belongs to the class rather than to one activity instance; in
	 * this class it is read and set only in onBackPressed.
	 */
	static boolean exitPending = false;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onBackPressed() {
		// First press only arms the exit; the timer task disarms it again after two seconds
		if(!exitPending) {
			exitPending = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			new Timer().schedule(new ResetExitFlagTask(this), 2000);
		} else {
			// Second press while still armed: this activity is passed to AppManager's exit routine
			// and then finished itself as well.
			AppManager.getInstance().exit(this);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		tabGroup = (RadioGroup) findViewById(R.id.tabbar);
		contentFrame = (FrameLayout) findViewById(R.id.content);
		MobclickAgent.updateOnlineConfig(this);

		// The list order must match the order of radio buttons in the tab bar, because the
		// controller starts at index 0 and the first button is checked to agree with it.
		fragments.add(new HomeFragment());
		fragments.add(new ShareFragment());
		fragments.add(new AccountFragment());
		fragments.add(new SettingsFragment());

		((RadioButton)tabGroup.getChildAt(0)).setChecked(true);
		tabController = new TabController(this, fragments, R.id.content, tabGroup, 0);
		tabController.setOnTabChangedListener(new TabCheckListener(this, tabController));

		// Only a launch intent with "flag" set to true opens the message screen; a missing extra
		// defaults to false.
		if(getIntent().getBooleanExtra("flag", false)) {
			startActivity(new Intent(this, MessageActivity.class));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}
}
