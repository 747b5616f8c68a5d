package com.belremex.me.mobile.model;

import com.google.gson.Gson;

public class WithdrawMethodListResult {

    public int status;
    public WithdrawMethodListResult$Data data;
    public String msg;
    public int code;


    /**
     * Throws JsonSyntaxException on malformed JSON and returns null on empty input.
     */
    public static WithdrawMethodListResult objectFromData(String str) {

        return new Gson().fromJson(str, WithdrawMethodListResult.class);
    }

}
