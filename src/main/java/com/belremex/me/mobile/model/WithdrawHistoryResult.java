package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class WithdrawHistoryResult {

    public int status;

    public WithdrawHistoryResult$Data data;
    public String msg;
    public int code;


    /**
     * Returns null on null or empty input; check before reading data.
     */
    public static WithdrawHistoryResult objectFromData(String str) {

        return new Gson().fromJson(str, WithdrawHistoryResult.class);
    }

}
