/*
 * Shows the account page: a profile header read from stored user preferences and three credit
 * figures fetched from the server. onCreateView binds views, draws the stored profile, then
 * requests account data. AccountLoadCallback stores the reply in accountData and calls
 * updateCredits. The request is issued again on every resume and after the cash screen reports a
 * change, while the profile is redrawn after the user info screen reports one. Row taps open
 * screens, two of them for a result under request codes 12 and 13.
 */
package com.belremex.me.mobile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belremex.me.mobile.R;
import com.belremex.me.mobile.activity.CashActivity;
import com.belremex.me.mobile.activity.CashRecordActivity;
import com.belremex.me.mobile.activity.RedeemActivity;
import com.belremex.me.mobile.activity.UserInfoActivity;
import com.belremex.me.mobile.api.MallApi;
import com.belremex.me.mobile.model.AccountResult;
import com.belremex.me.mobile.storage.UserPrefs;
import com.belremex.me.mobile.util.ImageCapture;
import com.belremex.me.mobile.wiget.CircularImageView;
import com.belremex.me.mobile.wiget.RiseNumberTextView;

public class AccountFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-private so AccountAvatarImageListener can hide the progress view and set the loaded
     * bitmap.
     */
    CircularImageView avatarView;
    View avatarProgress;
    private TextView nameText;

    private RiseNumberTextView moneyEarnView;
    private RiseNumberTextView redView;
    private RiseNumberTextView balanceView;

    private RelativeLayout userInfoLayout, cashLayout, redeemLayout,
            cashRecordLayout;
    private View creditRow;
    private RelativeLayout redRow;
    private View moneyRow;
    /**
     * Null until the first successful account reply. AccountLoadCallback writes it, and
     * updateCredits and the cash row click read it.
     */
    AccountResult.Data accountData;

    /**
     * Reads stored values only, with no request. Merchant status decides whether the credit rows
     * show, then the nickname and avatar URL are applied.
     */
    private void showStoredProfile() {
        UserPrefs prefs = new UserPrefs(dataManager);

        setSectionsVisible(prefs.isMerchant());

        nameText.setText(prefs.getNickname());

        ImageLoader.getInstance().displayImage(prefs.getAvatar(), avatarView, ImageCapture.createDefaultOptions(),
                new AccountAvatarImageListener(this));
    }



    private void loadAccount() {
        // Passes true as the callback's silent flag.
        MallApi.getMyCredit(getActivity(), new AccountLoadCallback(this, getActivity(), true));
    }

    /**
     * Needs accountData and its myCredit to be non-null. The callback only calls it after checking
     * accountData.
     */
    final void updateCredits() {
        moneyEarnView.setNumber((float) accountData.myCredit.moneyEarn).start();
        redView.setNumber((float) accountData.myCredit.red).start();
        balanceView.setNumber((float) accountData.myCredit.money).start();
    }

    /**
     * Toggles the same four views together: true shows them, and false removes them from layout
     * with GONE.
     */
    private void setSectionsVisible(boolean visible) {
        if (!visible) {
            creditRow.setVisibility(View.GONE);
            redRow.setVisibility(View.GONE);
            moneyRow.setVisibility(View.GONE);
            redeemLayout.setVisibility(View.GONE);
        } else {
            creditRow.setVisibility(View.VISIBLE);
            redRow.setVisibility(View.VISIBLE);
            moneyRow.setVisibility(View.VISIBLE);
            redeemLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.createContentView(inflater, R.layout.fragment_account,
                container, true);
        setTitle("我的账户");

        userInfoLayout = (RelativeLayout) view.findViewById(R.id.userInfoLayout);
        cashLayout = (RelativeLayout) view.findViewById(R.id.cashLayout);
        redeemLayout = (RelativeLayout) view.findViewById(R.id.redeemLayout);
        cashRecordLayout = (RelativeLayout) view
                .findViewById(R.id.cashRecordLayout);
        cashLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        redeemLayout.setOnClickListener(this);
        cashRecordLayout.setOnClickListener(this);

        avatarView = (CircularImageView) view.findViewById(R.id.avatarView);
        avatarProgress = view.findViewById(R.id.avatarProgress);

        nameText = (TextView) view.findViewById(R.id.nameText);

        moneyEarnView = (RiseNumberTextView) view.findViewById(R.id.moneyEarn);
        redView = (RiseNumberTextView) view.findViewById(R.id.red);
        balanceView = (RiseNumberTextView) view.findViewById(R.id.balance);
        creditRow = view.findViewById(R.id.creditRow);
        redRow = (RelativeLayout) view.findViewById(R.id.redRow);
        moneyRow = view.findViewById(R.id.moneyRow);

        // The header comes from stored values, and only the credit figures depend on the request
        // below.
        showStoredProfile();

        loadAccount();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches act only when the child returned RESULT_OK with an Intent whose boolean
        // "flag" extra is true. A missing extra reads as false.
        switch (requestCode) {
        case 12: {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isCash = data.getBooleanExtra("flag", false);
                if (isCash) {
                      loadAccount();
                }
            }
            break;
        }
        // Request code 13 comes from the user info row. After it returns, the header is redrawn
        // from preferences rather than fetched again.
        case 13: {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isChanged = data.getBooleanExtra("flag", false);
                if (isChanged) {
                    showStoredProfile();
                }
            }
        }

        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
         // Fetching again here keeps the figures current whenever the page comes back into view,
         // for example after returning from RedeemActivity, which is started without a result.
         loadAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userInfoLayout:
                startActivityForResult(new Intent(getActivity(), UserInfoActivity.class),
                        13);
                break;
            case R.id.cashLayout:
            {
                Intent intent = new Intent(getActivity(), CashActivity.class);
                // Before the first reply, CashActivity starts without a "money" extra.
                if(accountData != null) {
                    intent.putExtra("money", accountData.myCredit.money);
                }
                startActivityForResult(intent, 12);
                break;
            }
            case R.id.redeemLayout:
            {
                startActivity(new Intent(getActivity(), RedeemActivity.class));
                break;
            }
            case R.id.cashRecordLayout:
            {
                startActivity(new Intent(getActivity(), CashRecordActivity.class));
            }
            default:
                break;
        }

    }

}
