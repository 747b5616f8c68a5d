/*
 * Handles the account request for AccountFragment. A success parses the raw JSON into
 * AccountResult, stores its data on the fragment and animates the figures when that data is
 * present. An error shows the server message as a toast.
 */
package com.belremex.me.mobile.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.belremex.me.mobile.api.ApiCallback;
import com.belremex.me.mobile.api.ApiResponse;
import com.belremex.me.mobile.model.AccountResult;
import mlxy.utils.LogUtils;
import mlxy.utils.ToastUtils;

class AccountLoadCallback extends ApiCallback {
    final AccountFragment accountFragment;

    AccountLoadCallback(final AccountFragment accountFragment,
            final Context context, final boolean silent) {
        super(context, silent);
        this.accountFragment = accountFragment;
    }

    @Override
    protected void onSuccess(final ApiResponse resp) {
        LogUtils.log(resp.getRawJson());

        accountFragment.accountData = AccountResult.objectFromData(resp.getRawJson()).data;

        // A reply without data sets accountData to null and leaves the shown figures unchanged.
        if (accountFragment.accountData != null) {
            accountFragment.updateCredits();
        }
    }

    @Override
    protected void onErrorDetail(final Throwable throwable, final String msg,
            final int statusCode) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(accountFragment.getActivity(), msg);
        }
    }
}
