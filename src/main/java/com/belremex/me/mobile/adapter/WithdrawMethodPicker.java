/*
 * Callback installed through setPicker; it receives the tapped row's position and that row's item
 * from the adapter's list.
 */
package com.belremex.me.mobile.adapter;

import com.belremex.me.mobile.model.WithdrawMethodListResult;

/**
 * Receives the withdraw method the user taps in WithdrawMethodAdapter.
 */
public interface WithdrawMethodPicker {
    void onMethodPicked(int position, WithdrawMethodListResult.Data.List item);
}
