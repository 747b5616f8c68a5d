/*
 * Base for the app's screens, tying together lifecycle bookkeeping and a shared title bar. In
 * onCreate it sets up the inflaters, adds itself to the static activity list and to AppManager,
 * gets the database helper, and starts push; onDestroy closes the helper and removes itself from
 * the list. Both setContentView overloads wrap the layout in a vertical LinearLayout with the
 * common title bar on top, and then initTitleViews finds the bar's children and attaches the click
 * listeners. The updateTitle methods only change views once those children exist, so they must run
 * after setContentView. Back and right clicks reach the overridable onLeftClick and onRightClick
 * hooks through onLeftAction(1) and onRightAction(2).
 */
package com.belremex.me.mobile.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.storage.DatabaseHelper;
import com.belremex.me.mobile.util.AppManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.LinkedList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

    /**
     * Shared by every BaseActivity instance: each one adds itself in onCreate and removes itself
     * in onDestroy, so the list holds activities between those two calls in the order they were
     * created.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();

    protected String title;
    protected RelativeLayout titleBar;
    protected ImageView backButton;
    protected Button rightButton;
    protected EditText searchInput;
    protected View divider;
    protected TextView titleText;
    protected String subtitle = null;
    public LayoutInflater layoutInflater;
    public DatabaseHelper helper;
    public Context context;
    /**
     * The system-service inflater is the one that inflateContent and setContentLayout use. It is
     * only assigned in onCreate, so a subclass must call super.onCreate before setting its
     * content.
     */
    protected LayoutInflater inflater;

    /**
     * Fetches the DatabaseHelper instance lazily. onDestroy closes the helper and sets the field
     * to null, so a later call would fetch it again.
     */
    private synchronized DatabaseHelper getHelper() {
        if (helper == null) {
            helper = DatabaseHelper.getInstance(this);
        }
        return helper;
    }


    /**
     * Only status 2, which RightClickListener passes, reaches onRightClick; any other value is
     * ignored.
     */
    protected void onRightAction(int status) {
        if (status == 2)
            onRightClick();

    }

    /**
     * Inflates with no parent, so the weight-1 params that setContentLayout assigns replace the
     * root's own layout params.
     */
    public void inflateContent(int resourceId, boolean showDrawable) {
        setContentLayout(inflater.inflate(resourceId, null), showDrawable, true);
    }

    /**
     * Builds a vertical stack: the title bar if showTitleBar is set, then the decorative image if
     * showDrawable is set, then the given view. When showTitleBar is false, titleBar keeps
     * whatever value it already had.
     */
    public void setContentLayout(View view, boolean showDrawable, boolean showTitleBar) {
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        if (showTitleBar) {
            titleBar = (RelativeLayout) inflater.inflate(R.layout.common_title_bar, null);
            contentLayout.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (showDrawable) {
            ImageView drawable = new ImageView(this);
            drawable.setBackgroundResource(R.drawable.global_titlebar_bg);
            contentLayout.addView(drawable, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // A weight of 1 inside the vertical layout makes the content take the height left over
        // after the title bar and the image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        view.setLayoutParams(lp);
        contentLayout.addView(view);
        // Calls the FragmentActivity version on purpose, because this class's own
        // setContentView(View) would wrap the layout again and recurse without end.
        super.setContentView(contentLayout);
        initTitleViews();
    }


    protected void showTitleWithIcon(String title, int icon) {
        this.updateTitleIcon(true, title, icon);
    }

    protected void showTitleWithButton(String title, String buttonLabel) {
        this.updateTitleButton(true, title, buttonLabel);
    }

    protected void updateTitle(boolean showBackButton, String title) {
        this.updateTitleButton(showBackButton, title, null);
    }

    /**
     * An icon of -1 means no right icon. If titleText is still null, the title is stored in
     * this.title but not shown, and the buttons stay as they are.
     */
    protected void updateTitleIcon(boolean showBackButton, String title, int icon) {
        this.title = title;
        if (this.titleText != null) {
            this.titleText.setText(title);
            if (icon != -1) {
                this.rightButton.setVisibility(View.VISIBLE);
                this.rightButton.setBackgroundResource(icon);
            }
            if (showBackButton) this.backButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null buttonLabel leaves the right button as initTitleViews left it, which is invisible.
     * Otherwise the button is shown and its width is set to wrap the label text.
     */
    public void updateTitleButton(boolean showBackButton, String title, String buttonLabel) {
        this.title = title;
        if (this.titleText != null) {
            this.titleText.setText(title);
            if (buttonLabel != null) {
                this.rightButton.setVisibility(View.VISIBLE);
                this.rightButton.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
                this.rightButton.setText(buttonLabel);
            }
            if (showBackButton) this.backButton.setVisibility(View.VISIBLE);
        }
    }

    protected void onLeftAction(int status) {
        if (status == 1)
            onLeftClick();

    }


    protected void showTitleOnly(String title) {
        this.updateTitleButton(true, title, null);
    }

    /**
     * Searches the whole window, so it only works after super.setContentView. Both buttons start
     * INVISIBLE, which keeps their space in the bar until an updateTitle call shows them.
     */
    protected void initTitleViews() {
        if (titleBar != null) {
            backButton = (ImageView) findViewById(R.id.back_button);
            rightButton = (Button) findViewById(R.id.right_button);
            titleText = (TextView) findViewById(R.id.title);
            searchInput = (EditText) findViewById(R.id.search_input);
            divider = findViewById(R.id.title_bar_divider);
            if (titleText != null) {
                titleText.setBackgroundDrawable(null);
            }
            if (backButton != null) {
                backButton.setVisibility(View.INVISIBLE);
                backButton.setOnClickListener(new BackClickListener(this));
            }
            if (rightButton != null) {
                rightButton.setVisibility(View.INVISIBLE);
                rightButton.setOnClickListener(new RightClickListener(this));
            }
        }
    }

    /**
     * Empty hook for subclasses. A right click does nothing else, but a back click always finishes
     * the activity after onLeftClick returns.
     */
    protected void onRightClick() {
    }

    protected void onLeftClick() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater = this.getLayoutInflater();
        activityStack.add(this);

        AppManager.getInstance().addActivity(this);
        MobclickAgent.openActivityDurationTrack(false);
        getHelper();
        PushAgent.getInstance(this).onAppStart();

    }

    @Override
    protected void onDestroy() {
        // The helper is closed before super.onDestroy and the field is cleared, so this activity
        // never reuses the closed helper.
        if (helper != null) {
            helper.close();
            helper = null;
        }
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // The page name is the runtime subclass's simple name; for example, a LoginActivity
        // reports "LoginActivity".
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void setContentView(int resourceId) {
        inflateContent(resourceId, false);
    }

    @Override
    public void setContentView(View view) {
        setContentLayout(view, false, true);
    }

}
