/*
 * Settings page under a title bar that shows the app version and handles taps on its rows and
 * logout button. The rows open feedback, run an update check, clear caches with a toast, or open
 * the help page in WebViewActivity. Logout clears stored and in-memory session values first, then
 * starts LoginActivity and finishes the host.
 */
package com.belremex.me.mobile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belremex.me.mobile.R;
import com.belremex.me.mobile.activity.FeedbackActivity;
import com.belremex.me.mobile.activity.LoginActivity;
import com.belremex.me.mobile.activity.WebViewActivity;
import com.belremex.me.mobile.application.CustomApplication;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.CacheUtils;
import com.belremex.me.mobile.util.DeviceUtils;
import com.belremex.me.mobile.util.UmengUpdateHelper;
import mlxy.utils.ToastUtils;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout accountLayout, passwordLayout, clearCacheLayout,
            helpLayout, aboutLayout;
    private Button logoutButton;

    /**
     * The internal cache is cleared, then the external one, and the toast shows after both calls
     * return.
     */
    private void clearCache() {
        CacheUtils.clearInternalCache(getActivity());
        CacheUtils.clearExternalCache(getActivity());

        ToastUtils.show(getActivity(), "缓存已清除");
    }

    /**
     * Order matters: the session values are cleared before LoginActivity is started.
     */
    private void logout() {
        clearUserData();

        goToLogin();
    }

    private void clearUserData() {
        // Stored user fields are blanked and the user type is set to -1. Token and uid are then
        // also blanked through CustomApplication's static setters, so both places agree after
        // logout.
        UserPrefs prefs = new UserPrefs(dataManager);
        prefs.setToken("");
        prefs.setUid("");
        prefs.setPhone("");
        prefs.setAvatar("");
        prefs.setNickname("");
        prefs.setUserType(-1);

        CustomApplication.setToken("");
        CustomApplication.setUid("");
    }

    private void goToLogin() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // Finishing the host activity removes it from the back stack, so Back from the login
        // screen does not return to settings.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.createContentView(inflater, R.layout.fragment_settings,
                container, true);
        setTitle("设置");

        accountLayout = (RelativeLayout) view.findViewById(R.id.accountLayout);
        passwordLayout = (RelativeLayout) view
                .findViewById(R.id.passwordLayout);
        clearCacheLayout = (RelativeLayout) view
                .findViewById(R.id.clearCacheLayout);
        helpLayout = (RelativeLayout) view.findViewById(R.id.helpLayout);
        aboutLayout = (RelativeLayout) view.findViewById(R.id.aboutLayout);
        logoutButton = (Button) view.findViewById(R.id.logoutButton);

        accountLayout.setOnClickListener(this);
        passwordLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        TextView versionView = (TextView) view.findViewById(R.id.version);
        // The version text is the label followed by the name read through DeviceUtils.
        versionView.setText("当前版本 " + DeviceUtils.getVersionName(getActivity()));

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // The account row opens FeedbackActivity, and the password row runs the Umeng update
        // check.
        case R.id.accountLayout: {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
            break;
        }
        case R.id.passwordLayout: {
            UmengUpdateHelper.checkUpdate(getActivity());
            break;
        }
        case R.id.clearCacheLayout: {
            clearCache();
            break;
        }
        case R.id.helpLayout: {
            // The help row passes a fixed title and URL as the "title" and "url" extras.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", "帮助文档");
            intent.putExtra("url",
                    "http://mobile.example/index.php/home/support/tutorial.html");
            startActivity(intent);

            break;
        }
        case R.id.logoutButton: {
            logout();
            break;
        }

        default:
            break;
        }
    }

}
